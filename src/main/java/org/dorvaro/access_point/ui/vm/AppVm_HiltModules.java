/*
 * Registers AppVm with Hilt's view-model lookup through two nested modules keyed by the same
 * class. BindsModule puts AppVm into the ViewModelComponent map of ViewModel bindings. KeyModule
 * puts the matching key into the ActivityRetainedComponent key set of view models Hilt may create.
 */
package org.dorvaro.access_point.ui.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = AppVm.class)
public final class AppVm_HiltModules {

    private AppVm_HiltModules() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }

        // Dagger generates the body; the injected AppVm is exposed under the ViewModel type.
        @Binds
        @IntoMap
        @LazyClassKey(AppVm.class)
        @HiltViewModelMap
        public abstract ViewModel binds(AppVm vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        // The value is always true; the entry's key, AppVm's class, is what registers it.
        @Provides
        @IntoMap
        @LazyClassKey(AppVm.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
