package org.dorvaro.access_point.ui.screen.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.dorvaro.access_point.AppResources
import org.dorvaro.access_point.BuildConfig
import org.dorvaro.access_point.ui.components.LinkType
import org.dorvaro.access_point.ui.components.Link
import org.dorvaro.access_point.ui.components.TopBar
import org.dorvaro.access_point.ui.screen.main.AboutContent
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.vm.AboutVm

/**
 * The view model comes from Hilt unless a caller passes one, and the caller's modifier is applied
 * only to the body, not the top bar.
 */
@Destination<RootGraph>
@Composable
fun AboutScreen(
    modifier: Modifier = Modifier,
    vm: AboutVm = hiltViewModel(),
    navigator: DestinationsNavigator
) {

    // The scaffold's padding values are added to the body modifier so the content starts below the
    // top bar instead of under it.
    Scaffold(
        topBar = {
            AboutTopBar(
                onBack = {
                    navigator.navigateUp()
                },
                onSwitchTheme = {
                    vm.switchTheme()
                }
            )
        },
        content = { paddingValues ->
            AboutContent(modifier = modifier.padding(paddingValues), viewModel = vm)
        }
    )
}


@Composable
private fun AboutTopBar(onBack: () -> Unit, onSwitchTheme: () -> Unit) {
    // The action icon follows the current palette: when LocalAppColors reports dark, ic_day is
    // shown, otherwise ic_night, so it changes on recomposition after each toggle.
    val darkLightIcon =
        if (LocalAppColors.current.isDark) AppResources.drawable.ic_day else AppResources.drawable.ic_night
    TopBar(
        title = stringResource(AppResources.string.about),
        content = {
            Icon(
                painter = painterResource(AppResources.drawable.ic_back),
                null,
                modifier = Modifier
                    .graphicsLayer(
                        shape = CircleShape,
                        clip = true,
                    )
                    .clickable { onBack() }
            )
        },
        actionIcon = darkLightIcon,
        onActionClick = { onSwitchTheme() }
    )
}


@Composable
fun Content(modifier: Modifier = Modifier, viewModel: AboutVm) {
    // The logo matches the palette: large_logo_dark in dark mode, large_logo otherwise.
    val image = if (LocalAppColors.current.isDark) {
        AppResources.drawable.large_logo_dark
    } else {
        AppResources.drawable.large_logo
    }

    // The 100 dp bottom padding is applied before verticalScroll, so it stays outside the
    // scrolling area. Content taller than the remaining space scrolls instead of clipping.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 100.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(image),
            contentDescription = "logo",
            modifier = Modifier.size(120.dp)
        )
        // VERSION_NAME and VERSION_CODE are passed in this order, so they fill the format string's
        // first and second placeholders.
        Text(
            text = stringResource(
                AppResources.string.version_with_company_format,
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE
            ),
            modifier = Modifier.padding(top = 20.dp), fontSize = 14.sp, textAlign = TextAlign.Center,
        )
        // The LinkType argument tells Link what kind of target the shown text is.
        Link(
            "www.vendor.example", LinkType.URL
        )
        Text(
            stringResource(AppResources.string.copyright_message),
            Modifier.padding(top = 20.dp).padding(horizontal = 24.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Text(
            stringResource(AppResources.string.questions_email_message),
            Modifier.padding(top = 30.dp),
            fontSize = 14.sp,
        )
        // The contact link is marked as EMAIL rather than URL.
        Link(
            "info@vendor.example", LinkType.EMAIL
        )
    }
}
