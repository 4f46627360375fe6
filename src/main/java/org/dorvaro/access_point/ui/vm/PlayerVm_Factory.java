/*
 * Dagger factory that builds a new PlayerVm on each get() from four providers: saved state handle,
 * repository, player manager and analytics. create() only stores the providers, and get() fetches
 * one value from each and passes them to newInstance(). Code holding ready values can call
 * newInstance() directly.
 */
package org.dorvaro.access_point.ui.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.dorvaro.access_point.repo.AppRepo;
import org.dorvaro.access_point.utils.AppAnalytics;
import org.dorvaro.access_point.utils.ExoPlayerManager;

public final class PlayerVm_Factory implements Factory<PlayerVm> {
    /**
     * Fields are declared alphabetically, while the constructor, create() and newInstance() take
     * state handle, repo, player manager and analytics in that order. Match the arguments by type
     * when editing.
     */
    private final Provider<AppAnalytics> analyticsProvider;
    private final Provider<ExoPlayerManager> playerManagerProvider;
    private final Provider<AppRepo> repoProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private PlayerVm_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<AppRepo> repoProvider, Provider<ExoPlayerManager> playerManagerProvider, Provider<AppAnalytics> analyticsProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.repoProvider = repoProvider;
        this.playerManagerProvider = playerManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PlayerVm get() {
        // Each provider is asked once per call, in the order PlayerVm's constructor takes its
        // arguments, so one call does not share values with another.
        return newInstance((SavedStateHandle) this.savedStateHandleProvider.get(), (AppRepo) this.repoProvider.get(), (ExoPlayerManager) this.playerManagerProvider.get(), (AppAnalytics) this.analyticsProvider.get());
    }

    public static PlayerVm_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<AppRepo> repoProvider, Provider<ExoPlayerManager> playerManagerProvider, Provider<AppAnalytics> analyticsProvider) {
        return new PlayerVm_Factory(savedStateHandleProvider, repoProvider, playerManagerProvider, analyticsProvider);
    }

    public static PlayerVm newInstance(SavedStateHandle savedStateHandle, AppRepo appRepo, ExoPlayerManager exoPlayerManager, AppAnalytics appAnalytics) {
        return new PlayerVm(savedStateHandle, appRepo, exoPlayerManager, appAnalytics);
    }
}
