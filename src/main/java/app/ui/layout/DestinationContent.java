package app.ui.layout;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.domain.Slot;
import org.dorvaro.access_point.ui.components.program_list.ProgramItemKt;
import org.dorvaro.access_point.ui.screen.about.AboutScreenKt;
import org.dorvaro.access_point.ui.screen.main.MainScreenKt;
import org.dorvaro.access_point.ui.vm.AboutVm;
import org.dorvaro.access_point.ui.vm.MainVm;

/**
 * Each kind calls a different composable. frame, context and onPack are reused for unrelated
 * types, and the casts in invoke must match the kind.
 */
public final class DestinationContent implements Function2 {
    public final int kind;
    public final Object frame;
    public final int reverseScrolling;
    public final Object context;
    public final Object onPack;
    public final int holder;

    /**
     * This constructor always builds kind 0. Its int comes before the pinned list, unlike the
     * six-argument constructor.
     */
    public DestinationContent(Object obj, int i, LazyLayoutPinnedItemList lazyLayoutPinnedItemList, ComposableLambdaImpl composableLambdaImpl, int i2) {
        this.kind = 0;
        this.frame = obj;
        this.reverseScrolling = i;
        this.context = lazyLayoutPinnedItemList;
        this.onPack = composableLambdaImpl;
        this.holder = i2;
    }

    /**
     * Here both ints follow the three objects, and the caller supplies kind. Kind 0 built this way
     * still casts context and onPack as the pinned-item types.
     */
    public DestinationContent(Object obj, Object obj2, Object obj3, int i, int i2, int kind) {
        this.kind = kind;
        this.frame = obj;
        this.context = obj2;
        this.onPack = obj3;
        this.reverseScrolling = i;
        this.holder = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LazyLayoutPinnedItemList lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) this.context;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.onPack;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only kind 0 rewrites the flags, setting bit 0 of holder first. For example, 4
                // becomes 5.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.holder | 1);
                LazyLayoutPinnableItemKt.a(this.frame, this.reverseScrolling, lazyLayoutPinnedItemList, composableLambdaImpl, composer, a);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.frame;
                Slot slot = (Slot) this.context;
                Date date = (Date) this.onPack;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kinds 1 to 3 pass reverseScrolling, holder and the incoming Integer through
                // unchanged, and they return the screen function's result instead of Unit.
                return ProgramItemKt.invokeProgramItem(modifier2, slot, date, this.reverseScrolling, this.holder, composer2, intValue);
            case 2:
                DestinationsNavigator destinationsNavigator = (DestinationsNavigator) this.frame;
                MainVm mainVm = (MainVm) this.context;
                AboutVm aboutVm = (AboutVm) this.onPack;
                return MainScreenKt.recomposeNovaMainScreen(destinationsNavigator, mainVm, aboutVm, this.reverseScrolling, this.holder, (Composer) obj, ((Integer) obj2).intValue());
            // Any kind other than 0, 1 or 2 renders the About screen.
            default:
                Modifier modifier3 = (Modifier) this.frame;
                AboutVm aboutVm2 = (AboutVm) this.context;
                DestinationsNavigator destinationsNavigator2 = (DestinationsNavigator) this.onPack;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AboutScreenKt.recomposeAboutScreen(modifier3, aboutVm2, destinationsNavigator2, this.reverseScrolling, this.holder, composer3, intValue2);
        }
    }
}
