/*
 * Sends a report for one replay chat to the repository and turns the outcome into a message for
 * the user. The view passes the confirmed chat to submitReplayItem, and requestApi runs the
 * report. The view then observes chatMessage for the completion or error text.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import a6.CalreDexViewerLiveChatResult as ChatCreateResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewer.state.DataStoreOwner
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import resources.R

/**
 * 다시보기 채팅 신고를 처리하는 뷰모델
 */
internal class CalreDexViewerReplayChatViewModel(
    override val dataStore: DataStoreOwner,
) : CalreDexViewerReplayBaseViewModel() {

    /** 신고 팝업을 띄울 채팅 */
    private val _chatCreateResponse = MutableLiveData<ChatCreateResponse>()
    val chatCreateResponse: LiveData<ChatCreateResponse> = _chatCreateResponse

    /**
     * Holds the text to show after a report: the completion string on success, or otherwise the
     * error's own message, or the default error string when that message is null.
     */
    private val _chatMessage = MutableLiveData<String>()
    val chatMessage: LiveData<String> = _chatMessage

    /** 신고 팝업에서 확인한 채팅을 신고한다. */
    fun submitReplayItem(item: ChatCreateResponse) {
        // A chat without a comment number cannot be reported, so the method returns without a
        // request or a message.
        val commentNo = item.commentNo ?: return
        val liveId = broadcastId()
        requestApi(
            { repository.reportChat(liveId, commentNo) },
            { _chatMessage.value = ResourceUtil.getResourceString(R.string.chat_report_complete_message) },
            { error -> _chatMessage.value = error.getMessageValue() ?: ResourceUtil.getResourceString(R.string.defaultErrorMessage) }
        )
    }
}
