/*
 * Captures the arguments of one DestinationsNavHost call so Compose can replay it as a Function2
 * taking a composer and a changed value. The graph spec, direction, engine, controller and both
 * callbacks are stored once at construction. They are passed unchanged on every invocation, in the
 * same order.
 */
package app.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.ramcosta.composedestinations.DestinationsNavHostKt;
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle;
import com.ramcosta.composedestinations.spec.Direction;
import com.ramcosta.composedestinations.spec.NavHostEngine;
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavHostGraphContent implements Function2 {
    public final TypedNavHostGraphSpec graphSpec;
    public final Modifier modifier;
    public final Direction direction;
    public final NavHostAnimatedDestinationStyle animationStyle;
    public final NavHostEngine engine;
    public final NavHostController navController;
    public final Function3 content;
    public final Function1 navigateCallback;

    public NavHostGraphContent(TypedNavHostGraphSpec graphSpec, Modifier modifier, Direction direction, NavHostAnimatedDestinationStyle animationStyle, NavHostEngine engine, NavHostController navController, Function3 content, Function1 navigateCallback, int changed) {
        this.graphSpec = graphSpec;
        this.modifier = modifier;
        this.direction = direction;
        this.animationStyle = animationStyle;
        this.engine = engine;
        this.navController = navController;
        this.content = content;
        this.navigateCallback = navigateCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The flags passed on are always updateChangedFlags(1), whatever changed value arrives.
        // The incoming value's only effect is the Integer cast above, which throws
        // ClassCastException for any other type.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer from the first argument is passed directly to DestinationsNavHost, so the
        // call joins whatever composition that composer belongs to.
        DestinationsNavHostKt.DestinationsNavHost(graphSpec, modifier, this.direction, animationStyle, engine, navController, content, navigateCallback, composer, updated);
        return Unit.INSTANCE;
    }
}
