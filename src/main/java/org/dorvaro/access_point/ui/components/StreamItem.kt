/*
 * Draws one stream as a square, clickable card: a loading spinner under the remote image, an
 * optional label chip for banners, and a translucent footer with the title, a format icon and a
 * live/program strip. StreamItem first checks banner entries against installed apps and emits
 * nothing when the target app is reported present, so a banner's card can vanish from the list.
 * Taps go out through two callbacks, and banners also hand their URL and latestVersion to
 * openTargetAppOrStore. Layout choices branch on stream.format, with banner, video and all other
 * formats each treated differently.
 */
package org.dorvaro.access_point.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.Stream
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.ui.theme.bgDark
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.theme.onContainerColorDark
import org.dorvaro.access_point.utils.SecureLog
import org.dorvaro.access_point.utils.extractPackageIdFromUrl
import org.dorvaro.access_point.utils.isAppInstalled
import org.dorvaro.access_point.utils.openTargetAppOrStore

/**
 * Stateless composable: the caller owns the data and what happens on taps, and latestVersion is
 * only passed through to the install check and the open-or-store helper.
 */
@Composable
fun StreamItem(
    stream: Stream,
    onStreamClick: (String) -> Unit,
    latestVersion: String?,
    onBannerClick: (Stream) -> Unit
) {
    val context = LocalContext.current

    // The install check runs only for banners with a non-empty URL; if no package id can be
    // extracted, the banner is shown as usual.
    if (stream.format == StreamFormat.banner && !stream.url.isNullOrEmpty()) {
        val packageId = extractPackageIdFromUrl(stream.url)
        SecureLog.d("BANNER", "Target Package $packageId")
        if (!packageId.isNullOrEmpty()) {
            val appInstalled = context.isAppInstalled(packageId, latestVersion)
            SecureLog.d("BANNER", "App Banner = $appInstalled")
            // The early return leaves the composable with no output, so the surrounding list gets
            // neither a card nor its 24 dp gap for this entry.
            if (appInstalled) {
                // App installed → don't render the banner
                return
            }
        }
    }

    // Padding comes before aspectRatio, so the 24 dp gap sits outside the square: in a 360 dp wide
    // slot the card is 360 by 360 dp and takes 384 dp of height. Clip precedes background and
    // clickable, so the fill and the ripple both keep the rounded corners.
    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable {
                // Banners report the tap before the app or store is opened; other formats need an
                // id, and a stream with a null id ignores the tap.
                if (stream.format == StreamFormat.banner) {
                    onBannerClick(stream)
                    context.openTargetAppOrStore(stream.url, latestVersion)
                } else {
                    stream.id?.let(onStreamClick)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(1.0f),
            contentAlignment = Alignment.Center
        ) {
            // The spinner is placed first and the image over it, so it stays visible until the
            // loaded picture paints over it.
            CircularProgressIndicator(
                color = LocalAppColors.current.progressColor,
            )

            // Display the image
            AsyncImage(
                model = stream.image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )

            // Display the label on top (top-start position)
            if (stream.format == StreamFormat.banner && stream.label != null) {
                // Only banners with a non-null label get this chip.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 6.dp, top = 4.dp),
                ) {
                    // Clip comes before wrapContentWidth and background, so the 0.85-alpha dark
                    // fill has rounded corners and spans only the label's width.
                    Row(
                        modifier = Modifier
                            .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 0.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .wrapContentWidth()
                            .background(bgDark.copy(alpha = 0.85f)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // basicMarquee scrolls a label too wide for the chip instead of wrapping
                        // it onto more lines.
                        Text(
                            text = stream.label,
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                                .basicMarquee(),
                            color = onContainerColorDark,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 14.sp,
                        )
                    }
                }
            }

            // The footer is pinned to the bottom of the image, and its surface color at 0.8 alpha
            // keeps the text readable while the picture shows through.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.8f))
                    .padding(start = 6.dp, end = 6.dp)
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 4.dp, top = 4.dp, end = 0.dp, bottom = 6.dp)
                        .fillMaxWidth(1.0f)
                        .clip(RoundedCornerShape(4.dp)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the title all the width left after the 20 dp icon, so a
                    // long title wraps to at most three lines and ends in an ellipsis rather than
                    // pushing the icon out.
                    Text(
                        text = stream.title.toString(),
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(end = 8.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 21.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    // Without braces this if guards only the Image, so video cards get no icon.
                    // Banners show the verified icon when bannerIconVerified is set and the
                    // open-in-new icon otherwise, and every other non-video format shows the
                    // podcast icon.
                    if (stream.format != StreamFormat.video)
                    Image(
                        painter = painterResource(
                            when (stream.format) {
                                StreamFormat.banner -> if (stream.bannerIconVerified) R.drawable.ic_verified else R.drawable.ic_open_in_new
                                else -> R.drawable.ic_podcast
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .padding(top = 4.dp)
                            .align(Alignment.CenterVertically),
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
                    )
                }

                // The condition reduces to "not a banner, or an active program", so every
                // non-banner gets the strip while a banner with no current program gets none.
                if (stream.format != StreamFormat.banner || (stream.format == StreamFormat.banner && stream.hasActiveProgram == true)) {
                    // With an active program the strip spans the footer; without one it shrinks to
                    // fit its content, so a video with no program shows only the LIVE badge.
                    Row(
                        modifier = (if (stream.hasActiveProgram) Modifier.fillMaxWidth(1.0f) else Modifier)
                            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 10.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(LocalAppColors.current.programBackground),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Banners never show the LIVE badge, so a banner's strip holds only the
                        // program name.
                        if (stream.format != StreamFormat.banner) {
                            Text(
                                text = "LIVE",
                                modifier = Modifier
                                    .background(LocalAppColors.current.liveBackground)
                                    .padding(horizontal = 4.dp),
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // The program name is limited to one line and scrolls with a marquee when
                        // it is longer than the space left beside the badge.
                        if (stream.hasActiveProgram) {
                            Text(
                                text = stream.program,
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .basicMarquee(),
                                color = LocalAppColors.current.programText,
                                fontSize = 13.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
