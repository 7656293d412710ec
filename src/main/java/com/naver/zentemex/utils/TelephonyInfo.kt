/*
 * Holds the roaming flag and nullable mcc, mnc and country ISO codes.
 */
package com.naver.zentemex.utils

data class TelephonyInfo(
        val isRoaming: Boolean = false,
        val mcc: String? = null,
        val mnc: String? = null,
        val networkCountryIso: String? = null,
        val simCountryIso: String? = null)
