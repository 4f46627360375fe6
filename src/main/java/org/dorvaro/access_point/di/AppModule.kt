/*
 * Wires the app's network and service objects into Hilt's singleton component. Three OkHttp
 * flavours are exposed under @Named qualifiers, and four Retrofit instances built on them each
 * take a base URL from App.config and yield one API interface. The intercepted client, used only
 * for the main api, adds a header, host fronting and response decryption. The encrypted client,
 * used by every fallback Retrofit, keeps only the header and decryption steps. Config-backed
 * providers read App.config at injection time, so they depend on App.onCreate having set it up.
 */
package org.dorvaro.access_point.di

import android.content.Context

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.database

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.net.URL
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import org.midatra.smartproxy.data.ProxyManager
import org.midatra.smartproxy.data.outline.dafault.DefaultOutlineConfigImpl
import org.midatra.smartproxy.data.outline.dafault.DefaultOutlineProxyImpl
import org.midatra.smartproxy.domain.AppProxy
import org.dorvaro.access_point.application.App
import org.dorvaro.access_point.network.AccessPointApi
import org.dorvaro.access_point.network.AccessPointFallbackApi
import org.dorvaro.access_point.network.AdditionalHeaderRequestInterceptor
import org.dorvaro.access_point.network.DecryptionInterceptor
import org.dorvaro.access_point.network.FallbackConfig
import org.dorvaro.access_point.network.FallbackRussiaConfig
import org.dorvaro.access_point.utils.AppAnalytics
import org.dorvaro.access_point.utils.AppNotificationManager
import org.dorvaro.access_point.utils.DomainFrontingConfig
import org.dorvaro.access_point.utils.EncryptUtil
import org.dorvaro.access_point.utils.ExoPlayerManager
import org.dorvaro.access_point.utils.HostFrontingInterceptor
import org.dorvaro.access_point.utils.HostnameRewriteInterceptor
import org.dorvaro.access_point.utils.SecureLog
import org.dorvaro.access_point.utils.SettingsManager

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Only the ExoPlayerManager is scoped, one for the service and the view models; every other
 * injection builds a fresh instance, including every OkHttpClient and Retrofit.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides @Named("plain")
    fun providePlainOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }

    @Provides @Named("intercepted")
    fun provideInterceptedOkHttpClient(
        settingsManager: SettingsManager,
        encryptUtil: EncryptUtil,
        analytics: AppAnalytics
    ): OkHttpClient {
        // The config is read on each injection, so a changed config reaches only clients built
        // after the change.
        val config = App.config
        // Check public API url
        val apiUrl = config.apiURL
        // The java.net.URL constructor throws MalformedURLException for an unparsable string
        // before the elvis runs, so the fallback host only covers a null host.
        val apiHost = URL(apiUrl).host ?: run {
            SecureLog.e("API FRONTING", "Invalid API URL for ${config}.apiURL")
            "run.app"
        }

        // Mappings host to front
        val fronting = DomainFrontingConfig()
            .addFrontingPair(apiHost, config.apiFront)

        // OkHttp runs application interceptors in the order added (header, hostname rewrite,
        // decryption) and the network interceptor only after all of them, once a connection is
        // chosen. HostFrontingInterceptor therefore sees the request as HostnameRewriteInterceptor
        // left it. Responses travel back in reverse, so DecryptionInterceptor handles the body
        // before the header and rewrite interceptors see it.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(AdditionalHeaderRequestInterceptor(settingsManager)) // App custom header
            // Network Interceptor - rewrite IP/port for current host
            .addNetworkInterceptor(HostFrontingInterceptor(fronting, apiHost))
            // Interceptor - rewrite hostname to the front
            .addInterceptor(HostnameRewriteInterceptor(config.apiFront))
            // Interceptor - decrypt response
            .addInterceptor(DecryptionInterceptor(encryptUtil, analytics))

        return clientBuilder
            .build()
    }

    @Provides @Named("encrypted")
    fun provideEncryptedOkHttpClient(
        settingsManager: SettingsManager,
        encryptUtil: EncryptUtil,
        analytics: AppAnalytics
    ): OkHttpClient {
        // Same header and decryption steps as the intercepted client but with no fronting, so
        // requests go to the host of each fallback base URL as written.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(AdditionalHeaderRequestInterceptor(settingsManager))
            // Interceptor - decrypt response
            .addInterceptor(DecryptionInterceptor(encryptUtil, analytics))

        return clientBuilder
            .build()
    }

    /**
     * Retrofit.Builder.baseUrl rejects a URL whose path does not end in '/', so apiURL must keep
     * that form or build throws IllegalArgumentException.
     */
    @Provides @Named("api")
    fun provideRetrofit(@Named("intercepted") okHttpClient: OkHttpClient): Retrofit {
        val baseUrl = App.config.apiURL

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The three fallback Retrofits differ only in base URL, and each gets its own encrypted client
     * instance because that provider is unscoped.
     */
    @Provides @Named("fallback")
    fun provideFallbackRetrofit(@Named("encrypted") okHttpClient: OkHttpClient): Retrofit {
        val baseUrl = App.config.fallbackURL

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides @Named("fallbackRussia")
    fun provideFallbackRussiaRetrofit(@Named("encrypted") okHttpClient: OkHttpClient): Retrofit {
        val baseUrl = App.config.fallbackRussiaURL

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides @Named("fallbackApi")
    fun provideFallbackApiRetrofit(@Named("encrypted") okHttpClient: OkHttpClient): Retrofit {
        val baseUrl = App.config.apiFallbackURL

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    fun provideApi(@Named("api") retrofit: Retrofit): AccessPointApi {
        return retrofit.create(AccessPointApi::class.java)
    }

    @Provides
    fun provideFallback(@Named("fallback") retrofit: Retrofit): FallbackConfig {
        return retrofit.create(FallbackConfig::class.java)
    }

    @Provides
    fun provideFallbackRussia(@Named("fallbackRussia") retrofit: Retrofit): FallbackRussiaConfig {
        return retrofit.create(FallbackRussiaConfig::class.java)
    }

    /**
     * Unlike AccessPointApi, this interface runs over apiFallbackURL with the encrypted client, so
     * its calls skip host fronting.
     */
    @Provides
    fun provideFallbackApi(@Named("fallbackApi") retrofit: Retrofit): AccessPointFallbackApi {
        return retrofit.create(AccessPointFallbackApi::class.java)
    }

    /**
     * Each injection gets a new AppAnalytics wrapper, but FirebaseAnalytics.getInstance returns
     * the process-wide instance, so all wrappers log to the same one.
     */
    @Provides
    fun provideAnalytics(@ApplicationContext context: Context): AppAnalytics {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        return AppAnalytics(firebaseAnalytics)
    }

    @Provides
    fun provideNotificationManager(@ApplicationContext context: Context): AppNotificationManager {
        return AppNotificationManager(context)
    }

    /**
     * Built from config.negroni at injection time; the intercepted and encrypted clients each
     * receive an EncryptUtil made this way.
     */
    @Provides
    fun provideEncryptUtil(): EncryptUtil {
        val config = App.config
        return EncryptUtil(config.negroni)
    }

    @Provides
    fun provideFirebaseDb() : DatabaseReference {
        // Each injection resolves a fresh reference to the root of the configured realtime
        // database.
        return Firebase.database.getReferenceFromUrl("https://project-rtdb.example/")
    }

    @Provides
    fun provideThemePreferences(@ApplicationContext context: Context) : SettingsManager {
        return SettingsManager(context)
    }

    @Provides
    fun provideProxy(): AppProxy {
        return DefaultOutlineProxyImpl(DefaultOutlineConfigImpl(""))
    }

    /**
     * ProxyManager wraps whichever AppProxy Hilt supplies, which is a new DefaultOutlineProxyImpl
     * on each injection because neither provider is scoped.
     */
    @Provides
    fun provideProxyManager(proxy: AppProxy): ProxyManager {
        return ProxyManager(proxy)
    }

    /**
     * The AppAnalytics passed here is the one injected when this singleton is first created, and
     * it is kept for the app's lifetime.
     */
    @Provides @Singleton
    fun provideExoPlayerManager(
        @ApplicationContext context: Context,
        analytics: AppAnalytics
    ): ExoPlayerManager {
        return ExoPlayerManager(context, analytics)
    }
}
