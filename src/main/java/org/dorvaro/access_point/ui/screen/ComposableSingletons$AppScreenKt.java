/*
 * Keeps one composable lambda, created once in a static field, which AppScreen hands to
 * OutlineMediaTheme as content. The stored lambda wraps an AppContentLambda built with 15 under
 * key 1277864939. navHostContent exposes the body that shows DestinationsNavHost for the root nav
 * graph.
 */
package org.dorvaro.access_point.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ramcosta.composedestinations.DestinationsNavHostKt;
import com.ramcosta.composedestinations.generated.NavGraphs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AppContentLambda;

public final class ComposableSingletons$AppScreenKt {
    public static final ComposableSingletons$AppScreenKt INSTANCE = new ComposableSingletons$AppScreenKt();
    /**
     * Because it is built when the class loads, every AppScreen composition receives the same
     * instance. That is why AppScreen can mark this argument's slot as unchanging.
     */
    private static Function2<Composer, Integer, Unit> lambda$1277864939 = (Function2) ComposableLambdaKt.composableLambdaInstance(1277864939, false, new AppContentLambda(15));

    public static Unit navHostContent(Composer composer, int changed) {
        return lambda_1277864939$lambda$0(composer, changed);
    }

    private static final Unit lambda_1277864939$lambda$0(Composer composer, int changed) {
        // Same check as in AppScreen: it is false only when (changed & 3) equals 2.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // NavGraphs.root is passed with all seven remaining parameters defaulted (mask 0b11111110).
            DestinationsNavHostKt.DestinationsNavHost(NavGraphs.INSTANCE.getRoot(), null, null, null, null, null, null, null, composer, 0, 254);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1277864939$app_ru_versionRelease() {
        return lambda$1277864939;
    }
}
