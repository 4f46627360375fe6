/*
 * Dagger factory that builds a new AboutVm on each get() by asking its two providers for a
 * SavedStateHandle and a SettingsManager. create() only stores the providers, and get() hands the
 * values to newInstance(). Callers that already hold both values can call newInstance() directly.
 */
package org.dorvaro.access_point.ui.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.dorvaro.access_point.utils.SettingsManager;

public final class AboutVm_Factory implements Factory<AboutVm> {
    private final Provider<SavedStateHandle> stateHandleProvider;
    private final Provider<SettingsManager> settingsManagerProvider;

    private AboutVm_Factory(Provider<SavedStateHandle> stateHandleProvider, Provider<SettingsManager> settingsManagerProvider) {
        this.stateHandleProvider = stateHandleProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public AboutVm get() {
        // Each provider's get() runs anew on every call, in the order AboutVm's constructor takes
        // its arguments.
        return newInstance((SavedStateHandle) this.stateHandleProvider.get(), (SettingsManager) this.settingsManagerProvider.get());
    }

    public static AboutVm_Factory create(Provider<SavedStateHandle> stateHandleProvider, Provider<SettingsManager> settingsManagerProvider) {
        return new AboutVm_Factory(stateHandleProvider, settingsManagerProvider);
    }

    public static AboutVm newInstance(SavedStateHandle stateHandle, SettingsManager settingsManager) {
        return new AboutVm(stateHandle, settingsManager);
    }
}
