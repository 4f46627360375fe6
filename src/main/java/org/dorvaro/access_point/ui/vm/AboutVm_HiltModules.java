/*
 * Registers AboutVm with Hilt's view-model lookup through two nested modules that share one class
 * key. BindsModule adds AboutVm to the ViewModelComponent map of ViewModel bindings. KeyModule
 * adds the same key to the ActivityRetainedComponent key set of view models Hilt may create.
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

@OriginatingElement(topLevelClass = AboutVm.class)
public final class AboutVm_HiltModules {

    private AboutVm_HiltModules() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }

        // Abstract with no body: @Binds makes Dagger expose the injected AboutVm under the
        // ViewModel type in the map.
        @Binds
        @IntoMap
        @LazyClassKey(AboutVm.class)
        @HiltViewModelMap
        public abstract ViewModel binds(AboutVm vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        // The Boolean is fixed at true; the entry's key is the AboutVm class.
        @Provides
        @IntoMap
        @LazyClassKey(AboutVm.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
