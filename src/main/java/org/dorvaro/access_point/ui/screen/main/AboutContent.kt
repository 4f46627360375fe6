package org.dorvaro.access_point.ui.screen.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvaro.access_point.BuildConfig
import org.dorvaro.access_point.R
import org.dorvaro.access_point.ui.components.Link
import org.dorvaro.access_point.ui.components.LinkType
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.vm.AboutVm

@Composable
fun AboutContent(
    modifier: Modifier = Modifier,
    viewModel: AboutVm
) {
    // The scroll state is remembered across recompositions, so the scroll position survives.
    // Padding comes before verticalScroll, so the 40 dp gaps sit outside the scrolling area and
    // stay in place while the content scrolls.
    val scrollState = rememberScrollState()
    val colors = LocalAppColors.current
    // isDark is read from the app's own color set rather than the system setting, so the logo
    // follows whichever theme LocalAppColors provides.
    val logo = if (colors.isDark) {
        R.drawable.large_logo_dark
    } else {
        R.drawable.large_logo
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 40.dp, bottom = 40.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(logo),
            contentDescription = "logo",
            modifier = Modifier.size(120.dp),
        )

        // The version name and build code fill the format string in that order, so the resource
        // must take them as its first and second arguments.
        val version = BuildConfig.VERSION_NAME
        val build = BuildConfig.VERSION_CODE
        val appVersionText =
            stringResource(R.string.version_with_company_format, version, build)

        Text(
            text = appVersionText,
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 20.dp),
            textAlign = TextAlign.Center
        )

        Link("www.vendor.example", LinkType.URL)

        Text(
            text = stringResource(R.string.copyright_message),
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 20.dp).padding(horizontal = 24.dp),
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(R.string.questions_email_message),
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 30.dp),
        )

        Link("info@vendor.example", LinkType.EMAIL)

        Text(
            text = stringResource(R.string.questions_signal_message),
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 30.dp),
        )

        Link("support.01", LinkType.SIGNAL)

        // takeIf turns info that fails isValid into null, so a missing record and an invalid one
        // both hide the connection line. Location and network fill the string's two placeholders
        // in that order.
        val userInfo = viewModel.userInfo?.takeIf { it.isValid() }
        if (userInfo != null) {
            Text(
                text = stringResource(
                    R.string.connection_info,
                    userInfo.location,
                    userInfo.network
                ),
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 30.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
