/*
 * Chooses which streams from a MainVm.BundleState to show and lays them out for TV or for phone.
 * The mode flags narrow state.streams first. The TV layout then keeps only TV-flagged streams in a
 * one-column lazy grid. The phone layout shows an optional heading, an optional featured home
 * video and every stream in a scrolling column. Callbacks and state.latestVersion pass straight
 * through to the item composables.
 */
package org.dorvaro.access_point.ui.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvaro.access_point.domain.Stream
import org.dorvaro.access_point.domain.StreamFormat
import org.dorvaro.access_point.ui.components.StreamItem
import org.dorvaro.access_point.ui.components.StreamItemCompact
import org.dorvaro.access_point.ui.components.StreamItemTV
import org.dorvaro.access_point.ui.components.VideoItem
import org.dorvaro.access_point.ui.vm.MainVm
import org.dorvaro.access_point.utils.SecureLog

/**
 * The callbacks default to no-ops, so a caller wires only the ones its screen uses.
 */
@Composable
fun StreamsContent(
    modifier: Modifier = Modifier,
    state: MainVm.BundleState,
    isTvLayout: Boolean,
    isHome: Boolean = false,
    isAudio: Boolean = false,
    isVideo: Boolean = false,
    onStreamSelected: (String) -> Unit = {},
    onVideoClick: (String) -> Unit = {},
    onStreamClick: (Stream) -> Unit = {},
) {
    // The first true flag wins: with isAudio and isHome both set, only audio streams remain and
    // the home filter is skipped. A null stream list stays null in every branch.
    val streams = when {
        isAudio -> state.streams?.filter { it.format == StreamFormat.audio }
        isVideo -> state.streams?.filter { it.format == StreamFormat.video }
        isHome -> state.streams?.filter { it.isHome }
        else -> state.streams
    }
    if (isTvLayout) {
        // This filter stacks on the mode filter, so a TV home screen shows only streams that are
        // both home and TV streams.
        val tvStreams = streams?.filter { it.isTV }

        Box(
            modifier = modifier
                .fillMaxWidth(fraction = 0.6f)
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // With one fixed column there are no side-by-side cells, so only the 16 dp vertical
            // gap has any effect.
            LazyVerticalGrid(
                columns = GridCells.Fixed(1),
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(36.dp),
            ) {
                // A null list still emits the grid, just with no items.
                if (tvStreams != null) {
                    items(tvStreams.size) { index ->
                        StreamItemTV(
                            tvStreams[index],
                            onStreamSelected,
                            state.latestVersion,
                        )
                    }
                }
            }
        }
    } else {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A plain Column with verticalScroll composes every stream at once, unlike the lazy
            // grid in the TV branch.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The home screen shows its title only when one is set
                if (isAudio || isVideo || (isHome && !state.homeTitle.isNullOrEmpty())) {
                    // Audio outranks video here, as in the filter order above. toString is reached
                    // only on the home screen, after homeTitle was checked non-empty.
                    Text(
                        text = when {
                            isAudio -> "Интернет-радио"
                            isVideo -> "Онлайн ТВ"
                            else -> state.homeTitle.toString()
                        },
                        modifier = Modifier.padding(bottom = 24.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left
                    )
                }
                if (isHome && state.featuredVideo != null) {
                    // The let binds featuredVideo to a local, which is then used as non-null
                    // inside the lambda.
                    state.featuredVideo?.let { video ->
                        VideoItem(
                            video,
                            { _ ->
                                SecureLog.d("HOME_VIDEO", "Tap ${video.id}")
                                // VideoItem's own tap argument is ignored, and the captured
                                // video's id is sent instead.
                                onVideoClick(video.id)
                            },
                            state.latestVersion
                        )
                    }
                }
                // Each stream picks its card by isCompact, and both card kinds get the same
                // callbacks and version.
                streams?.forEach { stream ->
                    if (stream.isCompact) {
                        StreamItemCompact(
                            stream,
                            onStreamSelected,
                            state.latestVersion,
                            onStreamClick
                        )
                    } else {
                        StreamItem(
                            stream,
                            onStreamSelected,
                            state.latestVersion,
                            onStreamClick
                        )
                    }
                }
            }
        }
    }
}
