package org.dorvaro.access_point.ui.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AppContentLambda;

import org.dorvaro.access_point.ui.screen.AppScreenKt;

public final class ComposableSingletons$MainActivityKt {
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
    /**
     * One lambda instance is made when the class loads and reused for every call, so the activity
     * content is the same object each time.
     */
    private static Function2<Composer, Integer, Unit> lambda$858041001 = (Function2) ComposableLambdaKt.composableLambdaInstance(858041001, false, new AppContentLambda(8));

    // Root content of the activity: shows the app screen or skips the group.
    private static final Unit lambda_858041001$lambda$0(Composer composer, int changed) {
        // Worked values: changed = 2 gives parentChanged false and flags 0, while changed = 3
        // gives parentChanged true and flags 1.
        boolean parentChanged = (changed & 3) != 2;
        int flags = changed & 1;
        // AppScreen runs only when shouldExecute returns true for these two values; otherwise skipToGroupEnd is called
        // instead.
        if (composer.shouldExecute(parentChanged, flags)) {
            AppScreenKt.AppScreen(null, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getLambda$858041001$app_ru_versionRelease() {
        return lambda$858041001;
    }

    /**
     * Static entry to the same body, taking the same composer and change bits.
     */
    public static Unit mainActivityContent(Composer composer, int changed) {
        return lambda_858041001$lambda$0(composer, changed);
    }
}
