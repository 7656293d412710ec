/*
 * Holds one agreement entry whose three fields may each be null; toString is written by hand and
 * prints every field by name.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexViewerAgreementResult(
    val accepted: Boolean?,
    val policyLinkUrl: String?,
    val type: String?
) {
    override fun toString(): String =
        "CalreDexViewerAgreementResult(" +
                "accepted=$accepted, " +
                "policyLinkUrl=$policyLinkUrl, " +
                "type=$type)"
}
