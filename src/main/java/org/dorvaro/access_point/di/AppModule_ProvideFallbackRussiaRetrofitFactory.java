/*
 * Supplies the Retrofit built by AppModule.INSTANCE.provideFallbackRussiaRetrofit from an
 * OkHttpClient. The client comes from the provider given to create(), so this factory decides
 * nothing about how the client is configured.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideFallbackRussiaRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private AppModule_ProvideFallbackRussiaRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideFallbackRussiaRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideFallbackRussiaRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideFallbackRussiaRetrofitFactory(clientProvider);
  }

  public static Retrofit provideFallbackRussiaRetrofit(OkHttpClient client) {
    Retrofit retrofit = AppModule.INSTANCE.provideFallbackRussiaRetrofit(client);
    // A null Retrofit from the module causes a NullPointerException here instead of being handed
    // on to consumers.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
