/*
 * Renders one square, focusable stream tile for a TV grid. A banner stream whose target app is
 * already installed renders nothing, so the grid shows no card for it. Every other stream gets an
 * image card with a caption overlay of title, format icon, LIVE badge and current program. Focus
 * changes set a remembered flag that adds a white border. A click on a banner opens its target app
 * or store through a context helper. Any other click passes the stream id to the caller's
 * callback.
 */
package org.dorvaro.access_point.ui.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import org.dorvaro.access_point.AppResources
import org.dorvaro.access_point.domain.Stream
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.utils.extractPackageIdFromUrl
import org.dorvaro.access_point.utils.isAppInstalled
import org.dorvaro.access_point.utils.openTargetAppOrStore
import org.dorvaro.access_point.utils.SecureLog

@Composable
fun StreamItemTV(
    stream: Stream,
    onStreamClick: (streamId: String) -> Unit,
    latestVersion: String?
) {
    // Survives recomposition; written by onFocusChanged below and read in the same modifier chain
    // to decide whether the border is drawn.
    var focus = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(16.dp)
    val platformContext: Context = LocalContext.current

    // Banners for apps that are already installed are not shown
    if (stream.format == StreamFormat.banner &&
        !stream.url.isNullOrEmpty()
    ) {
        // If no package id can be taken from the URL, the installed check is skipped and the
        // banner is shown as usual.
        val packageId = extractPackageIdFromUrl(stream.url)
        SecureLog.d("BANNER", "Target Package ${packageId}")
        if (!packageId.isNullOrEmpty()) {
            // The installed test gets latestVersion as well as the package id, so its answer is
            // whatever that shared helper decides for the pair.
            val appInstalled = platformContext.isAppInstalled(packageId, latestVersion)
            SecureLog.d("BANNER", "App Banner = ${appInstalled}")
            if (appInstalled) {
                // Returning before any layout is emitted means the tile takes up no space at all,
                // rather than leaving an empty slot.
                return
            }
        }
    }

    // Modifier order matters here. The bottom padding comes first, so the 24dp gap lies outside
    // the border and the click area. With aspectRatio(1f) after fillMaxWidth the card is square: a
    // 200dp-wide slot gives a 200dp-tall card. Clip comes before clickable, so the press ripple
    // follows the 16dp rounded corners.
    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .fillMaxWidth()
            .aspectRatio(1f)
            .onFocusChanged { focusState ->
                focus.value = focusState.isFocused
            }
            .then(
                if (focus.value) {
                    // The border uses the same shape as the clip, so the focus outline matches the
                    // card's rounded corners.
                    Modifier
                        .border(4.dp, SolidColor(Color.White), shape)
                } else {
                    Modifier
                }
            )
            .clip(shape)
            .clickable {
                // Banners use their URL and latestVersion directly and never reach the callback.
                // For other formats a null id makes the click do nothing.
                if (stream.format == StreamFormat.banner) {
                    platformContext.openTargetAppOrStore(stream.url,latestVersion)
                } else {
                    stream.id?.let(onStreamClick)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children are stacked in order, so the spinner sits underneath and stays visible only
        // until the loaded image is drawn over it.
        Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = LocalAppColors.current.progressColor)
            AsyncImage(
                model = stream.image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            // Caption overlay pinned to the bottom of the image, on the theme surface color at 70%
            // opacity so the artwork shows through.
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .background(
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.7f),
                        shape = RectangleShape
                    )
                    .padding(
                        start = 8.dp,
                        end = 12.dp,
                        bottom = 8.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Title sits at the start of the row, and SpaceBetween pushes the format icon
                    // to the far end.
                    Text(
                        text = stream.title.toString(),
                        modifier = Modifier.padding(horizontal = 0.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Icon choice: video shows the live TV icon, and any format other than video
                    // or banner shows the podcast icon. A banner shows the verified icon when
                    // bannerIconVerified is true and the open-in-new icon when it is false.
                    val resourceImage = when (stream.format) {
                        StreamFormat.video -> AppResources.drawable.ic_live_tv
                        StreamFormat.banner -> when (stream.bannerIconVerified) {
                            true -> AppResources.drawable.ic_verified
                            false -> AppResources.drawable.ic_open_in_new // Fallback icon
                        }
                        else -> AppResources.drawable.ic_podcast
                    }
                    // The tint recolors the drawable to the program text color, whatever colors
                    // the resource itself uses.
                    Image(
                        painter = painterResource(resourceImage),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        alignment = Alignment.CenterEnd,
                        colorFilter = ColorFilter.tint(LocalAppColors.current.programText)

                    )
                }
                // The strip spans the full width only when a program is active. Otherwise it wraps
                // its content, which is just the LIVE badge or nothing for a banner.
                Row(
                    modifier = Modifier
                        .then(
                            if (stream.hasActiveProgram) {
                                Modifier.fillMaxWidth()
                            } else {
                                Modifier
                            }
                        )
                        .padding(start = 4.dp, end = 8.dp, bottom = 0.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(
                            color = LocalAppColors.current.programBackground,
                            shape = RectangleShape
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Banners are app promotions rather than live streams, so they get no LIVE
                    // badge.
                    if (stream.format != StreamFormat.banner) {
                        Text(
                            text = "LIVE",
                            modifier = Modifier
                                .background(
                                    color = LocalAppColors.current.liveBackground,
                                    shape = RectangleShape
                                )
                                .padding(horizontal = 4.dp)
                                ,
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // A single line with basicMarquee scrolls program names that are longer than
                    // the strip instead of wrapping them.
                    if (stream.hasActiveProgram) {
                        Text(
                            text = stream.program,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .basicMarquee(),
                            color = LocalAppColors.current.programText,
                            fontSize = 13.sp,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
