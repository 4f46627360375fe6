/*
 * Supplies an OkHttpClient from AppModule.INSTANCE.providePlainOkHttpClient. That method needs no
 * inputs, unlike the other client factories here, which take settings, encryption and analytics
 * objects.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidePlainOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return providePlainOkHttpClient();
  }

  public static AppModule_ProvidePlainOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient providePlainOkHttpClient() {
    OkHttpClient client = AppModule.INSTANCE.providePlainOkHttpClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  /**
   * The JVM builds INSTANCE when this class is first touched, which create() does.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvidePlainOkHttpClientFactory INSTANCE = new AppModule_ProvidePlainOkHttpClientFactory();

    private InstanceHolder() {}
  }
}
