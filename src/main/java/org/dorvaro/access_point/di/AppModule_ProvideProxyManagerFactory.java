/*
 * Supplies a ProxyManager that AppModule.INSTANCE.provideProxyManager builds around an AppProxy.
 * get() resolves the AppProxy from the stored provider and passes it on, and a null manager
 * throws.
 */
package org.dorvaro.access_point.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.midatra.smartproxy.data.ProxyManager;
import org.midatra.smartproxy.domain.AppProxy;

public final class AppModule_ProvideProxyManagerFactory implements Provider<ProxyManager> {
  private final Provider<AppProxy> proxyProvider;

  private AppModule_ProvideProxyManagerFactory(Provider<AppProxy> proxyProvider) {
    this.proxyProvider = proxyProvider;
  }

  @Override
  public ProxyManager get() {
    // The proxy is requested anew on each call, so whether managers share one AppProxy depends on
    // the provider given to create().
    return provideProxyManager(proxyProvider.get());
  }

  public static AppModule_ProvideProxyManagerFactory create(Provider<AppProxy> proxyProvider) {
    return new AppModule_ProvideProxyManagerFactory(proxyProvider);
  }

  public static ProxyManager provideProxyManager(AppProxy proxy) {
    ProxyManager manager = AppModule.INSTANCE.provideProxyManager(proxy);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
