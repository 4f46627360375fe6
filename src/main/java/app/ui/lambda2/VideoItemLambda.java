/*
 * Zero-argument handler for a video item that passes its captured callback and video to either the
 * click function or the select function. Kind 0 means click; every other value means select.
 */
package app.ui.lambda2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.dorvaro.access_point.domain.Video;
import org.dorvaro.access_point.ui.components.VideoItemKt;

public final class VideoItemLambda implements Function0 {
    // Selects which handler invoke runs.
    public final int kind;
    public final Function1 callback;
    public final Video video;

    public VideoItemLambda(Function1 callback, Video video, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.video = video;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The callback comes first in both calls, and the result is returned unchanged.
                return VideoItemKt.onVideoItemClick(callback, video);
            }
            default: {
                return VideoItemKt.onVideoItemSelect(callback, video);
            }
        }
    }
}
