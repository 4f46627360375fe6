/*
 * Renders one video entry as two sibling boxes emitted into the caller's layout: first a square
 * thumbnail card with an optional duration badge, then a text block with the title and a channel
 * line. Both boxes are clickable and pass video.id to onVideoClick, so tapping either part opens
 * the same video. Nothing here keeps state between recompositions; every value is read from the
 * video argument on each pass.
 */
package org.dorvaro.access_point.ui.components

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import org.dorvaro.access_point.domain.Video
import org.dorvaro.access_point.ui.theme.LocalAppColors
import org.dorvaro.access_point.ui.theme.bgDark
import org.dorvaro.access_point.ui.theme.onContainerColorDark
import org.dorvaro.access_point.utils.formatAsMinutes
import org.dorvaro.access_point.utils.formatAsRelativeTime

@Composable
fun VideoItem(
    video: Video,
    onVideoClick: (id: String) -> Unit,
    tag: String?,
) {
    // aspectRatio(1f) makes the card as tall as it is wide. The clip comes before the background,
    // so the rounded 16dp corners cut both the fill and the image drawn inside.
    Box(
        Modifier
            .padding(bottom = 4.dp)
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(shape = RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.secondaryContainer, shape = RectangleShape)
            .clickable {
                onVideoClick(video.id)
            }
    ) {
        Box(
            Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // shown while the thumbnail loads
            CircularProgressIndicator(color = LocalAppColors.current.progressColor)
            // This is drawn after the progress indicator in the same Box, so once the image loads
            // it covers the spinner. fillMaxSize stretches it over the whole square card.
            AsyncImage(
                model = video.image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )

            // duration box
            video.duration?.let {
                // The badge exists only when duration is non-null. TopEnd alignment pins it to the
                // top-right corner of the thumbnail, over the image.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(start = 6.dp, end = 6.dp, bottom = 8.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 0.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(bgDark, shape = RectangleShape),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Inside a dark rounded chip, basicMarquee scrolls the text sideways if it
                        // is wider than the space. maxLines = 1 keeps the badge to a single line.
                        Text(
                            formatAsMinutes(video.duration),
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .basicMarquee(),
                            color = onContainerColorDark,
                            fontSize = 13.sp,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }

    // This second box sits below the card in the caller's layout. The 24dp bottom padding spaces
    // it from the next entry.
    Box(
        Modifier
            .padding(bottom = 24.dp)
            .fillMaxWidth()
            .clickable {
                onVideoClick(video.id)
            }
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 4.dp, end = 4.dp, bottom = 0.dp),
        ) {
            Row(
                Modifier
                    .padding(top = 2.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title has no maxLines, so long titles wrap. The 18sp line height is only
                // slightly larger than the 16sp font, which keeps wrapped lines close together.
                Text(
                    text = video.title.toString(),
                    modifier = Modifier
                        .padding(horizontal = 0.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp,
                )
            }

            // A local copy is used so the time suffix can be appended without touching the video.
            // For example, a channel "News" with a timestamp becomes "News • " followed by the
            // formatted relative time; with a null timestamp, only "News" is shown.
            var channel = video.channel
            video.timestamp?.let {
                channel += " • ${formatAsRelativeTime(it)}"
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // maxLines = 1 keeps the channel and time on one row; any text that does not fit
                // is cut off at the edge.
                Text(
                    text = channel,
                    modifier = Modifier,
                    color = LocalAppColors.current.programText,
                    fontSize = 14.sp,
                    maxLines = 1,
                )
            }
        }
    }
}
