/*
 * Loads bundle, stream-detail and video data through a four-step chain, and switches the outbound
 * proxy through a shared ProxyManager. Each fetch first calls the primary API and logs any
 * failure. It then tries the fallback API, then the static FallbackConfig, then
 * FallbackRussiaConfig, and returns the first result that succeeds. Whichever source answers is
 * reported to AppAnalytics under its own method per data type. All network work runs on
 * Dispatchers.IO, and every request reads the token and bundle ID from App.config when it is
 * called.
 */
package org.dorvaro.access_point.repo

import java.net.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.midatra.smartproxy.data.ProxyManager
import org.midatra.smartproxy.data.outline.smart.SmartOutlineConfigImpl
import org.midatra.smartproxy.data.outline.smart.SmartOutlineProxyImpl
import org.dorvaro.access_point.application.App
import org.dorvaro.access_point.domain.AppProxyConfig
import org.dorvaro.access_point.domain.BundleResponse
import org.dorvaro.access_point.domain.ProxyType
import org.dorvaro.access_point.domain.StreamDetailResponse
import org.dorvaro.access_point.domain.VideoResponse
import org.dorvaro.access_point.domain.VideosResponse
import org.dorvaro.access_point.network.AccessPointApi
import org.dorvaro.access_point.network.AccessPointFallbackApi
import org.dorvaro.access_point.network.FallbackConfig
import org.dorvaro.access_point.network.FallbackRussiaConfig
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.SecureLog
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Injected with two Retrofit-style APIs, two config-based fallbacks, the proxy manager and
 * analytics; the class keeps no mutable state of its own beyond these collaborators.
 */
class AppRepo @Inject constructor(
    private val _api: AccessPointApi,
    private val _fallbackApi: AccessPointFallbackApi,
    private val _fallback: FallbackConfig,
    private val _fallbackRussia: FallbackRussiaConfig,
    private val _proxyManager: ProxyManager,
    private val _analytics: AppAnalytics
) {
    // The token value is kept reversed in the source.
    private val token = "Token " + "BR<,V2D{>/1}ro1gcd@^Ae-(oJ}9(2*".reversed()

    // Suspend functions

    suspend fun getBundle(): BundleResponse = withContext(Dispatchers.IO) {
        // Read once per call, so one request uses the same token and bundleID across all fallback
        // steps even if App.config changes meanwhile.
        val config = App.config
        try {
            // A primary success returns at once and skips analytics, so only non-primary outcomes
            // are ever logged as connections; HttpException is caught first only to log its status
            // code.
            return@withContext _api.getBundle(config.toekn, config.bundleID)
        } catch (e: HttpException) {
            SecureLog.e(
                "API",
                "HTTP error ${e.code()}",
                e
            )
        } catch (e: Exception) {
            SecureLog.e(
                "API",
                "Primary API error",
                e
            )
        }

        // Still holds "primary" if every later step fails, and that is the value logged before the
        // final rethrow.
        var source = "primary"
        try {
            SecureLog.d("API", "Attempting fallback API...")
            // The fallback API takes the same token and bundleID as the primary; its result is the
            // last expression of the try, so the try-expression becomes the value of withContext.
            val result = _fallbackApi.getBundle(config.toekn, config.bundleID)
            source = "fallback"
        SecureLog.d("API", "Fallback API success")
            _analytics.logBundleConnection(source)
            result
        } catch (e: Exception) {
            SecureLog.d("API", "Fallback API failed")
            // Only the static step assigns this, so the exception finally thrown is the static
            // fallback's, not the Russia one's.
            var err: Exception

            try {
                SecureLog.d("API", "Attempting static fallback...")
                val result = _fallback.getBundle(config.bundleID)
                source = "static"
        SecureLog.d("API", "Static fallback success")
                _analytics.logBundleConnection(source)
                return@withContext result
            } catch (e: Exception) {
                SecureLog.e(
                    "API",
                    "Static fallback failed",
                    e
                )
                // Keeps the static failure for the rethrow below; the fallback API's own exception
                // is shadowed by this catch's e and is not kept.
                err = e
            }

            // Reached only when the static step threw, since its success returns from withContext.
            try {
                SecureLog.d("API", "Attempting Russia fallback...")
                val result = _fallbackRussia.getBundle(config.bundleID)
                source = "russia"
                SecureLog.d("API", "Russia fallback success")
                _analytics.logBundleConnection(source)
                return@withContext result
            } catch (e: Exception) {
                SecureLog.e(
                    "API",
                    "Russia fallback also failed",
                    e
                )
            }

            // Runs only when all four sources failed; source was never reassigned, so "primary" is
            // logged here.
            _analytics.logBundleConnection(source)

            // Callers therefore see the static fallback's exception when every source is down.
            throw err
        }
    }


    /**
     * Wraps getStreamDetails and trims the stream's slots to recent and upcoming ones, sorted by
     * start time ascending.
     */
    suspend fun getDetail(uuid: String): StreamDetailResponse = withContext(Dispatchers.IO) {
        val response = getStreamDetails(uuid)
        // Slots that started within the last three hours are kept. Example: at 15:00 the limit is
        // 12:00, so a slot at 12:30 stays and one at 11:59 is dropped.
        val limit = Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3))
        // A slot with a null startDate fails the == true check and is removed; when stream or
        // slots is null, slots is left null and the response is returned as is.
        response.stream?.slots = response.stream?.slots?.filter {
            it.startDate?.after(limit) == true
        }?.sortedBy {
            it.startDate
        }
        response
    }

    /**
     * Same four-step chain as getBundle, but analytics goes to logStreamDetailConnection; the
     * static and Russia fallbacks are keyed by uuid only, without bundleID.
     */
    private suspend fun getStreamDetails(uuid: String): StreamDetailResponse =
        withContext(Dispatchers.IO) {
        val config = App.config
        try {
            return@withContext _api.getStreamDetail(config.toekn, config.bundleID, uuid)
        } catch (e: HttpException) {
            SecureLog.e(
                "API",
                "HTTP error ${e.code()}",
                e
            )
        } catch (e: Exception) {
            SecureLog.e(
                "API",
                "Primary API error",
                e
            )
        }

            // Same role as in getBundle: left as "primary" only when every fallback fails.
            var source = "primary"

        try {
            SecureLog.d("API", "Attempting fallback API...")
            val result = _fallbackApi.getStreamDetail(config.toekn, config.bundleID, uuid)
            source = "fallback"
        SecureLog.d("API", "Fallback API success")
            _analytics.logStreamDetailConnection(source)
            result
        } catch (e: Exception) {
            SecureLog.d("API", "Fallback API failed")
            var err: Exception

            try {
                SecureLog.d("API", "Attempting static fallback...")
                val result = _fallback.getStreamDetail(uuid)
                source = "static"
        SecureLog.d("API", "Static fallback success")
                _analytics.logStreamDetailConnection(source)
                return@withContext result
            } catch (e: Exception) {
                SecureLog.e(
                    "API",
                    "Static fallback failed",
                    e
                )
                err = e
            }

            try {
                SecureLog.d("API", "Attempting Russia fallback...")
                val result = _fallbackRussia.getStreamDetail(uuid)
                source = "russia"
                SecureLog.d("API", "Russia fallback success")
                _analytics.logStreamDetailConnection(source)
                return@withContext result
            } catch (e: Exception) {
                SecureLog.e(
                    "API",
                    "Russia fallback also failed",
                    e
                )
            }

            _analytics.logStreamDetailConnection(source)

            throw err
        }
    }


    /**
     * Pages default to 1. The primary API and the fallback API receive token, bundleID and page;
     * the static and Russia fallbacks get bundleID and page but no token.
     */
    suspend fun getVideos(page: Int = 1): VideosResponse = withContext(Dispatchers.IO) {
        val config = App.config
        try {
            return@withContext _api.getVideos(config.toekn, config.bundleID, page)
        } catch (e: HttpException) {
            SecureLog.e(
                "API",
                "HTTP error ${e.code()}",
                e
            )
        } catch (e: Exception) {
            SecureLog.e(
                "API",
                "Primary API error",
                e
            )
        }

        var source = "primary"

        try {
            SecureLog.d("API", "Attempting fallback API...")
            val result = _fallbackApi.getVideos(config.toekn, config.bundleID, page)
            source =  "fallback"
        SecureLog.d("API", "Fallback API success")
            _analytics.logVideosConnection(source)
            result
        } catch (e: Exception) {
            SecureLog.d("API", "Fallback API failed")
            var err: Exception

            try {
                SecureLog.d("API", "Attempting static fallback...")
                val result = _fallback.getVideos(config.bundleID, page)
                source = "static"
        SecureLog.d("API", "Static fallback success")
                _analytics.logVideosConnection( source)
                return@withContext result
            } catch (e: Exception) {
                SecureLog.e(
                    "API",
                    "Static fallback failed",
                    e
                )
                err = e
            }

            try {
                SecureLog.d("API", "Attempting Russia fallback...")
                val result = _fallbackRussia.getVideos(config.bundleID, page)
                source = "russia"
                SecureLog.d("API", "Russia fallback success")
                _analytics.logVideosConnection(source)
                return@withContext result
            } catch (e: Exception) {
                SecureLog.e(
                    "API",
                    "Russia fallback also failed",
                    e
                )
            }

            _analytics.logVideosConnection(source)

            throw err
        }
    }

    /**
     * Fetches one video by uuid with the same fallback order; the static and Russia fallbacks take
     * the uuid alone.
     */
    suspend fun getVideo(uuid: String): VideoResponse = withContext(Dispatchers.IO) {
        val config = App.config
        try {
            return@withContext _api.getVideo(config.toekn, config.bundleID, uuid)
        } catch (e: HttpException) {
            SecureLog.e(
                "API",
                "HTTP error ${e.code()}",
                e
            )
        } catch (e: Exception) {
            SecureLog.e(
                "API",
                "Primary API error",
                e
            )
        }

        var source = "primary"

        try {
            SecureLog.d("API", "Attempting fallback API...")
            val result = _fallbackApi.getVideo(config.toekn, config.bundleID, uuid)
            source = "fallback"
        SecureLog.d("API", "Fallback API success")
            _analytics.logVideoConnection(source)
            result
        } catch (e: Exception) {
            SecureLog.d("API", "Fallback API failed")
            var err: Exception

            try {
                SecureLog.d("API", "Attempting static fallback...")
                val result = _fallback.getVideo(uuid)
                source = "static"
        SecureLog.d("API", "Static fallback success")
                _analytics.logVideoConnection( source)
                return@withContext result
            } catch (e: Exception) {
                SecureLog.e(
                    "API",
                    "Static fallback failed",
                    e
                )
                err = e
            }

            try {
                SecureLog.d("API", "Attempting Russia fallback...")
                val result = _fallbackRussia.getVideo(uuid)
                source = "russia"
                SecureLog.d("API", "Russia fallback success")
                _analytics.logVideoConnection(source)
                return@withContext result
            } catch (e: Exception) {
                SecureLog.e(
                    "API",
                    "Russia fallback also failed",
                    e
                )
            }

            _analytics.logVideoConnection( source)

            throw err
        }
    }


    // Proxy management

    suspend fun updateProxyStrategy(streamUrl: String?, config: AppProxyConfig?) = withContext(Dispatchers.IO) {
        // Only the outline type yields a proxy; any other type, or a null config, gives null and
        // leaves ProxyManager untouched.
        val newProxy = when{
            config?.actualProxyType == ProxyType.outline -> {
                // Both requirements are checked only for the outline case; a missing outline block
                // or a null streamUrl throws IllegalArgumentException before any proxy is built.
                val outline = config?.outline ?: throw IllegalArgumentException("Outline configuration is required")
                // The stream URL and the outline's dns and tls settings are passed together into
                // one SmartOutlineConfigImpl, which the proxy object wraps.
                SmartOutlineProxyImpl(
                    SmartOutlineConfigImpl(
                        streamUrl ?: throw IllegalArgumentException("Stream URL is required"),
                        outline.dns,
                        outline.tls
                    )
                )
            }

            else -> null
        }

        // changeProxy is called only when a new proxy was built, so switching to a non-outline
        // type does not reset the current proxy here.
        newProxy?.let {
            _proxyManager.changeProxy(it)
        }
    }

    /**
     * Not wrapped in withContext, so it runs on the caller's dispatcher, unlike the other suspend
     * methods.
     */
    suspend fun stopProxy() = _proxyManager.stop()

    /**
     * Reads ProxyManager's current proxy on each call and does not cache it, so the value reflects
     * the latest changeProxy or stop.
     */
    fun getProxy(): Proxy = _proxyManager.proxy
    /**
     * Also read live from ProxyManager, so it matches whatever strategy the manager has selected
     * at call time.
     */
    fun getStrategyName(): String = _proxyManager.selectedStrategy
}
