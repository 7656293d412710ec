/*
 * Holds a viewer's account fields, all nullable, and decides from them whether the account counts
 * as external.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank

data class CalreDexViewerUserResult(
    val accountType: String?,
    val id: String?,
    val userId: String?,
    val validNickName: String?,
    val nickName: String?
) {
    /**
     * True only when accountType equals the name of LoginType.EXTERNAL and both id and userId pass
     * the isNotBlank extension; any other accountType gives false.
     */
    fun isExternalAccount(): Boolean =
        accountType == LoginType.EXTERNAL.name &&
                id.isNotBlank() && userId.isNotBlank()

    override fun toString(): String =
        "CalreDexViewerUserResult(" +
                "accountType=$accountType, " +
                "id=$id, " +
                "userId=$userId, " +
                "validNickName=$validNickName, " +
                "nickName=$nickName)"

}
