/*
 * Dagger factory that builds a new AppVm on each get() from the SettingsManager its provider
 * returns. create() wraps the provider, and newInstance() builds one directly from a given value.
 */
package org.dorvaro.access_point.ui.vm;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.dorvaro.access_point.utils.SettingsManager;

public final class AppVm_Factory implements Factory<AppVm> {
    private final Provider<SettingsManager> settingsManagerProvider;

    private AppVm_Factory(Provider<SettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public AppVm get() {
        // The provider is asked on every get(), so AppVm receives whatever instance that binding's
        // scope yields.
        return newInstance((SettingsManager) this.settingsManagerProvider.get());
    }

    public static AppVm_Factory create(Provider<SettingsManager> settingsManagerProvider) {
        return new AppVm_Factory(settingsManagerProvider);
    }

    public static AppVm newInstance(SettingsManager settingsManager) {
        return new AppVm(settingsManager);
    }
}
