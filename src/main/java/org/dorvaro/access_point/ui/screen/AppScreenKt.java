/*
 * Composes the app's root screen. It obtains an AppVm, either passed in or built through Hilt from
 * the current ViewModelStoreOwner when defaulted. It then collects vm.isDark() as state and wraps
 * a singleton content lambda in OutlineMediaTheme with that dark flag. The resolution of defaults
 * is bracketed by startDefaults and endDefaults. After each run a restart lambda is registered
 * that calls appScreenContent, which re-enters AppScreen with bit 0 of $changed set and with the
 * vm resolved in that run.
 */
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
     * Bit 1 of $default marks vm as defaulted. A defaulted vm is then resolved through Hilt from the
     * current ViewModelStoreOwner.
     */
    public static final void AppScreen(AppVm vm, Composer composer, int $changed, int $default) {
        composer.startRestartGroup(1373593446);
        int changed;
        // There is only one parameter, so its slot is bits 1 and 2 (mask 6). A slot that the
        // caller already filled is kept.
        if (($changed & 6) == 0) {
            // A defaulted vm always puts 2 in its slot, whatever changedInstance reports.
            changed = (($default & 1) == 0 && composer.changedInstance(vm) ? 4 : 2) | $changed;
        } else {
            changed = $changed;
        }
        // changed & 3 equals 2 only when bit 0 is clear and the slot says unchanged. On a restart,
        // bit 0 is set, so slot 2 gives 3 and slot 4 gives 5 & 3 = 1, and the body runs in both
        // cases.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The defaults group opened here is closed by endDefaults on every path through the
            // branches below.
            composer.startDefaults();
            // If bit 0 of $changed is set (appScreenContent always sets it) and getDefaultsInvalid() is false, the given
            // vm is kept even when $default marks it defaulted.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if (($default & 1) != 0) {
                // Default argument: obtain the view model through Hilt
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                // Without an owner there is nowhere to keep the view model, so composing fails at
                // once.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // viewModel below returns the AppVm already held by the owner, or creates one from
                // this Hilt factory and the extras chosen next.
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
                // Owners that offer no default extras fall back to CreationExtras.Empty.
                CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                vm = (AppVm) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(AppVm.class), owner, null, factory, defaultViewModelCreationExtras, composer, 0, 0);
            }
            composer.endDefaults();
            // AppScreen$lambda$0 unboxes the collected value, so an emission from isDark
            // recomposes this screen with the new theme flag. The 48 fills the content lambda's
            // slot with ones, and the flag's slot stays 0, so the theme compares the flag itself.
            ThemeKt.OutlineMediaTheme(AppScreen$lambda$0(SnapshotStateKt.collectAsState(vm.isDark(), null, composer, 0, 1)),
                    ComposableSingletons$AppScreenKt.INSTANCE.getLambda$1277864939$app_ru_versionRelease(), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The local captures the vm resolved in this run, including one just obtained through
            // Hilt. Java also needs it because vm is reassigned above.
            AppVm resolved = vm;
            scope.updateScope((c, force) -> appScreenContent(resolved, $changed, $default, c, force));
        }
    }

    public static Unit appScreenContent(AppVm vm, int $changed, int $default, Composer composer, int force) {
        return AppScreen$lambda$1(vm, $changed, $default, composer, force);
    }

    /**
     * The state must hold a non-null Boolean, because it is unboxed here.
     */
    private static final boolean AppScreen$lambda$0(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * force is ignored. Setting bit 0 in $changed makes the re-run keep this vm instead of
     * resolving the default again, unless getDefaultsInvalid reports true.
     */
    private static final Unit AppScreen$lambda$1(AppVm appVm, int $changed, int $default, Composer composer, int force) {
        AppScreen(appVm, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
