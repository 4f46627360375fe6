package org.dorvaro.access_point.ui.screen.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.dorvaro.access_point.ui.components.VideoItem
import org.dorvaro.access_point.ui.screen.common.ErrorContent
import org.dorvaro.access_point.ui.vm.MainVm

/**
 * True when the last visible item is among the last three of the list.
 */
fun isNearEnd(listState: LazyListState): Boolean {
    val info = listState.layoutInfo
    val last = info.visibleItemsInfo.lastOrNull()?.index ?: return false
    return last >= info.totalItemsCount - 3
}

/**
 * The videos tab: asks for the first page when shown and the next page (onLoadMore(page)) near the end of the list.
 */
@Composable
fun VideosContent(
    modifier: Modifier,
    state: MainVm.VideosState,
    title: String,
    isTv: Boolean,
    onVideoClick: (String) -> Unit,
    onLoadMore: (Int) -> Unit,
) {
    val listState = rememberLazyListState()
    val nearEnd by remember { derivedStateOf { isNearEnd(listState) } }
    LaunchedEffect(Unit) { onLoadMore(1) }
    LaunchedEffect(nearEnd, state.videos.size) {
        if (nearEnd && state.videos.isNotEmpty()) onLoadMore(state.videos.size / state.videosPerPage + 1)
    }
    if (state.error != null && state.videos.isEmpty()) {
        ErrorContent(modifier, message = state.error, onRetry = { onLoadMore(1) })
        return
    }
    LazyColumn(
        state = listState,
        modifier = modifier.fillMaxWidth(if (isTv) 0.6f else 1f).padding(horizontal = 16.dp)
    ) {
        item { videoTitleItem() }
        items(state.videos.size) { index ->
            VideoItem(state.videos[index], onVideoClick, title)
        }
        if (state.isLoading || state.isLoadingMore) item { loadingItem() }
        if (!state.hasMore) item { ellipsisItem() }
    }
}
