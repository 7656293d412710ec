/*
 * Holds optional service identifiers that Gson writes under short keys, and prints, through
 * printObject labelled CustomInfo, only those fields that are set.
 */
package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class CustomInfo(
        @SerializedName("scid")
        @Expose
        var serviceContentId: String? = null,

        @SerializedName("scc")
        @Expose
        var serviceCategoryCode: List<String>? = null,

        @SerializedName("stid")
        @Expose
        var serviceTrackingID: String? = null) {

    fun print(simple: Boolean = false) {
        // A null field is skipped rather than printed as null, so an all-null instance contributes
        // no field lines of its own.
        fun printCustomFields() {
            serviceContentId?.let { print("serviceContentId: $it") }
            serviceCategoryCode?.let { print("serviceCategoryCode: $it") }
            serviceTrackingID?.let { print("serviceTrackingID: $it") }
        }
        printObject("CustomInfo", simple, ::printCustomFields)
    }
}
