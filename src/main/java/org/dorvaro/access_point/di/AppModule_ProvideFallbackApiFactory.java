/*
 * Turns a Retrofit into an AccessPointFallbackApi through AppModule.INSTANCE.provideFallbackApi.
 * The Retrofit it gets is fixed by the provider passed to create(). This factory accepts any
 * Provider<Retrofit> and does not choose among the several Retrofit factories in this package.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.dorvaro.access_point.network.AccessPointFallbackApi;

import retrofit2.Retrofit;

public final class AppModule_ProvideFallbackApiFactory implements Provider<AccessPointFallbackApi> {
  private final Provider<Retrofit> retrofitProvider;

  private AppModule_ProvideFallbackApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessPointFallbackApi get() {
    return provideFallbackApi(retrofitProvider.get());
  }

  public static AppModule_ProvideFallbackApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFallbackApiFactory(retrofitProvider);
  }

  public static AccessPointFallbackApi provideFallbackApi(Retrofit retrofit) {
    AccessPointFallbackApi api = AppModule.INSTANCE.provideFallbackApi(retrofit);
    // A null API from the module ends in a NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
