/*
 * Shows a screen with a top bar and a body that renders an HTML string in a WebView. The top bar
 * takes its title from a string resource and has a back icon that navigates up. StreamInfoScreen
 * puts both in a Scaffold and passes the Scaffold's inner padding to the body, so the page sits
 * below the bar.
 */
package org.dorvaro.access_point.ui.screen.stream_info

import android.annotation.SuppressLint
import android.graphics.Color
import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.dorvaro.access_point.AppResources
import org.dorvaro.access_point.ui.components.TopBar

/**
 * The lint suppression covers the JavaScript switch set in the factory below. A null html gives a
 * blank page.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun AboutStreamContent(padding: PaddingValues, html: String? = null) {
    // factory builds the WebView once. update runs after creation and again on recomposition,
    // reloading the whole HTML each time with a null base URL.
    AndroidView(
        modifier = Modifier.fillMaxSize().padding(padding),
        factory = { context ->
            WebView(context).apply {
                // Transparent, so the Scaffold's background shows wherever the page paints
                // nothing.
                setBackgroundColor(Color.TRANSPARENT)
                settings.javaScriptEnabled = true
            }
        },
        update = { webView ->
            webView.loadDataWithBaseURL(null, html.orEmpty(), "text/html", "UTF-8", null)
        }
    )
}

@Composable
private fun AboutTopBar(navigator: DestinationsNavigator) {
    TopBar(
        stringResource(AppResources.string.about_stream),
        {
            // The clip to a circle comes before clickable, so the press ripple is round. The null
            // description leaves the icon without an accessibility label.
            Icon(
                painter = painterResource(AppResources.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer(shape = CircleShape, clip = true)
                    .clickable { navigator.navigateUp() }
            )
        }
    )
}

@Composable
fun StreamInfoScreen(navigator: DestinationsNavigator) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AboutTopBar(navigator) },
        content = { AboutStreamContent(it, StreamInfoScreen.pageHtml) },
    )
}
