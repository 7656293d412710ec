/*
 * Holds an outgoing chat's contents, comment type and nickname. withValidNickname swaps in the
 * config manager's nickname only when it reports an external viewer.
 */
package a6

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

data class CalreDexViewerChatCreate(
    val contents: String,
    val commentType: String,
    val nickname: String? = null
) {

    // region Helper Method
    fun withValidNickname() = CalreDexViewerSdkConfigsManager.run {
        if (isExternalViewer()) {
            copy(nickname = getUserResultValidNickName())
        } else {
            // The this@ label is needed because inside run the receiver is the config manager.
            this@CalreDexViewerChatCreate
        }
    }
    // endregion

    companion object {
        const val CHATTING = "CHATTING"
        const val QUESTION = "QUESTION"
    }
}
