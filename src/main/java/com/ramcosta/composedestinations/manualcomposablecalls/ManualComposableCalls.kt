package com.ramcosta.composedestinations.manualcomposablecalls

import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.TypedRoute

/**
 * Deep links registered manually for this route come first, followed by the route's own deep links.
 */
internal fun TypedRoute<*>.allDeepLinks(
    calls: ManualComposableCalls
): List<NavDeepLink> {
    // With no manual entry for this route, the route's own deep links are returned unchanged.
    val manualDeepLinks = calls.c[route] ?: return deepLinks
    return manualDeepLinks + deepLinks
}
