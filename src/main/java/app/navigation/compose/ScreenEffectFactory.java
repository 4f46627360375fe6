/*
 * Supplies one-argument lambdas chosen by mode. Mode 0 registers a BackStackLifecycleObserver on a
 * back stack entry and returns a dispose handle built from that entry and observer. Mode 1 passes
 * a player, a flag, a callback and the given Context to VideoContentKt.c. The default passes an
 * Activity and a VideoPlayerVm, with the effect scope, to VideoScreenKt.n.
 */
package app.navigation.compose;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt$PopulateVisibleList$lambda$12$lambda$11$lambda$10$$inlined$onDispose$1;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.dorvaro.access_point.ui.components.player.VideoContentKt;
import org.dorvaro.access_point.ui.screen.player.VideoScreenKt;
import org.dorvaro.access_point.ui.vm.VideoPlayerVm;

public final class ScreenEffectFactory implements Function1 {
    // Selects which of the bundled lambdas runs.
    public final int mode;
    /**
     * Receiver object: a NavBackStackEntry in mode 0, an ExoPlayer in mode 1, and an Activity
     * otherwise.
     */
    public final Object target;
    /**
     * In mode 0 this becomes the observer's enabled flag.
     */
    public final boolean isFullscreen;
    /**
     * Holds the visible-entry List in mode 0 and the VideoPlayerVm in the default mode. Only mode
     * 1 reads it as a Function1.
     */
    public final Object onFullscreenChanged;

    /**
     * Here onFullscreenChanged comes before isFullscreen in the parameter list.
     */
    public ScreenEffectFactory(int mode, Object target, Object onFullscreenChanged, boolean isFullscreen) {
        this.mode = mode;
        this.target = target;
        this.isFullscreen = isFullscreen;
        this.onFullscreenChanged = onFullscreenChanged;
    }

    /**
     * Always sets mode 2, which is handled by the default branch.
     */
    public ScreenEffectFactory(Activity activity, VideoPlayerVm videoPlayerVm, boolean isFullscreen) {
        this.mode = 2;
        this.target = activity;
        this.onFullscreenChanged = videoPlayerVm;
        this.isFullscreen = isFullscreen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) target;
                List list = (List) this.onFullscreenChanged;
                DisposableEffectScope scope = (DisposableEffectScope) value;
                BackStackLifecycleObserver backStackLifecycleObserver = new BackStackLifecycleObserver(isFullscreen, list, navBackStackEntry);
                // The observer is passed to navBackStackEntry.t.j.a before the handle is built.
                // The handle receives the same entry and observer instances.
                navBackStackEntry.t.j.a(backStackLifecycleObserver);
                return new DialogHostKt$PopulateVisibleList$lambda$12$lambda$11$lambda$10$$inlined$onDispose$1(navBackStackEntry,
                        backStackLifecycleObserver);
            case 1:
                Context context = (Context) value;
                return VideoContentKt.c((ExoPlayer) target, isFullscreen, (Function1) this.onFullscreenChanged, context);
            default:
                return VideoScreenKt.n((Activity) target, (VideoPlayerVm) this.onFullscreenChanged, isFullscreen, (DisposableEffectScope) value);
        }
    }
}
