/*
 * Carries the arguments of one of two composables so that either can be re-run with a Composer and
 * an Integer. Selector 0 calls MainScreenKt.recomposeContent and selector 1 calls
 * VideosContentKt.invokeVideosContent. Each constructor fixes its own selector and fills the
 * shared Object fields with different types. invoke casts those fields back according to that
 * selector.
 */
package org.dorvaro.access_point.ui.screen.main;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.domain.TabSlug;
import org.dorvaro.access_point.ui.vm.MainVm;

public final class MainContentLambda implements Function2 {

    public final int selector;

    public final Modifier modifier;
    /**
     * Holds a DestinationsNavigator for selector 0 and a MainVm.VideosState for selector 1. The
     * casts in invoke rely on the constructor having set the matching selector.
     */
    public final Object navigatorOrState;
    /**
     * Holds a MainVm for selector 0 and a String for selector 1.
     */
    public final Object vmOrText;
    public final boolean flag;
    /**
     * Holds a TabSlug for selector 0 and a Function0 for selector 1.
     */
    public final Object slugOrAction;
    public final Function1 callback;
    public final int intArg1;
    public final int intArg2;

    /**
     * This constructor is the only one that sets selector 0.
     */
    public MainContentLambda(Modifier modifier, DestinationsNavigator destinationsNavigator, MainVm mainVm, boolean z, TabSlug tabSlug, Function1 function1, int i, int i2) {
        this.selector = 0;
        this.modifier = modifier;
        this.navigatorOrState = destinationsNavigator;
        this.vmOrText = mainVm;
        this.flag = z;
        this.slugOrAction = tabSlug;
        this.callback = function1;
        this.intArg1 = i;
        this.intArg2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                return MainScreenKt.recomposeContent(modifier, (DestinationsNavigator) navigatorOrState, (MainVm) vmOrText, flag, (TabSlug) slugOrAction, callback, intArg1, intArg2, (Composer) p0, ((Integer) p1).intValue());
            default:
                // Here callback is passed before the Function0 held in slugOrAction. In the
                // selector 0 call, callback comes after the slug.
                return VideosContentKt.invokeVideosContent(modifier, (MainVm.VideosState) navigatorOrState, (String) vmOrText, flag, callback, (Function0) slugOrAction, intArg1, intArg2, (Composer) p0, ((Integer) p1).intValue());
        }
    }

    /**
     * This constructor is the only one that sets selector 1, so the default branch of invoke runs
     * only for objects built here.
     */
    public MainContentLambda(Modifier modifier, MainVm.VideosState state, String str, boolean z, Function1 function1, Function0 function0, int i, int i2) {
        this.selector = 1;
        this.modifier = modifier;
        this.navigatorOrState = state;
        this.vmOrText = str;
        this.flag = z;
        this.callback = function1;
        this.slugOrAction = function0;
        this.intArg1 = i;
        this.intArg2 = i2;
    }
}
