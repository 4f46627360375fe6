/*
 * Captures the arguments of a composable call so it can be re-invoked later as a two-argument
 * function of composer and change flags, dispatching on a variant number. Variants 0 to 2 re-run
 * the player screen, the video screen content or the video screen; any other variant re-runs the
 * top bar update. The stored changed and defaults masks are passed through unchanged, while the
 * composer and the per-call flags come from invoke's arguments.
 */
package org.dorvaro.access_point.ui.screen.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.components.TopBarKt;
import org.dorvaro.access_point.ui.vm.PlayerVm;
import org.dorvaro.access_point.ui.vm.VideoPlayerVm;

public final class PlayerScreenComposable implements Function2 {
    public final int variant;
    public final String text;
    /**
     * Holds a Modifier for variants 0 to 2 and a Function2 content lambda for the top bar; invoke
     * casts it by variant, so a mismatched value throws ClassCastException.
     */
    public final Object modifierOrContent;
    /**
     * A PlayerVm for variant 0, a VideoPlayerVm for variants 1 and 2, and an Integer for the top
     * bar.
     */
    public final Object viewModelOrIcon;
    /**
     * A DestinationsNavigator for variants 0 and 2, and a Function0 for variant 1 and the top bar.
     */
    public final Object navigation;
    public final int changed;
    public final int defaults;

    public PlayerScreenComposable(String text, Object modifierOrContent, Object viewModelOrIcon, Object navigation, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifierOrContent = modifierOrContent;
        this.viewModelOrIcon = viewModelOrIcon;
        this.navigation = navigation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        int i = this.variant;
        Object viewModelOrIcon = this.viewModelOrIcon;
        Object modifierOrContent = this.modifierOrContent;
        String text = this.text;
        Object navigation = this.navigation;
        switch (i) {
            case 0:
                return PlayerScreenKt.rerunPlayerScreen(text, (Modifier) modifierOrContent, (PlayerVm) viewModelOrIcon, (DestinationsNavigator) navigation, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return VideoScreenKt.rerenderVideoScreenContent(text, (Modifier) modifierOrContent, (VideoPlayerVm) viewModelOrIcon, (Function0) navigation, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            case 2:
                return VideoScreenKt.rerenderVideoScreen(text, (Modifier) modifierOrContent, (VideoPlayerVm) viewModelOrIcon, (DestinationsNavigator) navigation, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return TopBarKt.updateTopBar(text, (Function2) modifierOrContent, (Integer) viewModelOrIcon, (Function0) navigation, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
