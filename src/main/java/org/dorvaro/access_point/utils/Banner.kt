/*
 * Helps a banner open a linked app, its store page or a web page. openTargetAppOrStore reads the
 * package ID from a Play Store link, launches the app if isAppInstalled reports it as present, and
 * otherwise opens the store page. Non-store links, and store links without an ID, go to a Custom
 * Tab, which falls back to any browser that can view the URL.
 */
package org.dorvaro.access_point.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri

/**
 * Returns the value of the id query parameter, but only for URLs with the Play Store web prefix.
 * Other URLs and parse failures give null.
 */
fun extractPackageIdFromUrl(url: String): String? {
    try {
        if (url.startsWith("https://play.google.com/")) {
            val uri = url.toUri()
            return uri.getQueryParameter("id")
        }
    } catch (e: Exception) {
    }
    return null
}

fun Context.isAppInstalled(
    targetPackageName: String, targetVersion: String?
): Boolean {
    val currentApp = packageManager.getPackageInfo(packageName, 0)
    // For this app itself, "installed" means the version name equals targetVersion. Any mismatch
    // counts as not installed, which sends the user to the store page to update.
    if (packageName == targetPackageName) {
        val isLatest = currentApp.versionName == targetVersion
        if (isLatest) SecureLog.d("BANNER", "Latest App Version Installed: ${targetPackageName}")
        else SecureLog.d("BANNER", "Suggest App Update: ${targetPackageName}")
        return isLatest
    } else {
        try {
            // This throws NameNotFoundException when the package is absent or not visible to this
            // app. Both catch paths then return false.
            packageManager.getApplicationInfo(targetPackageName, 0)
            SecureLog.d("BANNER", "App installed: ${targetPackageName}")
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            SecureLog.d("BANNER", "App NOT installed: ${targetPackageName}, $e")
        } catch (e: Exception) {
            SecureLog.d("BANNER", "Unexpected error checking install: $targetPackageName, $e")
        }
    }
    return false
}

fun Context.openInCustomTab(url: String) {
    val builder = CustomTabsIntent.Builder()
        .setUrlBarHidingEnabled(true)
        .setShowTitle(true)
        .setShareState(CustomTabsIntent.SHARE_STATE_ON)
    val customTabIntent = builder.build()
    // Try to open in Custom Tab
    try {
        // If no Custom Tabs browser handles the URL, a plain ACTION_VIEW intent is tried. An
        // exception from that second launch is not caught here.
        customTabIntent.launchUrl(this, url.toUri())
    } catch (e: ActivityNotFoundException) {
        val fallback = Intent(Intent.ACTION_VIEW, url.toUri())
        startActivity(fallback)
    }
}

fun Context.openTargetAppOrStore(targetUrl: String?, targetVersion: String?) {
    SecureLog.d("BANNER", targetUrl)
    // A null or empty URL does nothing.
    if (targetUrl.isNullOrEmpty()) return
    val packageId = extractPackageIdFromUrl(targetUrl)
    if (packageId != null && packageId.isNotEmpty()) {
        if (isAppInstalled(packageId, targetVersion)) {
            val launchIntent = packageManager.getLaunchIntentForPackage(packageId)
            // If the app counts as installed but has no launcher intent, nothing is opened.
            if (launchIntent != null) {
                startActivity(launchIntent)
            }
        } else {
            val playStoreIntent = Intent(Intent.ACTION_VIEW, targetUrl.toUri())
            // Restricting the intent to the Play Store package opens that app directly. If it is
            // absent, ActivityNotFoundException sends the URL to a Custom Tab instead.
            playStoreIntent.setPackage("com.android.vending")
            try {
                // This will open Play Store app directly if available
                startActivity(playStoreIntent)
            } catch (e: ActivityNotFoundException) {
                // If Play Store is not installed on the device
                openInCustomTab(targetUrl)
            }
        }
    } else {
        // If the URL is not a play store link, open in a Custom Tab directly
        openInCustomTab(targetUrl)
    }
}
