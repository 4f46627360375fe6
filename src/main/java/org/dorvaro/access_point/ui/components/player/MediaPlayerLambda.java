package org.dorvaro.access_point.ui.components.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.player.PlayerContentKt;
import org.dorvaro.access_point.ui.vm.PlayerVm;
import org.dorvaro.access_point.ui.vm.VideoPlayerVm;

/**
 * One Function2 class dispatches to three composable update calls according to which. The first
 * constructor always builds the ExoPlayer case, and the second takes an explicit which for the two
 * PlayerState cases. Both constructors store the captured values unchanged, and invoke casts them
 * back per case.
 */
public final class MediaPlayerLambda implements Function2 {
    public final int which;
    public final Modifier modifier;
    public final Object target;
    public final boolean enabled;
    public final boolean expanded;
    public final Function action;
    public final Function1 onEvent;
    public final int changed;
    public final int defaults;

    /**
     * which is fixed at 0 here and the Function2 content is stored in action, which matches the
     * casts of case 0 in invoke.
     */
    public MediaPlayerLambda(Modifier modifier, ExoPlayer player, boolean enabled, boolean expanded, Function2 content, Function1 onEvent, int changed, int defaults) {
        this.which = 0;
        this.modifier = modifier;
        this.target = player;
        this.enabled = enabled;
        this.expanded = expanded;
        this.action = content;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                // The target is cast to ExoPlayer and action to Function2, and action is passed
                // before onEvent.
                return MediaPlayerKt.updateMediaPlayer(this.modifier, (ExoPlayer) this.target, this.enabled, this.expanded, (Function2) this.action, this.onEvent, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Cases 1 and the default cast action to Function0 and pass onEvent before it, the
                // reverse of case 0. case 1 needs a PlayerVm.PlayerState target.
                return PlayerContentKt.updatePlayerContent(this.modifier, (PlayerVm.PlayerState) this.target, this.enabled, this.expanded, this.onEvent, (Function0) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any which other than 0 or 1 ends here and needs a VideoPlayerVm.PlayerState
                // target.
                return org.dorvaro.access_point.ui.screen.player.VideoContentKt.recomposeVideoContent(this.modifier, (VideoPlayerVm.PlayerState) this.target, this.enabled, this.expanded, this.onEvent, (Function0) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The parameters take onEvent before action. With which = 0, action must still be a Function2,
     * or the cast in invoke throws ClassCastException.
     */
    public MediaPlayerLambda(Modifier modifier, Object target, boolean enabled, boolean expanded, Function1 onEvent, Function0 action, int changed, int defaults, int which) {
        this.which = which;
        this.modifier = modifier;
        this.target = target;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onEvent = onEvent;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
