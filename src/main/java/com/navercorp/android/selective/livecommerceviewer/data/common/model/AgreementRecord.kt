/*
 * Holds a nullable list of agreement results together with the time the record was written, as a
 * plain data holder.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAgreementResult as AgreementResult

/**
 * 약관 동의 timestamp 기록
 */
data class AgreementRecord(
    val list: List<AgreementResult>?,
    val writeTime: Long,
) {
    /**
     * Log text uses the label CalreDexViewerAgreementLocalInfo rather than the class name.
     */
    override fun toString(): String {
        return "CalreDexViewerAgreementLocalInfo(list=$list, writeTime=$writeTime)"
    }
}
