/*
 * Supplies a FallbackConfig by passing a Retrofit to AppModule.INSTANCE.provideFallback. get()
 * resolves the Retrofit only when asked. provideFallback can also be called directly with an
 * existing Retrofit.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.dorvaro.access_point.network.FallbackConfig;

import retrofit2.Retrofit;

public final class AppModule_ProvideFallbackFactory implements Provider<FallbackConfig> {
  private final Provider<Retrofit> retrofitProvider;

  private AppModule_ProvideFallbackFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FallbackConfig get() {
    return provideFallback(retrofitProvider.get());
  }

  public static AppModule_ProvideFallbackFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFallbackFactory(retrofitProvider);
  }

  public static FallbackConfig provideFallback(Retrofit retrofit) {
    FallbackConfig config = AppModule.INSTANCE.provideFallback(retrofit);
    // Throws a NullPointerException if the module returns null for the config.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
