package org.dorvaro.access_point

import android.content.pm.PackageParser
import android.content.pm.Signature
import android.content.pm.SigningInfo
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowSigningInfo

/**
 * The test device's package manager (robolectric.properties): Robolectric installs the app's package without
 * signing info, where a phone's installed package has its signer. This gives it one signer, a placeholder
 * certificate of the test device, before the application is created.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class StockDevicePackageManager : ShadowApplicationPackageManager() {
    override fun addPackageInternal(appPackage: PackageParser.Package) {
        super.addPackageInternal(appPackage)
        val signingInfo = Shadow.newInstanceOf(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signingInfo).setSignatures(arrayOf(Signature("00")))
        getInternalMutablePackageInfo(appPackage.packageName).signingInfo = signingInfo
    }
}
