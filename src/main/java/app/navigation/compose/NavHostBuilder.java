/*
 * Holds every argument of one NavHostKt.a call and replays that call when invoked with a Composer
 * and an Integer. The Integer's value is never forwarded; only the stored change flags reach the
 * call. The mode 0, mode 1 and default branches make the same call with the same arguments, so
 * mode only selects between identical paths. Because all fields are final and set once in the
 * constructor, each replay passes the same controller, graph, modifier, alignment and transitions.
 */
package app.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostBuilder implements Function2 {
    // Selects which of the bundled lambdas runs.
    public final int mode;
    public final Alignment contentAlignment;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final NavGraph graph;
    public final Modifier modifier;
    public final NavHostController navController;
    public final Function1 popExitTransition;
    /**
     * Change flags captured from the original call site. Each invoke sets bit 0 on them, and the
     * stored value itself is never modified.
     */
    public final int changed;

    /**
     * mode comes last in the parameter list, after changed. The four Function1 values share one
     * type, so swapping them still compiles.
     */
    public NavHostBuilder(NavHostController navHostController, NavGraph navGraph, Modifier modifier, Alignment alignment, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, int changed, int mode) {
        this.mode = mode;
        this.navController = navHostController;
        this.graph = navGraph;
        this.modifier = modifier;
        this.contentAlignment = alignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // A first argument that is not a Composer throws ClassCastException before any
                // call is made.
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // changed is ORed with 1 before conversion. Example: 16 becomes 17, and a value
                // that is already odd stays the same.
                NavHostKt.a(this.navController, this.graph, this.modifier, this.contentAlignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            // Mode 1 forwards exactly as mode 0 does. The transition arguments must stay in the
            // same order as the constructor's parameters, because the compiler cannot catch a swap
            // between Function1 values.
            case 1:
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                NavHostKt.a(this.navController, this.graph, this.modifier, this.contentAlignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, composer2, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
            // Any mode other than 0 or 1 lands here and forwards the same ten arguments.
            default:
                Composer composer3 = (Composer) first;
                ((Integer) second).intValue();
                NavHostKt.a(this.navController, this.graph, this.modifier, this.contentAlignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, composer3, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
