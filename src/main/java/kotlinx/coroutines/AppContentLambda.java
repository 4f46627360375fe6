package kotlinx.coroutines;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.dorvaro.access_point.ui.activity.ComposableSingletons$MainActivityKt;
import org.dorvaro.access_point.ui.screen.ComposableSingletons$AppScreenKt;

/**
 * The app's composable content lambdas, picked by kind: 8 is the activity's content, 15 the navigation host.
 */
public final class AppContentLambda implements Function2<Composer, Integer, Unit> {
    private final int kind;

    public AppContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 8:
                return ComposableSingletons$MainActivityKt.mainActivityContent(composer, changed);
            default:
                return ComposableSingletons$AppScreenKt.navHostContent(composer, changed);
        }
    }
}
