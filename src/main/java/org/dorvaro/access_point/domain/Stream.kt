/*
 * Describes one stream entry, with derived properties that check banner URLs against known
 * packages and build program text from the live details.
 */
package org.dorvaro.access_point.domain

import org.dorvaro.access_point.utils.extractPackageIdFromUrl

data class Stream(
    val id: String? = null,
    val title: String? = null,
    val label: String? = null,
    val format: StreamFormat? = null,
    val live: LiveDetail? = null,
    val image: String? = null,
    val url: String? = null,
    val isCompact: Boolean = false,
    var isTV: Boolean = true,
    var isHome: Boolean = false,
    val priority: Int? = null,
) {

    // A banner is verified only when its URL points to one of the known app packages.
    val bannerIconVerified: Boolean
        get() = if (format == StreamFormat.banner && url?.isNotEmpty() == true) {
            // Any package id other than the two listed gives false.
            when (extractPackageIdFromUrl(url)) {
                "app.perisk.android",
                "app.tochkadostupa",
                -> true
                else -> false
            }
        } else {
            // Other formats and null or empty URLs are never verified.
            false
        }

    val hasActiveProgram: Boolean
        get() = !live?.name.isNullOrEmpty()

    val program: String
        get() {
            // For example, name "News" and program "Evening" give "News | Evening", and neither
            // gives "".
            val sb = StringBuilder()

            live?.name?.takeIf { it.isNotEmpty() }?.let { sb.append(it) }
            live?.program?.takeIf { it.isNotEmpty() }?.let {
                // The separator is added only after a name, so a lone program has no leading " |
                // ".
                if (sb.isNotEmpty()) sb.append(" | ")
                sb.append(it)
            }

            return sb.toString()
        }
}
