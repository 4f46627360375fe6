/*
 * Supplies the AppProxy returned by AppModule.INSTANCE.provideProxy. That method takes no inputs,
 * so create() always returns the single shared factory in InstanceHolder.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.midatra.smartproxy.domain.AppProxy;

public final class AppModule_ProvideProxyFactory implements Provider<AppProxy> {
  @Override
  public AppProxy get() {
    return provideProxy();
  }

  public static AppModule_ProvideProxyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppProxy provideProxy() {
    AppProxy proxy = AppModule.INSTANCE.provideProxy();
    // A null AppProxy from the module throws here.
    Preconditions.checkNotNullFromProvides(proxy);
    return proxy;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideProxyFactory INSTANCE = new AppModule_ProvideProxyFactory();

    private InstanceHolder() {}
  }
}
