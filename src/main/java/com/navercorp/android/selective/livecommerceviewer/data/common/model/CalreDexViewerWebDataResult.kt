/*
 * Bundles the three optional parts of a web payload (agreement, message and navigate), and offers
 * a has-check for each so callers can branch before reading that part.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebNavigateInfo as WebNavigateInfo

internal data class CalreDexViewerWebDataResult(
    val agreement: WebAgreementInfo?,
    val message: WebMessageInfo?,
    val navigate: WebNavigateInfo?
) {
    /**
     * Each has-check is only a null test and does not look inside the part, so any non-null part
     * counts as present.
     */
    fun hasAgreement(): Boolean {
        return agreement != null
    }

    fun hasNavigate(): Boolean {
        return navigate != null
    }

    fun hasMessage(): Boolean {
        return message != null
    }

    override fun toString(): String =
        "CalreDexViewerWebDataResult(" +
                "agreement=$agreement, " +
                "message=$message, " +
                "navigate=$navigate)"

}
