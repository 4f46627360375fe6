/*
 * Supplies an AppAnalytics built from an Android Context. get() pulls a Context from the stored
 * provider and hands it to the static provideAnalytics, which delegates to AppModule.INSTANCE and
 * rejects a null result.
 */
package org.dorvaro.access_point.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.dorvaro.access_point.utils.AppAnalytics;

public final class AppModule_ProvideAnalyticsFactory implements Provider<AppAnalytics> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppAnalytics get() {
    return provideAnalytics(contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsFactory(contextProvider);
  }

  public static AppAnalytics provideAnalytics(Context context) {
    AppAnalytics analytics = AppModule.INSTANCE.provideAnalytics(context);
    // Dagger's check throws a NullPointerException if the module method returned null, so callers
    // never receive null from this factory.
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
