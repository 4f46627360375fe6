/*
 * Builds the OkHttpClient that AppModule.INSTANCE.provideInterceptedOkHttpClient makes from a
 * SettingsManager, an EncryptUtil and an AppAnalytics. It takes the same three inputs as the
 * encrypted-client factory but calls a different module method, so any difference between the two
 * clients comes from AppModule. create() keeps the providers, and get() resolves them and forwards
 * them.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import org.dorvaro.access_point.utils.AppAnalytics;
import org.dorvaro.access_point.utils.EncryptUtil;
import org.dorvaro.access_point.utils.SettingsManager;

public final class AppModule_ProvideInterceptedOkHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<SettingsManager> managerProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  private AppModule_ProvideInterceptedOkHttpClientFactory(
      Provider<SettingsManager> managerProvider, Provider<EncryptUtil> encryptUtilProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.managerProvider = managerProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are queried left to right on every call. The static method throws rather
    // than return a null client.
    return provideInterceptedOkHttpClient(managerProvider.get(), encryptUtilProvider.get(), analyticsProvider.get());
  }

  public static AppModule_ProvideInterceptedOkHttpClientFactory create(
      Provider<SettingsManager> managerProvider, Provider<EncryptUtil> encryptUtilProvider,
      Provider<AppAnalytics> analyticsProvider) {
    return new AppModule_ProvideInterceptedOkHttpClientFactory(managerProvider, encryptUtilProvider, analyticsProvider);
  }

  public static OkHttpClient provideInterceptedOkHttpClient(SettingsManager manager,
      EncryptUtil encryptUtil, AppAnalytics analytics) {
    OkHttpClient client = AppModule.INSTANCE.provideInterceptedOkHttpClient(manager, encryptUtil, analytics);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
