package org.dorvaro.access_point.ui.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import org.dorvaro.access_point.ui.theme.primaryDark

/**
 * Renders a hyperlink with primary color styling.
 * Handles deep linking for Signal and standard web intents.
 */
@Composable
fun Link(text: String, linkType: LinkType) {
    val context = LocalContext.current

    val string = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color =primaryDark,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(text)
        }
    }

    Text(
        text = string,
        modifier = Modifier.clickable {
            // The visible text doubles as the link target: a Signal username, an email address, or
            // a web address without its scheme.
            handleLinkClick(linkType, context, text)
        },
        fontSize = 14.sp
    )
}

/**
 * Processes the click event with specific fallback logic for Signal
 * (App deep link -> Play Store -> Web link).
 */
private fun handleLinkClick(linkType: LinkType, context: Context, text: String) {
    if (linkType == LinkType.SIGNAL) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "sgnl://signal.me/#u/$text".toUri()
                // Pinning the package means only the Signal app can take this intent. When it is
                // not installed, startActivity throws ActivityNotFoundException and the store
                // fallback runs.
                setPackage("org.thoughtcrime.securesms")
            }
            context.startActivity(intent)
        } catch (  ex: ActivityNotFoundException) {
            // A device with no market: handler throws again, so the last step falls through to the
            // web link.
            try {
                val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = "market://details?id=org.thoughtcrime.securesms".toUri()
                }
                context.startActivity(playStoreIntent)
            } catch ( ex: ActivityNotFoundException) {
                val webIntent = Intent(Intent.ACTION_VIEW).apply { data = "https://signal.me/#u/$text".toUri() }
                // With no browser either, the tap does nothing.
                try { context.startActivity(webIntent) } catch (ex: ActivityNotFoundException) { }
            }
        }
    } else {
        // Handle Email or generic Website links
        val uri = if (linkType == LinkType.EMAIL) "mailto:$text".toUri()
        else "https://${text}".toUri()
        val action =
            if (linkType == LinkType.EMAIL) Intent.ACTION_SENDTO
            else Intent.ACTION_VIEW

        val intent = Intent(action).apply {
            data = uri
        }
        // With no app for the link, the tap does nothing.
        try { context.startActivity(intent) } catch (ex: ActivityNotFoundException) { }
    }
}
