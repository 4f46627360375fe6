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
 * Each kind calls a different composable. first, second and third are reused for unrelated
 * types, and the casts in invoke must match the kind.
 */
public final class DestinationContent implements Function2 {
    public final int kind;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final Object third;
    public final int secondInt;

    /**
     * This constructor always builds kind 0. Its int comes before the pinned list, unlike the
     * six-argument constructor.
     */
    public DestinationContent(Object key, int index, LazyLayoutPinnedItemList pinnedItemList, ComposableLambdaImpl content, int changed) {
        this.kind = 0;
        this.first = key;
        this.firstInt = index;
        this.second = pinnedItemList;
        this.third = content;
        this.secondInt = changed;
    }

    /**
     * Here both ints follow the three objects, and the caller supplies kind. Kind 0 built this way
     * still casts second and third as the pinned-item types.
     */
    public DestinationContent(Object first, Object second, Object third, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LazyLayoutPinnedItemList lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) this.second;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only kind 0 rewrites the flags, setting bit 0 of secondInt first. For example, 4
                // becomes 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                LazyLayoutPinnableItemKt.a(this.first, this.firstInt, lazyLayoutPinnedItemList, composableLambdaImpl, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.first;
                Slot slot = (Slot) this.second;
                Date date = (Date) this.third;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kinds 1 to 3 pass firstInt, secondInt and the incoming Integer through
                // unchanged, and they return the screen function's result instead of Unit.
                return ProgramItemKt.invokeProgramItem(modifier2, slot, date, this.firstInt, this.secondInt, composer2, intValue);
            case 2:
                DestinationsNavigator destinationsNavigator = (DestinationsNavigator) this.first;
                MainVm mainVm = (MainVm) this.second;
                AboutVm aboutVm = (AboutVm) this.third;
                return MainScreenKt.recomposeNovaMainScreen(destinationsNavigator, mainVm, aboutVm, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            // Any kind other than 0, 1 or 2 renders the About screen.
            default:
                Modifier modifier3 = (Modifier) this.first;
                AboutVm aboutVm2 = (AboutVm) this.second;
                DestinationsNavigator destinationsNavigator2 = (DestinationsNavigator) this.third;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AboutScreenKt.recomposeAboutScreen(modifier3, aboutVm2, destinationsNavigator2, this.firstInt, this.secondInt, composer3, intValue2);
        }
    }
}
