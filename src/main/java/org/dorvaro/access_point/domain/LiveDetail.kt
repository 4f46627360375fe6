/*
 * Holds one live program's id, name and start and end dates, all optional.
 */
package org.dorvaro.access_point.domain

data class LiveDetail(
    val id: Int? = null,
    val name: String? = null,
    val endDate: String? = null,
    val program: String? = null,
    val startDate: String? = null
)
