/*
 * Thin wrappers around platform calls: a no-op, an SDK extension version lookup for one fixed
 * extension, and a route discovery builder with active scanning off.
 */
package app.media.compat;

import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkHelper {
    public static void noOp() {
    }

    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(List list) {
        return new RouteDiscoveryPreference.Builder(list, false);
    }
}
