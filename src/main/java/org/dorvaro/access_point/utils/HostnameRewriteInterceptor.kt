package org.dorvaro.access_point.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the front host: DNS, the connection and TLS go to frontHost.
 */
class HostnameRewriteInterceptor(private val frontHost: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().host(frontHost).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
