/*
 * Holds the arguments of one NavHostKt.b call, including a start destination, a route and a
 * builder function, and replays that call when invoked with a Composer. The Integer argument is
 * unboxed but its value is never passed on. Two flag words are forwarded: changed gets bit 0 set
 * first, while defaultMask goes to RecomposeScopeImplKt.a as stored.
 */
package app.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostInvoker implements Function2 {
    public final Alignment contentAlignment;
    public final String startDestination;
    public final String route;
    public final NavHostController navController;
    public final Modifier modifier;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 builder;
    /**
     * Change flags from the original call site. They are ORed with 1 on every invoke.
     */
    public final int changed;
    /**
     * Second flag word, forwarded without the OR applied to changed.
     */
    public final int defaultMask;

    /**
     * The argument order differs from the field declaration order. The call below must keep the
     * parameter order: startDestination and route are both Strings and the five Function1 values
     * share one type, so a swap still compiles.
     */
    public NavHostInvoker(NavHostController navController, String startDestination,
                   Modifier modifier, Alignment contentAlignment, String route, Function1 enterTransition,
                   Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
                   Function1 builder, int changed, int defaultMask) {
        this.navController = navController;
        this.startDestination = startDestination;
        this.modifier = modifier;
        this.contentAlignment = contentAlignment;
        this.route = route;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.builder = builder;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        ((Integer) second).intValue();
        // Example: changed 8 and defaultMask 8 go into RecomposeScopeImplKt.a as 9 and 8. Only
        // changed has bit 0 forced on.
        NavHostKt.b(
                this.navController,
                this.startDestination,
                this.modifier,
                this.contentAlignment,
                this.route,
                this.enterTransition,
                this.exitTransition,
                this.popEnterTransition,
                this.popExitTransition,
                this.builder,
                (Composer) first,
                RecomposeScopeImplKt.a(this.changed | 1),
                RecomposeScopeImplKt.a(this.defaultMask));
        return Unit.INSTANCE;
    }
}
