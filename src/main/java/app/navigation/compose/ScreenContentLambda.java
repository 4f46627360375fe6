/*
 * Dispatches one Function2 call, by mode, to a composable function, a lazy layout measure or a
 * slot cleanup step. The two stored objects act as that target's leading arguments or receiver.
 * Most composable cases cast first to Composer, unbox second without using its value, and pass a
 * constant 1 through RecomposeScopeImplKt.a. Cases 10 and 11 instead forward the caller's Integer
 * and return the callee's result. A mode paired with stored objects of the wrong types fails only
 * when invoke runs, with a ClassCastException at the cast.
 */
package app.navigation.compose;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImplKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.ReusableRememberObserverHolder;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.RememberEventDispatcher;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.ramcosta.composedestinations.generated.destinations.AboutScreenDestination;
import com.ramcosta.composedestinations.generated.destinations.MainScreenDestination;
import com.ramcosta.composedestinations.generated.destinations.PlayerScreenDestination;
import com.ramcosta.composedestinations.generated.destinations.StreamInfoScreenDestination;
import com.ramcosta.composedestinations.generated.destinations.VideoScreenDestination;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.ramcosta.composedestinations.scope.DestinationScope;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.ui.screen.about.AboutScreenKt;
import org.dorvaro.access_point.ui.screen.main.MainScreenKt;
import org.dorvaro.access_point.ui.vm.AboutVm;
import org.dorvaro.access_point.ui.vm.MainVm;

/**
 * Composable and measure lambdas keyed by mode. Both fields change type with mode, so read each
 * case's casts. Most cases take a Composer and an Integer.
 * Case 9 takes a SubcomposeMeasureScope and Constraints. The default branch takes an Integer slot
 * index and a slot value.
 */
public final class ScreenContentLambda implements Function2 {
    // Selects which of the bundled lambdas runs.
    public final int mode;
    /**
     * Leading argument or receiver of the selected call. For example, it is a List in mode 0, a
     * screen destination in modes 2 to 6, and a RememberManager in the default branch.
     */
    public final Object firstValue;
    /**
     * Second stored argument. In mode 9 it is the LazyLayoutMeasurePolicy whose result is
     * returned, and in the default branch it is the SlotWriter.
     */
    public final Object secondValue;

    /**
     * This constructor takes mode first; the four-argument constructor takes it second.
     */
    public ScreenContentLambda(int mode, Object firstValue, Object secondValue) {
        this.mode = mode;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * The leading int is discarded. Both constructors therefore build the same object from the
     * same mode and the same two values.
     */
    public ScreenContentLambda(int ignored, int mode, Object firstValue, Object secondValue) {
        this.mode = mode;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Shared return value for every branch except 9, 10 and 11, which return their callee's
        // result.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Mode 0 passes the stored List and Collection to DialogHostKt.b with a fixed flag
                // of 1. Only the Composer comes from the caller.
                DialogHostKt.b((List) this.firstValue, (Collection) this.secondValue, composer, RecomposeScopeImplKt.a(1));
                return unit;
            case 1:
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                // Mode 1 passes the SaveableStateHolder and the composable lambda from the two
                // fields, in that order.
                NavBackStackEntryProviderKt.b((SaveableStateHolder) this.firstValue, (ComposableLambdaImpl) this.secondValue, composer2, RecomposeScopeImplKt.a(1));
                return unit;
            case 2:
                Composer composer3 = (Composer) first;
                ((Integer) second).intValue();
                // Modes 2 to 6 differ only in the destination class cast here. Each calls that
                // destination's a method with the DestinationScope from secondValue, the caller's
                // Composer and a fixed flag.
                AboutScreenDestination aboutScreenDestination = (AboutScreenDestination) this.firstValue;
                DestinationScope destinationScope = (DestinationScope) this.secondValue;
                aboutScreenDestination.a(destinationScope, composer3, RecomposeScopeImplKt.a(1));
                return unit;
            case 3:
                Composer composer4 = (Composer) first;
                ((Integer) second).intValue();
                MainScreenDestination mainScreenDestination = (MainScreenDestination) this.firstValue;
                DestinationScope destinationScope2 = (DestinationScope) this.secondValue;
                mainScreenDestination.a(destinationScope2, composer4, RecomposeScopeImplKt.a(1));
                return unit;
            case 4:
                Composer composer5 = (Composer) first;
                ((Integer) second).intValue();
                PlayerScreenDestination playerScreenDestination = (PlayerScreenDestination) this.firstValue;
                DestinationScope destinationScope5 = (DestinationScope) this.secondValue;
                // The static PlayerScreenDestination.a is read here, but the call goes to the
                // instance held in firstValue.
                PlayerScreenDestination playerInstance = PlayerScreenDestination.a;
                playerScreenDestination.a(destinationScope5, composer5, RecomposeScopeImplKt.a(1));
                return unit;
            case 5:
                Composer composer6 = (Composer) first;
                ((Integer) second).intValue();
                StreamInfoScreenDestination streamInfoScreenDestination = (StreamInfoScreenDestination) this.firstValue;
                DestinationScope destinationScope3 = (DestinationScope) this.secondValue;
                streamInfoScreenDestination.a(destinationScope3, composer6, RecomposeScopeImplKt.a(1));
                return unit;
            case 6:
                Composer composer7 = (Composer) first;
                ((Integer) second).intValue();
                VideoScreenDestination videoScreenDestination = (VideoScreenDestination) this.firstValue;
                DestinationScope destinationScope4 = (DestinationScope) this.secondValue;
                // As in mode 4, the static field is read into a local, and the call still goes to
                // the instance held in firstValue.
                VideoScreenDestination videoInstance = VideoScreenDestination.a;
                videoScreenDestination.a(destinationScope4, composer7, RecomposeScopeImplKt.a(1));
                return unit;
            case 7:
                Composer composer8 = (Composer) first;
                ((Integer) second).intValue();
                Transition transition = (Transition) this.firstValue;
                // Mode 7 passes secondValue to Transition.a as an untyped Object.
                transition.a(this.secondValue, composer8, RecomposeScopeImplKt.a(1));
                return unit;
            case 8:
                Composer composer9 = (Composer) first;
                ((Integer) second).intValue();
                // Mode 8 passes the stored Modifier and Function1 to CanvasKt.a.
                Modifier modifier = (Modifier) this.firstValue;
                Function1 function1 = (Function1) this.secondValue;
                CanvasKt.a(modifier, function1, composer9, RecomposeScopeImplKt.a(1));
                return unit;
            case 9:
                // Mode 9 builds a LazyLayoutMeasureScopeImpl from the item content factory in
                // firstValue and the caller's measure scope. It passes that scope and the
                // Constraints' a field to the policy, and returns the policy's result as is.
                return ((LazyLayoutMeasurePolicy) this.secondValue).a(new LazyLayoutMeasureScopeImpl((LazyLayoutItemContentFactory) this.firstValue, (SubcomposeMeasureScope) first), ((Constraints) second).a);
            case 10:
                // Unlike the composable cases, modes 10 and 11 pass the caller's Integer through
                // unchanged and return whatever MainScreenKt.y or AboutScreenKt.d returns, not
                // Unit.
                return MainScreenKt.y((DestinationsNavigator) this.firstValue, (MainVm) this.secondValue, (Composer) first, ((Integer) second).intValue());
            case 11:
                return AboutScreenKt.d((DestinationsNavigator) this.firstValue, (AboutVm) this.secondValue, (Composer) first, ((Integer) second).intValue());
            case 12:
                Composer composer10 = (Composer) first;
                ((Integer) second).intValue();
                // Modes 12 and 13 each call a default override object on its matching override
                // scope, with a fixed flag of 1.
                DefaultNavigationBarOverride defaultNavigationBarOverride = (DefaultNavigationBarOverride) this.firstValue;
                NavigationBarOverrideScope navigationBarOverrideScope = (NavigationBarOverrideScope) this.secondValue;
                defaultNavigationBarOverride.a(navigationBarOverrideScope, composer10, RecomposeScopeImplKt.a(1));
                return unit;
            case 13:
                Composer composer11 = (Composer) first;
                ((Integer) second).intValue();
                DefaultSingleRowTopAppBarOverride defaultSingleRowTopAppBarOverride = (DefaultSingleRowTopAppBarOverride) this.firstValue;
                SingleRowTopAppBarOverrideScope singleRowTopAppBarOverrideScope = (SingleRowTopAppBarOverrideScope) this.secondValue;
                defaultSingleRowTopAppBarOverride.a(singleRowTopAppBarOverrideScope, composer11, RecomposeScopeImplKt.a(1));
                return unit;
            case 14:
                Composer composer12 = (Composer) first;
                ((Integer) second).intValue();
                // Mode 14 passes a TextStyle and a composable Function2 to TextKt.a.
                TextKt.a((TextStyle) this.firstValue, (Function2) this.secondValue, composer12, RecomposeScopeImplKt.a(1));
                return unit;
            default:
                RememberManager rememberManager = (RememberManager) this.firstValue;
                SlotWriter slotWriter = (SlotWriter) this.secondValue;
                int intValue = ((Integer) first).intValue();
                Object slot = second;
                // The instanceof checks run in this order. A ComposeNodeLifecycleCallback is
                // handed only to the dispatcher's f field. A ReusableRememberObserverHolder gets
                // no action at all. Any slot value matching none of the four types also falls
                // through, and only Unit is returned.
                if (slot instanceof ComposeNodeLifecycleCallback) {
                    ((RememberEventDispatcher) rememberManager).f.b((ComposeNodeLifecycleCallback) slot);
                } else if (!(slot instanceof ReusableRememberObserverHolder)) {
                    if (slot instanceof RememberObserverHolder) {
                        // ComposerImplKt.d runs with the writer, slot index and value before the
                        // holder goes to the dispatcher's e. The same call also comes before d on
                        // a RecomposeScopeImpl below.
                        ComposerImplKt.d(slotWriter, intValue, slot);
                        ((RememberEventDispatcher) rememberManager).e((RememberObserverHolder) slot);
                    } else if (slot instanceof RecomposeScopeImpl) {
                        ComposerImplKt.d(slotWriter, intValue, slot);
                        ((RecomposeScopeImpl) slot).d();
                    }
                }
                return unit;
        }
    }
}
