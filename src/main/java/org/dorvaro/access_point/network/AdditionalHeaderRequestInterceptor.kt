/*
 * Adds theme and app-version headers to every outgoing request, reading the dark-theme setting
 * once per request before passing the rebuilt request on.
 */
package org.dorvaro.access_point.network

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.dorvaro.access_point.BuildConfig
import org.dorvaro.access_point.utils.SettingsManager

class AdditionalHeaderRequestInterceptor(
    private val settingsManager: SettingsManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Blocks the OkHttp thread until the setting's first value arrives; an empty flow or a
        // null value both give light.
        val isDarkTheme = runBlocking { settingsManager.isDarkTheme().firstOrNull() == true }
        val theme = if (isDarkTheme) "dark" else "light"
        val request = original.newBuilder()
            .addHeader("X-Theme", theme)
            .addHeader("X-Android-Version", BuildConfig.VERSION_NAME)
            .build()

        return chain.proceed(request)
    }
}
