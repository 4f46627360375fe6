/*
 * Supplies an ExoPlayerManager made by AppModule.INSTANCE from a Context and an AppAnalytics. The
 * factory holds a provider for each input. get() resolves the Context before the analytics object
 * and passes both to provideExoPlayerManager, which throws instead of returning null.
 */
package org.dorvaro.access_point.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.dorvaro.access_point.utils.AppAnalytics;
import org.dorvaro.access_point.utils.ExoPlayerManager;

public final class AppModule_ProvideExoPlayerManagerFactory implements Provider<ExoPlayerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  private AppModule_ProvideExoPlayerManagerFactory(Provider<Context> contextProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ExoPlayerManager get() {
    // Both dependencies are fetched again on every call, so whether this manager shares an
    // analytics instance with other objects depends on the provider given to create().
    return provideExoPlayerManager(contextProvider.get(), analyticsProvider.get());
  }

  public static AppModule_ProvideExoPlayerManagerFactory create(
      Provider<Context> contextProvider, Provider<AppAnalytics> analyticsProvider) {
    return new AppModule_ProvideExoPlayerManagerFactory(contextProvider, analyticsProvider);
  }

  public static ExoPlayerManager provideExoPlayerManager(Context context, AppAnalytics analytics) {
    ExoPlayerManager manager = AppModule.INSTANCE.provideExoPlayerManager(context, analytics);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
