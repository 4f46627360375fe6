/*
 * Keeps one shared composable lambda for the top bar in a static field, returned by the getter.
 * topBarContent runs the lambda's body directly with a Composer and the change bits.
 */
package org.dorvaro.access_point.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AppContentLambda;

public final class ComposableSingletons$TopBarKt {
    public static final ComposableSingletons$TopBarKt INSTANCE = new ComposableSingletons$TopBarKt();
    private static Function2<Composer, Integer, Unit> _lambda$_1150251782 = new ComposableLambdaImpl(false, -1150251782, new AppContentLambda(14));

    // Empty content: only skips the group when nothing needs to run.
    private static final Unit lambda__1150251782$lambda$0(Composer composer, int changed) {
        // Bits 0 and 1 of changed are tested: for changed = 2, parentChanged is false and flags is
        // 0; for changed = 3, parentChanged is true and flags is 1.
        boolean parentChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The two values go to O in the order flags, parentChanged, and R is called only when O
        // returns false.
        if (!composerImpl.O(flags, parentChanged)) {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1150251782$app_ru_versionRelease() {
        return _lambda$_1150251782;
    }

    public static Unit topBarContent(Composer composer, int i) {
        return lambda__1150251782$lambda$0(composer, i);
    }
}
