/*
 * One Function2 class stands in for three composable calls. which selects the target, and the
 * captured arguments are kept as Object and cast back on each invoke.
 */
package org.dorvaro.access_point.ui.components.player;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.media3.exoplayer.ExoPlayer;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.main.MainScreenKt;
import org.dorvaro.access_point.ui.screen.stream_info.StreamInfoScreenKt;
import org.dorvaro.access_point.ui.vm.MainVm;

public final class AppScreenLambda implements Function2 {
    public final int which;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;

    public AppScreenLambda(Object first, Object second, int changed, int defaults, int which) {
        this.which = which;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // With which = 0, first must be an ExoPlayer and second a Function2. With 1, they must be
        // a DestinationsNavigator and a MainVm. Any other value needs PaddingValues and a String.
        // A mismatch throws ClassCastException here. obj is cast to Composer, and obj2 is unboxed
        // from Integer.
        switch (this.which) {
            case 0:
                return AudioContentKt.recomposeAudioContent((ExoPlayer) this.first, (Function2) this.second, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MainScreenKt.recomposeMainScreen((DestinationsNavigator) this.first, (MainVm) this.second, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return StreamInfoScreenKt.recomposeStreamInfoScreen((PaddingValues) this.first, (String) this.second, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
