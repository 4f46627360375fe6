/*
 * Captures one object and one int and forwards them, with invoke's Composer and Integer, to one of
 * two targets. Selector 0 casts the object to Modifier for
 * ConnectionProcessContentKt.recomposeConnectionProcessContent. Any other value casts it to
 * Function0 for MainScreenKt.recomposeWithCallback.
 */
package org.dorvaro.access_point.ui.screen.main;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainLambda implements Function2 {

    public final int selector;

    public final Object captured;
    public final int intArg;

    /**
     * The int comes first and the selector second.
     */
    public MainLambda(int i, int i2, Object obj) {
        this.selector = i2;
        this.captured = obj;
        this.intArg = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                return ConnectionProcessContentKt.recomposeConnectionProcessContent((Modifier) captured, intArg, (Composer) p0, ((Integer) p1).intValue());
            default:
                return MainScreenKt.recomposeWithCallback((Function0) captured, intArg, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
