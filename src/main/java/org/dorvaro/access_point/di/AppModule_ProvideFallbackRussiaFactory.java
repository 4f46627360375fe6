/*
 * Supplies a FallbackRussiaConfig by handing a Retrofit to
 * AppModule.INSTANCE.provideFallbackRussia. It follows the same path as the other Retrofit-based
 * factories here: create() keeps the Retrofit provider, get() resolves it, and the static method
 * checks the result for null.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.dorvaro.access_point.network.FallbackRussiaConfig;

import retrofit2.Retrofit;

public final class AppModule_ProvideFallbackRussiaFactory implements Provider<FallbackRussiaConfig> {
  private final Provider<Retrofit> retrofitProvider;

  private AppModule_ProvideFallbackRussiaFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FallbackRussiaConfig get() {
    // Each call resolves the Retrofit again and reruns the module method.
    return provideFallbackRussia(retrofitProvider.get());
  }

  public static AppModule_ProvideFallbackRussiaFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFallbackRussiaFactory(retrofitProvider);
  }

  public static FallbackRussiaConfig provideFallbackRussia(Retrofit retrofit) {
    FallbackRussiaConfig config = AppModule.INSTANCE.provideFallbackRussia(retrofit);
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
