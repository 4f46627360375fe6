/*
 * Builds the OkHttpClient that AppModule.INSTANCE.provideEncryptedOkHttpClient creates from three
 * collaborators: a SettingsManager, an EncryptUtil and an AppAnalytics. create() stores one
 * provider for each, and get() resolves all three and passes them to the static method, which
 * refuses a null client. The static method can also be called directly with ready objects,
 * skipping the providers.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import org.dorvaro.access_point.utils.AppAnalytics;
import org.dorvaro.access_point.utils.EncryptUtil;
import org.dorvaro.access_point.utils.SettingsManager;

public final class AppModule_ProvideEncryptedOkHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<SettingsManager> managerProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  private AppModule_ProvideEncryptedOkHttpClientFactory(
      Provider<SettingsManager> managerProvider, Provider<EncryptUtil> encryptUtilProvider,
      Provider<AppAnalytics> analyticsProvider) {
    this.managerProvider = managerProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the settings provider runs first, then
    // encryption, then analytics; an exception in one stops the later ones from being asked.
    return provideEncryptedOkHttpClient(managerProvider.get(), encryptUtilProvider.get(), analyticsProvider.get());
  }

  public static AppModule_ProvideEncryptedOkHttpClientFactory create(
      Provider<SettingsManager> managerProvider, Provider<EncryptUtil> encryptUtilProvider,
      Provider<AppAnalytics> analyticsProvider) {
    return new AppModule_ProvideEncryptedOkHttpClientFactory(managerProvider, encryptUtilProvider, analyticsProvider);
  }

  public static OkHttpClient provideEncryptedOkHttpClient(SettingsManager manager,
      EncryptUtil encryptUtil, AppAnalytics analytics) {
    OkHttpClient client = AppModule.INSTANCE.provideEncryptedOkHttpClient(manager, encryptUtil, analytics);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
