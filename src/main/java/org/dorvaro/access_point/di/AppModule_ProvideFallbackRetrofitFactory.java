/*
 * Supplies the Retrofit that AppModule.INSTANCE.provideFallbackRetrofit builds from an
 * OkHttpClient. get() fetches the client from the stored provider and forwards it, and the static
 * method rejects a null result.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideFallbackRetrofitFactory implements Provider<Retrofit> {
  /**
   * Kept as a provider rather than a client, so no OkHttpClient is requested until get() runs.
   */
  private final Provider<OkHttpClient> clientProvider;

  private AppModule_ProvideFallbackRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideFallbackRetrofit(clientProvider.get());
  }

  public static AppModule_ProvideFallbackRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideFallbackRetrofitFactory(clientProvider);
  }

  public static Retrofit provideFallbackRetrofit(OkHttpClient client) {
    Retrofit retrofit = AppModule.INSTANCE.provideFallbackRetrofit(client);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
