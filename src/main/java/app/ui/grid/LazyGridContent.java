/*
 * Stores the arguments of a fixed-cells lazy grid call and replays them through LazyGridDslKt.a
 * each time Compose invokes it with a Composer and an Integer, returning Unit. Every field is set
 * once in the constructor. The flags passed on come from a constant, not from any stored value.
 */
package app.ui.grid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells$Fixed;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridContent implements Function2 {
    public final GridCells$Fixed cells;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;

    /**
     * The trailing changed argument is accepted but never stored, so invoke cannot read it.
     */
    public LazyGridContent(GridCells$Fixed gridCells$Fixed, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 function1, int changed) {
        this.cells = gridCells$Fixed;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.contentPadding = paddingValues;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The same constant goes through updateChangedFlags on every call, so each recomposition
        // reports identical flags whichever arguments changed.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1769521);
        // The argument order must match LazyGridDslKt.a: cells, modifier, state, padding, then the
        // vertical and horizontal arrangements, fling behavior, scroll flag, overscroll and
        // content, then the composer and flags.
        LazyGridDslKt.a(this.cells, this.modifier, this.state, this.contentPadding, this.verticalArrangement, this.horizontalArrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, composer, $dirty);
        return Unit.INSTANCE;
    }
}
