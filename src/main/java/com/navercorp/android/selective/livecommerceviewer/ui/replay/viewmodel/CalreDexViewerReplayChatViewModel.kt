package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import a6.CalreDexViewerLiveChatResult as ChatCreateResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.recommend.CalreDexViewerRecommendPopupListResult
import app.viewer.state.DataStoreOwner
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import fenviria.viewer.result.CalreDexViewerReplayNoticeResult
import logging.Logger
import resources.R

/**
 * 다시보기 채팅, 공지, 추천 팝업을 요청하고 채팅 신고를 처리하는 뷰모델
 */
internal class CalreDexViewerReplayChatViewModel(
    override val dataStore: DataStoreOwner,
) : CalreDexViewerReplayBaseViewModel() {

    companion object {
        private val TAG = CalreDexViewerReplayChatViewModel::class.java.simpleName
        private const val CHAT_PAGE_SIZE = 100
    }

    private val _chatList = MutableLiveData<List<ChatCreateResponse>>(emptyList())
    val chatList: LiveData<List<ChatCreateResponse>> = _chatList

    /** 신고 팝업을 띄울 채팅 */
    private val _chatCreateResponse = MutableLiveData<ChatCreateResponse>()
    val chatCreateResponse: LiveData<ChatCreateResponse> = _chatCreateResponse

    private val _chatMessage = MutableLiveData<String>()
    val chatMessage: LiveData<String> = _chatMessage

    private val _notice = MutableLiveData<CalreDexViewerReplayNoticeResult?>()
    val notice: LiveData<CalreDexViewerReplayNoticeResult?> = _notice

    private val _recommendPopup = MutableLiveData<CalreDexViewerRecommendPopupListResult>()
    val recommendPopup: LiveData<CalreDexViewerRecommendPopupListResult> = _recommendPopup

    /** 다음 페이지의 커서: 이전 페이지 마지막 채팅의 번호와 작성 시각 */
    private var lastCommentNo = 0L
    private var lastCreatedAtMilli = 0L
    private var hasNext = true

    /**
     * includeBefore 가 true 면 커서 이전 채팅을, 아니면 이후 채팅을 받아 목록 끝에 붙인다.
     */
    fun requestReplayChatList(includeBefore: Boolean = false) {
        if (!hasNext) {
            return
        }
        val liveId = broadcastId()
        requestApi(
            { repository.getReplayChatList(liveId, includeBefore, lastCommentNo, lastCreatedAtMilli, CHAT_PAGE_SIZE) },
            { result ->
                hasNext = result.hasNext == true
                lastCommentNo = result.lastCommentNo ?: lastCommentNo
                lastCreatedAtMilli = result.lastCreatedAtMilli ?: lastCreatedAtMilli
                _chatList.value = _chatList.value.orEmpty() + result.comments.orEmpty()
            },
            { error ->
                Logger.error(TAG, "API 응답(실패) : v1/broadcast/{id}/replays/comments - liveId=$liveId, message=${error.getMessageValue()}", error.getThrowableValue())
            }
        )
    }

    /** 재생 위치(ms) 이전의 가장 최근 공지를 보여준다. */
    fun requestReplayNotices(positionMillis: Long) {
        val liveId = broadcastId()
        requestApi(
            { repository.getReplayNoticeList(liveId, true, positionMillis) },
            { result -> _notice.value = result.list?.lastOrNull() },
            { error ->
                Logger.error(TAG, "API 응답(실패) : v2/broadcast/{id}/replays/notices - liveId=$liveId, message=${error.getMessageValue()}", error.getThrowableValue())
            }
        )
    }

    fun requestRecommendPopup() {
        val liveId = broadcastId()
        requestApi(
            { repository.getReplayRecommendPopup(liveId) },
            { result ->
                if (result.isComplete()) {
                    _recommendPopup.value = result
                }
            },
            { error ->
                Logger.error(TAG, "API 응답(실패) : v1/broadcast/{id}/replays/recommend-popup - liveId=$liveId, message=${error.getMessageValue()}", error.getThrowableValue())
            }
        )
    }

    /** 채팅을 길게 눌러 신고 팝업을 연다. */
    fun showReportDialog(item: ChatCreateResponse) {
        _chatCreateResponse.value = item
    }

    /** 신고 팝업에서 확인한 채팅을 신고한다. */
    fun submitReplayItem(item: ChatCreateResponse) {
        val commentNo = item.commentNo ?: return
        val liveId = broadcastId()
        requestApi(
            { repository.reportChat(liveId, commentNo) },
            { _chatMessage.value = ResourceUtil.getResourceString(R.string.chat_report_complete_message) },
            { error -> _chatMessage.value = error.getMessageValue() ?: ResourceUtil.getResourceString(R.string.defaultErrorMessage) }
        )
    }
}
