/*
 * Shows a full-width error panel stacked from the top: an image, a centered message and a retry
 * button. The message comes from the ErrorMessage's string resource id and format arguments, or
 * from a generic unknown-error string when message is null. Pressing the button only calls
 * onRetry, so any reload is up to the caller.
 */
package org.dorvaro.access_point.ui.screen.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvaro.access_point.R
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.utils.ErrorMessage

/**
 * The caller's modifier is extended with fillMaxWidth, so any size or padding it carries still
 * applies. It has no default, so every call site must pass one.
 */
@Composable
fun ErrorContent(
    modifier: Modifier,
    message: ErrorMessage?,
    onRetry: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_connection_error),
            contentDescription = "Connection Error"
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The args list is spread as vararg format arguments, so their count and order must match
        // the resource's placeholders. A null message falls back to the unknown-error text rather
        // than showing an empty line.
        val messageText = if (message != null) stringResource(message.id, *message.args.toTypedArray()) else stringResource(R.string.unknown_error)
        Text(
            text = messageText,
            fontSize = 14.sp,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The fill color comes from the Material color scheme and the border color from
        // LocalAppColors, so restyling the button may mean changing both themes.
        OutlinedButton(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = Color(0xFF2C6592)
            ),
            border = BorderStroke(1.dp, SolidColor(LocalAppColors.current.btnBorder))
        ) {
            Text(text = stringResource(R.string.retry))
        }
    }
}
