package app.lifecycle

import androidx.navigation.NavDeepLink

/**
 * Returns true for keys that the deep link does not contain.
 */
class DeepLinkKeyFilter(
    val deepLink: NavDeepLink,
    val matchingDeepLinkId: Int
) : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean {
        // matchingDeepLinkId is not read. A key passes only when c() lacks it.
        return !deepLink.c().contains(key)
    }
}
