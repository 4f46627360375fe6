/*
 * A Function1 that wraps a block and, by the mode given at construction, does one of three things:
 * creates a snapshot and records it in shared SnapshotKt state, forwards a Long, or hands a
 * Throwable together with the block to ExceptionsConstructorKt and returns the result.
 */
package app.state;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;

import app.thunk.OrientationChangeHandler;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class SnapshotAwareAction implements Function1 {
    public final Function1 block;
    public final int mode;

    public SnapshotAwareAction(int mode, Function1 block) {
        this.mode = mode;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                SnapshotIdSet snapshotIdSet = (SnapshotIdSet) obj;
                OrientationChangeHandler orientationChangeHandler = SnapshotKt.a;
                Snapshot snapshot = (Snapshot) block.invoke(snapshotIdSet);
                // SnapshotKt.d is read, changed and written back, so the update is made while
                // holding the SnapshotKt.c monitor; this keeps concurrent callers from overwriting
                // each other's changes.
                synchronized (SnapshotKt.c) {
                    SnapshotKt.d = SnapshotKt.d.g(snapshot.g());
                }
                return snapshot;
            case 1:
                Long l = (Long) obj;
                // Unboxing makes a null argument fail with NullPointerException before the block
                // runs, and a non-Long argument has already failed the cast.
                l.longValue();
                return block.invoke(l);
            default:
                return ExceptionsConstructorKt.b(block, (Throwable) obj);
        }
    }
}
