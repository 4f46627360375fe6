/*
 * Wraps one action callback as a two-argument composable function and uses a fixed variant number
 * to pick which screen's back control it renders. Variant 0 renders the video screen's back
 * button; every other value renders the about screen's back icon content with the same callback.
 */
package org.dorvaro.access_point.ui.screen.player;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.about.AboutScreenKt;

public final class ActionComposable implements Function2 {
    public final int variant;
    public final Function0 action;

    public ActionComposable(Function0 function0, int variant) {
        this.variant = variant;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int i = this.variant;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                return VideoScreenKt.backButton(function0, (Composer) composer, ((Integer) changed).intValue());
            default:
                return AboutScreenKt.backIconContent(function0, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
