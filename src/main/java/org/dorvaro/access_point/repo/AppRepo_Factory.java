/*
 * Builds AppRepo for Dagger from six providers: the primary API, its fallback API, two static-file
 * configs, a ProxyManager and analytics. create stores the providers. get resolves each one and
 * passes the results to newInstance, which calls the AppRepo constructor. Nothing is resolved
 * until get runs, and each get call constructs a new AppRepo from whatever the providers return at
 * that moment.
 */
package org.dorvaro.access_point.repo;

import dagger.internal.Provider;

import org.midatra.smartproxy.data.ProxyManager;
import org.dorvaro.access_point.network.AccessPointApi;
import org.dorvaro.access_point.network.AccessPointFallbackApi;
import org.dorvaro.access_point.network.FallbackConfig;
import org.dorvaro.access_point.network.FallbackRussiaConfig;
import org.dorvaro.access_point.utils.AppAnalytics;

/**
 * The constructor is private, so instances come only from create.
 */
@SuppressWarnings("unchecked")
public final class AppRepo_Factory implements Provider<AppRepo> {
  /**
   * The provider fields are fixed at construction and are read only in get.
   */
  private final Provider<AccessPointApi> _apiProvider;

  private final Provider<AccessPointFallbackApi> _fallbackApiProvider;

  private final Provider<FallbackConfig> _fallbackProvider;

  private final Provider<FallbackRussiaConfig> _fallbackRussiaProvider;

  private final Provider<ProxyManager> _proxyManagerProvider;

  private final Provider<AppAnalytics> _analyticsProvider;

  private AppRepo_Factory(Provider<AccessPointApi> _apiProvider,
      Provider<AccessPointFallbackApi> _fallbackApiProvider,
      Provider<FallbackConfig> _fallbackProvider,
      Provider<FallbackRussiaConfig> _fallbackRussiaProvider,
      Provider<ProxyManager> _proxyManagerProvider,
      Provider<AppAnalytics> _analyticsProvider) {
    this._apiProvider = _apiProvider;
    this._fallbackApiProvider = _fallbackApiProvider;
    this._fallbackProvider = _fallbackProvider;
    this._fallbackRussiaProvider = _fallbackRussiaProvider;
    this._proxyManagerProvider = _proxyManagerProvider;
    this._analyticsProvider = _analyticsProvider;
  }

  /**
   * Providers are resolved in constructor-parameter order. A provider that throws stops
   * construction before any AppRepo exists.
   */
  @Override
  public AppRepo get() {
    return newInstance(_apiProvider.get(), _fallbackApiProvider.get(), _fallbackProvider.get(), _fallbackRussiaProvider.get(), _proxyManagerProvider.get(), _analyticsProvider.get());
  }

  /**
   * Arguments are stored as given without null checks, so a null provider fails only later, when
   * get is called.
   */
  public static AppRepo_Factory create(Provider<AccessPointApi> _apiProvider,
      Provider<AccessPointFallbackApi> _fallbackApiProvider,
      Provider<FallbackConfig> _fallbackProvider,
      Provider<FallbackRussiaConfig> _fallbackRussiaProvider,
      Provider<ProxyManager> _proxyManagerProvider, Provider<AppAnalytics> _analyticsProvider) {
    return new AppRepo_Factory(_apiProvider, _fallbackApiProvider, _fallbackProvider, _fallbackRussiaProvider, _proxyManagerProvider, _analyticsProvider);
  }

  /**
   * Builds an AppRepo directly from already resolved objects, bypassing the providers, and get
   * delegates here so both paths share one constructor call.
   */
  public static AppRepo newInstance(AccessPointApi _api, AccessPointFallbackApi _fallbackApi,
      FallbackConfig _fallback, FallbackRussiaConfig _fallbackRussia, ProxyManager _proxyManager,
      AppAnalytics _analytics) {
    return new AppRepo(_api, _fallbackApi, _fallback, _fallbackRussia, _proxyManager, _analytics);
  }
}
