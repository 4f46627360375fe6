/*
 * Describes a client's network identity, and gives display strings for location and network plus a
 * check that the key fields are present.
 */
package org.dorvaro.access_point.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Client(
    val ip: String?,
    val city: String?,
    val org: String?,
    val country: String?,
    @SerializedName("country_iso") val countryIso: String?
) : Serializable {
    /**
     * A null part shows as the text "null", e.g. city null with country "X" gives "null, X".
     */
    val location: String get() = "$city, $country"

    /**
     * Puts org and ip on separate lines.
     */
    val network: String get() = "$org\n$ip"

    /**
     * Checks only ip, city and country; org and countryIso may be null.
     */
    fun isValid(): Boolean {
        return !ip.isNullOrEmpty() && !city.isNullOrEmpty() && !country.isNullOrEmpty()
    }
}
