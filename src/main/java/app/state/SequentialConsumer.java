/*
 * Joins two Function1 actions into one that runs the first and then the second on the same
 * argument, discarding both results and returning the value from Unit.
 */
package app.state;

import androidx.compose.runtime.snapshots.SnapshotKt;

import app.thunk.OrientationChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SequentialConsumer implements Function1 {
    public final Function1 first;
    public final int mode;
    public final Function1 second;

    public SequentialConsumer(Function1 first, Function1 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.a;
        Function1 secondAction = this.second;
        Function1 firstAction = this.first;
        // Both branches do the same thing, so mode does not change the outcome. The order is
        // fixed, first before second, and an exception from the first stops the second from
        // running.
        switch (mode) {
            case 0:
                OrientationChangeHandler orientationChangeHandler = SnapshotKt.a;
                firstAction.invoke(obj);
                secondAction.invoke(obj);
                return unit;
            default:
                OrientationChangeHandler orientationChangeHandler2 = SnapshotKt.a;
                firstAction.invoke(obj);
                secondAction.invoke(obj);
                return unit;
        }
    }
}
