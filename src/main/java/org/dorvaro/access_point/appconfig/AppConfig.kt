/*
 * Wraps a native client handle from the "appconfig" library: constructing the object creates the
 * handle, init passes package, signature and production flag to it, and getConfig reads twelve
 * string values by key once the native side reports authorization. Every public method checks the
 * handle against 0 first, so after close they return false or an empty string instead of calling
 * native code.
 */
package org.dorvaro.access_point.appconfig

/**
 * A native pointer held as a Long, where 0 means no handle or a released one.
 */
typealias AppConfigClient = Long

class AppConfig: AutoCloseable {
    companion object {
        /**
         * Loads the library once, when the class is first used, before nativeCreateClient runs for
         * the first instance.
         */
        init {
            System.loadLibrary("appconfig")
        }
    }

    data class Config(
        val key: String,
        val projectID: String,
        val appID: String,
        val bundleID: String,
        val sender: String,
        val apiURL: String,
        val apiFront: String,
        val apiFallbackURL: String,
        val fallbackURL: String,
        val fallbackRussiaURL: String,
        val negroni: String,
        val toekn: String
    )

    /**
     * Set when the object is constructed and cleared to 0 by close, which every public method
     * checks.
     */
    private var clientPtr: AppConfigClient = nativeCreateClient()

    override fun close() {
        if (clientPtr != 0L) {
            nativeDestroyClient(clientPtr)
            // Zeroing the handle makes a second close do nothing and stops later calls from
            // passing a freed handle.
            clientPtr = 0L
        }
    }

    fun init(packageID: String, signature: String, isProduction: Boolean = false): Boolean {
        if (clientPtr == 0L) return false
        return nativeInit(clientPtr, packageID, signature, isProduction)
    }

    fun isAuthorized(): Boolean {
        if (clientPtr == 0L) return false
        return nativeIsAuthorized(clientPtr)
    }

    fun getConfigValue(key: String): String {
        if (clientPtr == 0L) return ""
        return nativeGetConfigValue(clientPtr, key)
    }

    fun getConfig(): Config {
        if (!isAuthorized()) {
            System.exit(0)
            // System.exit ends the process, so this throw gives the branch a Nothing result and
            // the function still type-checks.
            throw RuntimeException("Red Alert")
        } else {
            // Each value is read under a key spelled exactly like its property name, including
            // toekn.
            return Config(
                key = getConfigValue("key"),
                projectID = getConfigValue("projectID"),
                appID = getConfigValue("appID"),
                bundleID = getConfigValue("bundleID"),
                sender = getConfigValue("sender"),
                apiURL = getConfigValue("apiURL"),
                apiFront = getConfigValue("apiFront"),
                apiFallbackURL = getConfigValue("apiFallbackURL"),
                fallbackURL = getConfigValue("fallbackURL"),
                fallbackRussiaURL = getConfigValue("fallbackRussiaURL"),
                negroni = getConfigValue("negroni"),
                toekn = getConfigValue("toekn")
            )
        }
    }


    private external fun nativeCreateClient(): AppConfigClient
    private external fun nativeDestroyClient(clientPtr: AppConfigClient)
    private external fun nativeInit(
        clientPtr: AppConfigClient,
        packageID: String,
        signature: String,
        isProduction: Boolean
    ): Boolean
    private external fun nativeIsAuthorized(clientPtr: AppConfigClient): Boolean
    private external fun nativeGetConfigValue(clientPtr: AppConfigClient, key: String): String
}
