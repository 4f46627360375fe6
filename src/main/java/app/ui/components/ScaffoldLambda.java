/*
 * Holds the arguments of a scaffold call together with its change and default flags, and on
 * invocation forwards them with the given Composer to ScaffoldKt.a, returning Unit.
 */
package app.ui.components;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldLambda implements Function2 {
    public final Modifier modifier;
    public final ComposableLambdaImpl bottomBar;
    public final Function2 topBar;
    public final Function2 snackbarHost;
    public final Function2 floatingActionButton;
    public final int fabPosition;
    public final long containerColor;
    public final long contentColor;
    public final WindowInsets contentWindowInsets;
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameters map one to one onto fields; bottomBar must be a ComposableLambdaImpl while the
     * other slots take any Function2 or Function3.
     */
    public ScaffoldLambda(Modifier modifier, ComposableLambdaImpl bottomBar, Function2 topBar, Function2 snackbarHost, Function2 floatingActionButton, int fabPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, Function3 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.fabPosition = fabPosition;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.contentWindowInsets = contentWindowInsets;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The Integer argument is cast only as a type check; its value plays no part in the flags.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is set before updateChangedFlags, so stored flags of 6 become 7, and flags that
        // are already odd, such as 7, pass through unchanged.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // defaultFlags goes through untouched as the last argument, after the composer and the
        // updated flags; the other arguments keep constructor order.
        ScaffoldKt.a(modifier, bottomBar, topBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor, contentWindowInsets, content, composer, $dirty, defaultFlags);
        return Unit.INSTANCE;
    }
}
