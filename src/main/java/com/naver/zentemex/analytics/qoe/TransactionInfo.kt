/*
 * Holds one transaction's identifiers, which Gson maps to short JSON keys, and logs them as a QoE
 * object.
 */
package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only `transactionId` is non-null; `tidgt`, `sid`, `osid` and `st` may each be absent.
 */
internal data class TransactionInfo(
    /** 트랜젝션 아이디 */
    @Expose
    @SerializedName("tid")
    var transactionId: String,

    @Expose
    @SerializedName("tidgt")
    var tidGenerationTime: Long?,

    @Expose
    @SerializedName("sid")
    var serviceId: Int?,

    @Expose
    @SerializedName("osid")
    var ownerServiceId: Int?,

    @Expose
    @SerializedName("st")
    var serviceType: String?
) {
    /**
     * This goes through `printObject`, so a non-empty filter without "TransactionInfo" suppresses
     * it, and null fields are omitted rather than printed.
     */
    fun print(simple: Boolean = false) {
        printObject("TransactionInfo", simple) {
            print("transactionId: $transactionId")
            tidGenerationTime?.let {
                print("tidGenerationTime: $it")
            }
            serviceId?.let {
                print("serviceId: $it")
            }
            ownerServiceId?.let {
                print("ownerServiceId: $it")
            }
            serviceType?.let {
                print("serviceType: $it")
            }
        }
    }
}
