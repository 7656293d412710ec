/*
 * Reads an agreement record, which may be null, to find the operate policy entry for the current
 * service type. It then answers whether that policy is accepted, what its link is, whether the
 * record is expired and whether any entry was rejected. Each helper treats a null record or an
 * empty list in its own way.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil

private fun AgreementRecord?.getOperatePolicy(): CalreDexViewerAgreementResult? {
    val agreements = this?.list
    if (agreements.isNullOrEmpty()) return null

    // The type is chosen from the SDK config on every call, so the same record can match a
    // different entry if the config changes.
    val type = if (CalreDexViewerSdkConfigsManager.isExternalServiceTypeAdNetwork()) {
        "ADNETWORK_OPERATE_POLICY"
    } else {
        "LIVESOLUTION_OPERATE_POLICY"
    }

    // Returns the first entry whose type matches; a later duplicate is ignored, and no match gives
    // null.
    return agreements.firstOrNull { it.type == type }
}

internal fun AgreementRecord?.getOperatePolicyUrl(): String {
    val policy = this.getOperatePolicy()
    return policy?.policyLinkUrl ?: ""
}

internal fun AgreementRecord?.isOperatePolicyAccepted(): Boolean {
    // A null record or empty list counts as accepted, but a non-empty list with no matching entry,
    // or with accepted null, counts as not accepted.
    if (this?.list.isNullOrEmpty()) return true
    val policy = this.getOperatePolicy()
    return policy?.accepted == true
}

internal fun AgreementRecord?.isExpired(): Boolean {
    if (this == null) return true
    val interval = CalreDexDateUtil.getDaysBetween(
        this.writeTime,
        System.currentTimeMillis()
    )
    // Only a negative day count from getDaysBetween marks the record expired.
    return interval < 0
}

internal fun AgreementRecord?.areAllPoliciesRejected(): Boolean {
    if (this == null) return true
    val agreements = this.list
    if (agreements.isNullOrEmpty()) return true
    // True once any single entry has accepted == false; entries whose accepted is null do not
    // count as rejections.
    return agreements.any { it.accepted == false }
}
