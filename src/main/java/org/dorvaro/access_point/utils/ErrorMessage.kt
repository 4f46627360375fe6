package org.dorvaro.access_point.utils

/**
 * id is a string resource from R.string. args are values for that string.
 */
data class ErrorMessage(val id :Int,val args: List<String> = emptyList())
