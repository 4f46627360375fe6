/*
 * Dagger factory that builds a new VideoPlayerVm on each get() from four providers: saved state
 * handle, repository, player manager and analytics. create() only stores the providers, and get()
 * fetches one value from each and passes them to newInstance(). Callers that already hold all four
 * values can call newInstance() directly.
 */
package org.dorvaro.access_point.ui.vm;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.dorvaro.access_point.repo.AppRepo;
import org.dorvaro.access_point.utils.AppAnalytics;
import org.dorvaro.access_point.utils.ExoPlayerManager;

public final class VideoPlayerVm_Factory implements Factory<VideoPlayerVm> {
    /**
     * Fields are listed alphabetically, but the constructor, create() and newInstance() take state
     * handle, repo, player manager and analytics in that order. Keep the arguments matched by type
     * when editing.
     */
    private final Provider<AppAnalytics> analyticsProvider;
    private final Provider<ExoPlayerManager> playerManagerProvider;
    private final Provider<AppRepo> repoProvider;
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private VideoPlayerVm_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<AppRepo> repoProvider, Provider<ExoPlayerManager> playerManagerProvider, Provider<AppAnalytics> analyticsProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.repoProvider = repoProvider;
        this.playerManagerProvider = playerManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public VideoPlayerVm get() {
        // Every provider is asked once per call, in VideoPlayerVm's constructor order, so each new
        // view model gets its own round of provider lookups.
        return newInstance((SavedStateHandle) this.savedStateHandleProvider.get(), (AppRepo) this.repoProvider.get(), (ExoPlayerManager) this.playerManagerProvider.get(), (AppAnalytics) this.analyticsProvider.get());
    }

    public static VideoPlayerVm_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<AppRepo> repoProvider, Provider<ExoPlayerManager> playerManagerProvider, Provider<AppAnalytics> analyticsProvider) {
        return new VideoPlayerVm_Factory(savedStateHandleProvider, repoProvider, playerManagerProvider, analyticsProvider);
    }

    public static VideoPlayerVm newInstance(SavedStateHandle savedStateHandle, AppRepo appRepo, ExoPlayerManager exoPlayerManager, AppAnalytics appAnalytics) {
        return new VideoPlayerVm(savedStateHandle, appRepo, exoPlayerManager, appAnalytics);
    }
}
