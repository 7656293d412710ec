/*
 * Wraps a web agreement response. isAgreed is true only when data.alarm is true, so null data or a
 * null alarm counts as not agreed, and isAgreement is not consulted. errorMessage reads through
 * error and is null without it.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class WebAgreementInfo(
    val isAgreement: Boolean?,
    val data: WebAgree?,
    val error: WebError?
) {
    val errorMessage
        get() = error?.errorMessage

    fun isAgreed() = data?.alarm == true

    override fun toString() =
        "WebAgreementInfo(isAgreement=$isAgreement, data=$data, error=$error)"
}
