/*
 * Captures every argument of one DefaultNavHostEngine.NavHost call so Compose can replay it as a
 * Function2 of composer and changed value. All inputs except the composer are fixed at
 * construction. Each invocation repeats the same NavHost call with those stored values, so
 * replaying never changes the route, direction, controller or content.
 */
package app.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.ramcosta.composedestinations.DefaultNavHostEngine;
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle;
import com.ramcosta.composedestinations.spec.Direction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostEngineContent implements Function2 {
    public final DefaultNavHostEngine engine;
    public final Modifier modifier;
    public final String route;
    public final Direction direction;
    public final NavHostAnimatedDestinationStyle animationStyle;
    public final NavHostController navController;
    public final Function1 content;
    public final int flags;

    public NavHostEngineContent(DefaultNavHostEngine engine, Modifier modifier, String route, Direction direction, NavHostAnimatedDestinationStyle animationStyle, NavHostController navController, Function1 content, int flags) {
        this.engine = engine;
        this.modifier = modifier;
        this.route = route;
        this.direction = direction;
        this.animationStyle = animationStyle;
        this.navController = navController;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // A first argument that is not a Composer, or a second argument that is not an Integer,
        // fails here with ClassCastException.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The incoming changed value is discarded. The stored flags, with the lowest bit forced
        // on, go through updateChangedFlags instead. For example, flags 6 becomes 7 before that
        // call, and flags 7 stays 7.
        int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The composer received as the first argument is handed straight to NavHost, with the
        // updated flags as the last argument.
        engine.NavHost(modifier, this.route, direction, animationStyle, navController, content, composer, updated);
        return Unit.INSTANCE;
    }
}
