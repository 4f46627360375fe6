/*
 * Runs start-up guards and sets up the shared config when the Application is created. onCreate
 * first ends the process if the build is debuggable or the device looks rooted. It then builds
 * AppConfig, seeds it with the package name and a hash of the signing certificate, and installs
 * MultiDex. The config sits in a companion lateinit field exposed through App.config, so reading
 * it before onCreate assigns appConfig throws UninitializedPropertyAccessException. onTerminate
 * closes that same config.
 */
package org.dorvaro.access_point.application

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64

import androidx.multidex.MultiDex

import com.scottyab.rootbeer.RootBeer

import dagger.hilt.android.HiltAndroidApp

import java.security.MessageDigest

import org.dorvaro.access_point.appconfig.AppConfig
import org.dorvaro.access_point.utils.SecureLog

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    companion object {
        private const val TAG = "App"
        /**
         * Computed on every read by delegating to appConfig, so callers such as the DI providers
         * always see whatever getConfig currently returns.
         */
        val config: AppConfig.Config
            get() {
                return appConfig.getConfig()
            }
        private lateinit var appConfig: AppConfig
    }

    private fun checkDebuggable() {
        // The bit is nonzero when the installed package is marked debuggable, as debug builds are.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            SecureLog.e(TAG, "Debuggable build detected!")
            // Здесь действия: exit/crash
            handleRedAlert()
        }
    }

    private fun checkDeviceSecurity() {
        RootBeer(this).apply {
            // RootBeer logging is turned off before the isRooted check runs.
            setLogging(false)
        }.also { rootBeer ->
            if (rootBeer.isRooted) {
                // Здесь действия: exit/crash
                handleRedAlert()
            }
        }
    }

    /**
     * Hashes the first signer's certificate with SHA-256 and Base64-encodes it without line
     * breaks, so the 32-byte digest always becomes a 44-character string. API 28 and later read
     * signingInfo, older versions the deprecated signatures array, and both paths take index 0
     * only.
     */
    private fun getAppSignature(): String {
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        } else {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        }

        val signature: ByteArray? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.signingInfo?.apkContentsSigners?.get(0)?.toByteArray()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.signatures?.get(0)?.toByteArray()
        }

        return MessageDigest.getInstance("SHA-256")
            .digest(signature)
            .let { hash ->
                Base64.encodeToString(hash, Base64.NO_WRAP)
            }
    }

    /**
     * Clears the app's cache directory first, then ends the process with status 0.
     */
    private fun handleRedAlert() {
        val cacheDir = this@App.cacheDir
        cacheDir.deleteRecursively()
        System.exit(0)
        throw RuntimeException("Red Alert")
    }

    override fun onCreate() {
        super.onCreate()
        // Both guards run before the config is created, so a device that fails them exits before
        // any config setup.
        checkDebuggable()
        checkDeviceSecurity()

        appConfig = AppConfig()

        getAppSignature()

        appConfig.init(packageName, getAppSignature(), false)

        MultiDex.install(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Releases the AppConfig created in onCreate.
        appConfig.close()
    }
}
