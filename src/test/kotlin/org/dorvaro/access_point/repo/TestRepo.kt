package org.dorvaro.access_point.repo

import org.dorvaro.access_point.network.AccessPointApi
import org.dorvaro.access_point.network.AccessPointFallbackApi
import org.dorvaro.access_point.network.FallbackConfig
import org.dorvaro.access_point.network.FallbackRussiaConfig
import org.dorvaro.access_point.utils.AppAnalytics
import org.midatra.smartproxy.data.ProxyManager
import retrofit2.Retrofit

/** An AppRepo whose four APIs all call baseUrl, as AppModule wires it apart from the clients. */
fun testRepo(baseUrl: String, proxies: ProxyManager, analytics: AppAnalytics): AppRepo =
    Retrofit.Builder().baseUrl(baseUrl).build().let {
        AppRepo(it.create(AccessPointApi::class.java), it.create(AccessPointFallbackApi::class.java),
            it.create(FallbackConfig::class.java), it.create(FallbackRussiaConfig::class.java), proxies, analytics)
    }
