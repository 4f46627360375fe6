/*
 * Replaces each successful response body with its decrypted bytes, passing error or bodiless
 * responses through unchanged; a decryption failure is logged to analytics and rethrown as
 * IOException.
 */
package org.dorvaro.access_point.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.EncryptUtil

/**
 * Decrypts the body of successful OkHttp responses.
 */
class DecryptionInterceptor(
    private val _encryptUtil: EncryptUtil,
    private val _analytics: AppAnalytics
) : Interceptor {

    private fun logEvent(ex: Exception) {
        // Report the failure without exposing the secret key
        _analytics.logInvalidDecode(ex.message, "")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())

        if (!response.isSuccessful) return response
        val body = response.body ?: return response

        // Reads and consumes the whole body, so the response must be rebuilt with a fresh body.
        val encryptedBytes = body.bytes()
        return try {
            val decrypted = _encryptUtil.decrypt(encryptedBytes)

            response.newBuilder()
                .body(decrypted.toResponseBody(response.body?.contentType()))
                .build()

        }catch (ex: Exception){
            logEvent(ex)
            // An IOException makes OkHttp fail the call instead of returning undecrypted data.
            throw IOException("Incoming stream processing error")
        }
    }
}
