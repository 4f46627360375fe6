/*
 * Builds the Retrofit that AppModule.INSTANCE.provideFallbackApiRetrofit derives from an
 * OkHttpClient. Several factories here produce OkHttpClient values, and which one feeds this
 * Retrofit depends on the provider handed to create().
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideFallbackApiRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private AppModule_ProvideFallbackApiRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched and the module method rerun on every get(), because this class keeps
    // no Retrofit of its own.
    return provideFallbackApiRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideFallbackApiRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideFallbackApiRetrofitFactory(clientProvider);
  }

  public static Retrofit provideFallbackApiRetrofit(OkHttpClient client) {
    Retrofit retrofit = AppModule.INSTANCE.provideFallbackApiRetrofit(client);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
