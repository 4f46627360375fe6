package org.dorvaro.access_point.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor: a request that goes to apiHost's front (config's fronting map) carries apiHost in its Host
 * header, so the front passes it on to the real API. Ignored hosts are left as they are.
 */
class HostFrontingInterceptor(
    private val config: DomainFrontingConfig,
    private val apiHost: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val front = config.getFrontingMap()[apiHost]
        if (front == null || request.url.host != front || apiHost in config.getIgnoredHosts()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Host", apiHost).build())
    }
}
