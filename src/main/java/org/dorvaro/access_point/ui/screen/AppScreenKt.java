package org.dorvaro.access_point.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.dorvaro.access_point.ui.theme.ThemeKt;
import org.dorvaro.access_point.ui.vm.AppVm;

public final class AppScreenKt {
    /**
     * Bit 1 of i2 marks vm as defaulted. A defaulted vm is then resolved through Hilt from the
     * current ViewModelStoreOwner.
     */
    public static final void AppScreen(AppVm vm, Composer composer, int i, int i2) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1373593446);
        int changed;
        if ((i & 6) == 0) {
            // A defaulted vm always puts 2 in its slot, whatever changedInstance reports.
            changed = ((i2 & 1) == 0 && composerImpl.changedInstance(vm) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // (changed & 3) is 2 only when bit 0 is clear and bit 1 is set, that is, when vm's slot
        // took the value 2.
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            composerImpl.startDefaults();
            // If bit 0 of i is set (appScreenContent always sets it) and getDefaultsInvalid() is false, the given
            // vm is kept even when i2 marks it defaulted.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                int vmDefault = i2 & 1;
            } else if ((i2 & 1) != 0) {
                // Default argument: obtain the view model through Hilt
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                // Without an owner no view model can be obtained, so composition fails here.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
                // Owners that offer no default extras fall back to CreationExtras.Empty.
                CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                vm = (AppVm) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AppVm.class), owner, null, factory, defaultViewModelCreationExtras, composerImpl, 0, 0);
            }
            composerImpl.endDefaults();
            // The theme receives isDark's current value as a boolean and the shared nav host
            // lambda as its content.
            ThemeKt.OutlineMediaTheme(AppScreen$lambda$0(SnapshotStateKt.collectAsState(vm.isDark(), null, composerImpl, 0, 1)),
                    ComposableSingletons$AppScreenKt.INSTANCE.getLambda$1277864939$app_ru_versionRelease(), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // vm is captured after any Hilt lookup, so re-entry with bit 0 set reuses the resolved
            // instance.
            AppVm resolved = vm;
            scope.updateScope((c, changed2) -> appScreenContent(resolved, i, i2, c, changed2));
        }
    }

    public static Unit appScreenContent(AppVm vm, int i, int i2, Composer composer, int i3) {
        return AppScreen$lambda$1(vm, i, i2, composer, i3);
    }

    private static final boolean AppScreen$lambda$0(State<Boolean> state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    private static final Unit AppScreen$lambda$1(AppVm appVm, int i, int i2, Composer composer, int i3) {
        AppScreen(appVm, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
