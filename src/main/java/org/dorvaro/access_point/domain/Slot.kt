/*
 * A scheduled slot with optional start and end dates and display text.
 */
package org.dorvaro.access_point.domain

import java.util.Date

data class Slot(
    val id: String?,
    val startDate: Date?,
    val endDate: Date?,
    val program: String?,
    val name: String?,
    val thumbnail: String?,
) {
    /**
     * Both dates must be set, and a time equal to either bound is not current.
     */
    fun isCurrent(current: Date): Boolean {
        return startDate?.before(current) == true && endDate?.after(current) == true
    }
}
