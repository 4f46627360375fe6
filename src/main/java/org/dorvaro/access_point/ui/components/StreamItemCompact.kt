/*
 * Lays out one stream as a tappable card: a thumbnail on the left, and a column on the right with
 * a title, a format icon and, when a program is active, a scrolling program badge. A banner-format
 * stream with a URL first goes through a package check. If the package derived from the URL is
 * non-empty and the installed check with latestVersion returns true, the function returns before
 * emitting anything, so the card is missing from the list. Taps split by format: a banner passes
 * the whole stream to the caller and then hands its URL and latestVersion to the context helper,
 * while any other stream passes only its id.
 */
package org.dorvaro.access_point.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.Coil
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import org.dorvaro.access_point.R
import org.dorvaro.access_point.domain.Stream
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.utils.SecureLog
import org.dorvaro.access_point.utils.extractPackageIdFromUrl
import org.dorvaro.access_point.utils.isAppInstalled
import org.dorvaro.access_point.utils.openTargetAppOrStore

/**
 * A compact list item representing a single Stream.
 * Handles specific logic for 'Banner' formats
 * versus standard media items.
 */
@Composable
fun StreamItemCompact(
    stream: Stream,
    onStreamClick: (String) -> Unit,
    latestVersion: String?,
    onBannerClick: (Stream) -> Unit
) {
    // Read once here because the click lambda and the image-loader fallback both need it, and a
    // composition local can only be read in composable scope, not inside the click lambda.
    val context = LocalContext.current

    // Special handling: If this is a 'Banner' and the target app is already installed,
    // do not render the item in the list.
    if (stream.format == StreamFormat.banner &&
        !stream.url.isNullOrEmpty()
    ) {
        // Only reached for a banner with a non-empty url; a null or empty result skips the
        // installed check, and the card is drawn as usual.
        val targetPackage = extractPackageIdFromUrl(stream.url)
        // Both log calls run on every composition of a banner item, not only the first time it is
        // shown.
        SecureLog.d("BANNER", "Target Package $targetPackage")
        if (!targetPackage.isNullOrEmpty()) {
            // The caller's latestVersion goes into this check and into the click handler below, so
            // both use the same value.
            val isInstalled = context.isAppInstalled(targetPackage, latestVersion)
            SecureLog.d("BANNER", "App Banner = $isInstalled")
            // Returning early emits no layout, leaving no padding or blank row in its place; the
            // check runs again on each recomposition, so the card reappears if a later pass finds
            // isInstalled false.
            if (isInstalled) return // Exit composition for this item
        }
    }


    // Modifier order matters: padding comes before clip, background and clickable, so the 24 dp
    // bottom gap sits outside the rounded surface and does not respond to taps, and the press
    // ripple stays inside the rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable {
                // Banners open the target app or its store page
                if (stream.format == StreamFormat.banner) {
                    // Runs before the launch below, so the caller hears of the tap before any app
                    // or store is opened.
                    onBannerClick(stream)
                    // The click path does not repeat the url check made above, so the helper gets
                    // stream.url exactly as stored.
                    context.openTargetAppOrStore(stream.url, latestVersion)
                } else {
                    // Other streams report their id
                    stream.id?.let(onStreamClick)
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {

        // Uses the loader from LocalImageLoader when one is provided, and otherwise Coil's shared
        // loader for this context; the painter is remembered and loads stream.image
        // asynchronously.
        val painter = rememberAsyncImagePainter(
            model = stream.image,
            imageLoader = LocalImageLoader.current ?: Coil.imageLoader(context)
        )

        // ---------------------------------------------
        // Thumbnail Image
        // ---------------------------------------------
        Image(
            painter = painter,
            contentDescription = stream.title,
            modifier = Modifier
                .width(94.dp)
                .height(86.dp)
                .fillMaxHeight(),
            contentScale = ContentScale.Crop
        )

        // ---------------------------------------------
        // Info Column
        // ---------------------------------------------
        Column(
            modifier = Modifier.weight(1f), // Take remaining width
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The title takes weight 1f, so the fixed 16 dp icon always keeps its slot at the end;
            // a long title wraps to three lines and then ends in an ellipsis.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Title (Maps to stream.title)
                Text(
                    text = stream.title.toString(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 4.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                // Format Icon
                val iconRes = when (stream.format) {
                    // Only video and banner get their own icons; every other format falls to the
                    // podcast icon in the else branch.
                    StreamFormat.video -> R.drawable.ic_live_tv
                    StreamFormat.banner -> {
                        // bannerIconVerified alone picks between the two banner icons. Every icon
                        // is tinted with programText, the same color as the badge text.
                        if(stream.bannerIconVerified) R.drawable.ic_verified
                        else R.drawable.ic_open_in_new
                    }
                    else -> R.drawable.ic_podcast
                }

                // Use AppTheme Colors
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    alignment = Alignment.CenterEnd,
                    colorFilter = ColorFilter.tint(LocalAppColors.current.programText)
                )
            }

            // When hasActiveProgram is false, the badge row is left out completely, so the card is
            // shorter by its height and padding.
            if (stream.hasActiveProgram) {

                // Program badge
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(LocalAppColors.current.programBackground),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Limited to one line with basicMarquee, so a long program name scrolls
                    // sideways instead of wrapping; the padding comes before the marquee, so the
                    // scrolling stays inside the 8 dp inset.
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
