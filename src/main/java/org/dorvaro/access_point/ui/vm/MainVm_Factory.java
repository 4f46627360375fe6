/*
 * Dagger factory that builds a new MainVm on each get() from four providers: repository,
 * analytics, saved state handle and settings manager. create() only stores the providers, and
 * get() fetches one value from each and passes them to newInstance(). Callers with ready values
 * can call newInstance() directly.
 */
package org.dorvaro.access_point.ui.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.dorvaro.access_point.repo.AppRepo;
import org.dorvaro.access_point.utils.AppAnalytics;
import org.dorvaro.access_point.utils.SettingsManager;

public final class MainVm_Factory implements Factory<MainVm> {
    /**
     * Fields are listed alphabetically, but the constructor, create() and newInstance() all take
     * repo, analytics, state handle and settings in that order. Keep arguments matched by type
     * when editing.
     */
    private final Provider<AppAnalytics> analyticsProvider;
    private final Provider<AppRepo> repoProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    private final Provider<SettingsManager> settingsManagerProvider;

    private MainVm_Factory(Provider<AppRepo> repoProvider, Provider<AppAnalytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<SettingsManager> settingsManagerProvider) {
        this.repoProvider = repoProvider;
        this.analyticsProvider = analyticsProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    @Override
    public MainVm get() {
        // The providers are asked in MainVm's constructor order, each once per call.
        return newInstance((AppRepo) this.repoProvider.get(), (AppAnalytics) this.analyticsProvider.get(), (SavedStateHandle) this.savedStateHandleProvider.get(), (SettingsManager) this.settingsManagerProvider.get());
    }

    public static MainVm_Factory create(Provider<AppRepo> repoProvider, Provider<AppAnalytics> analyticsProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<SettingsManager> settingsManagerProvider) {
        return new MainVm_Factory(repoProvider, analyticsProvider, savedStateHandleProvider, settingsManagerProvider);
    }

    public static MainVm newInstance(AppRepo appRepo, AppAnalytics appAnalytics, SavedStateHandle savedStateHandle, SettingsManager settingsManager) {
        return new MainVm(appRepo, appAnalytics, savedStateHandle, settingsManager);
    }
}
