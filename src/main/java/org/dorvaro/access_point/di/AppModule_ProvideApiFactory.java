/*
 * Turns a Retrofit instance into an AccessPointApi by passing it to AppModule.INSTANCE.provideApi.
 * get() resolves the Retrofit lazily, only when an API is requested.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.dorvaro.access_point.network.AccessPointApi;

import retrofit2.Retrofit;

public final class AppModule_ProvideApiFactory implements Provider<AccessPointApi> {
  private final Provider<Retrofit> retrofitProvider;

  private AppModule_ProvideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessPointApi get() {
    // Nothing is cached here: each get() asks the Retrofit provider again and runs the module
    // method again.
    return provideApi(retrofitProvider.get());
  }

  public static AppModule_ProvideApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiFactory(retrofitProvider);
  }

  public static AccessPointApi provideApi(Retrofit retrofit) {
    AccessPointApi api = AppModule.INSTANCE.provideApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
