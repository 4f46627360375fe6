/*
 * Another shared Function2 wrapper chooses one of three composable update calls by which, keeping
 * the target and action untyped until invoke casts them.
 */
package org.dorvaro.access_point.ui.components.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.player.PlayerContentKt;
import org.dorvaro.access_point.ui.vm.PlayerVm;
import org.dorvaro.access_point.ui.vm.VideoPlayerVm;

public final class PlayerContentLambda implements Function2 {
    public final int which;
    public final Object target;
    public final boolean enabled;
    public final Function action;
    public final int changed;
    public final int defaults;

    public PlayerContentLambda(Object target, boolean enabled, Function action, int changed, int defaults, int which) {
        this.which = which;
        this.target = target;
        this.enabled = enabled;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The meaning of target and action depends on which, so the constructor's arguments must
        // match the case chosen.
        switch (this.which) {
            case 0:
                // For which = 0, target is a Modifier and action a Function0.
                return PlayerPlaceholderKt.updatePlayerPlaceholder((Modifier) this.target, this.enabled, (Function0) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // For which = 1, target is a PlayerVm.PlayerState and action a Function1.
                return PlayerContentKt.updateThePlayer((PlayerVm.PlayerState) this.target, this.enabled, (Function1) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any other which needs a VideoPlayerVm.PlayerState target and a Function1 action,
                // or the casts throw ClassCastException.
                return org.dorvaro.access_point.ui.screen.player.VideoContentKt.recomposeVideoPlayer((VideoPlayerVm.PlayerState) this.target, this.enabled, (Function1) this.action, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
