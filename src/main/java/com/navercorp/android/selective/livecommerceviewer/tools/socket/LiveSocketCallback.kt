package com.navercorp.android.selective.livecommerceviewer.tools.socket

import a6.CalreDexViewerLiveChatListResult as ChatListResponse
import a6.CalreDexReplyChatSocketResult as ChatReply
import com.navercorp.android.selective.livecommerceviewer.data.common.model.HlsUrlInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSessionIoPromotionWinnerDataResult
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexLiveBannerResult as LiveStreamUrls
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerSocketGroupLiveInfoResult
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerSocketGroupLiveCountResult as SocketGroupLiveCountResult
import calredex.externalproduct.CalreDexExternalProductSessionIoResult
import live.CalreDexSessionIoProductResult as ProductResult
import app.live.RealTimeStatusResult
import app.live.SessionIoNoticeResult
import live.CalreDexSessionIoShareRebateResult as ShareRebateResult
import app.live.CalreDexSessionIoBroadcastResult

/**
 * Every method has an empty default body, so an implementer overrides only the socket events it
 * handles and ignores the rest.
 */
interface LiveSocketCallback {
    /**
     * 라이브스트리밍 정보 수신시 호출
     * @param liveInfo 라이브스트리밍 재생 정보
     */
    fun onLiveInfo(liveInfo: LiveStreamUrls?) {}

    /**
     * 실시간 채팅 수신시 호출
     * @param eventInfo 채팅 이벤트 정보
     */
    fun onEventReceived(eventInfo: ChatListResponse?) {}

    /**
     * 채팅 차단시 호출
     */
    fun onChatBlocked(nnid: Long?, message: String?) {}

    /**
     * 채팅 삭제시 호출
     * @param message 삭제된 채팅 메시지
     */
    fun onChatDeleted(nnid: Long?, message: String?) {}

    /**
     * 공지로 등록된 채팅 수신시 호출
     * @param message 채팅 메시지
     */
    fun onChatNotice(nnid: Long?, message: String?) {}

    /**
     * 풀영역 채팅 수신시 호출
     * @param replyChat 풀영역 채팅 정보
     */
    fun onReplyChat(replyChat: ChatReply) {}

    /**
     * 시청자수 변경시 호출
     * @param viewerCount 시청자 수
     */
    fun onViewerCountChanged(viewerCount: Long) {}

    /**
     * 좋아요 갯수 수신시 호출
     * @param likeCount 좋아요 갯수
     */
    fun onLikeCountChanged(likeCount: Long) {}

    /**
     * Like the other undocumented hooks below, this is a no-op unless overridden; the parameter
     * type is declared exactly as shown.
     */
    fun onUserProfileChanged(myPageAdNum: HlsUrlInfo?) {}

    /**
     * Receives a non-null result, unlike the nullable payloads of the chat and live info hooks.
     */
    fun onStartResultReceived(result: SocketGroupLiveCountResult) {}

    fun onLiveResultReceived(result: CalreDexViewerSocketGroupLiveInfoResult) {}

    /**
     * The notice arrives as a ShareRebateResult, not as SessionIoNoticeResult, which the session
     * error and close hooks use.
     */
    fun onNoticeReceived(notice: ShareRebateResult) {}

    /**
     * 라이브스트리밍 소켓 상태 변경시 호출
     * @param liveInfo 소켓 상태 정보
     */
    fun onLiveInfoUpdated(liveInfo: CalreDexSessionIoBroadcastResult) {}

    /**
     * Non-null payload; the default body does nothing.
     */
    fun onRealTimeStatus(realTimeStatusResult: RealTimeStatusResult) {}

    /**
     * 현재 라이브 상품 정보 업데이트시 호출
     * @param productInfo 라이브 상품 정보
     */
    fun onProductChanged(productInfo: CalreDexPromotionDataResult?) {}

    /**
     * Receives the whole product list at once, and the list itself is non-null.
     */
    fun onProductListReceived(productInfo: List<ProductResult>) {}

    /**
     * Non-null external product session payload; no default handling.
     */
    fun onExternalProductsSession(externalProductsSessionIoInfo: CalreDexExternalProductSessionIoResult) {}

    /**
     * Non-null promotion winner payload; no default handling.
     */
    fun onPromotionResult(promotionResult: CalreDexSessionIoPromotionWinnerDataResult) {}

    /**
     * 에러 수신시 호출
     * @param sessionNoticeInfo 에러 정보
     */
    fun onSessionError(sessionNoticeInfo: SessionIoNoticeResult?) {}

    /**
     * 소켓 종료 수신시 호출
     * @param sessionClosedInfo 소켓 종료 정보
     */
    fun onSessionClosed(sessionClosedInfo: SessionIoNoticeResult?) {}

    /**
     * 소켓 연결 종료시 호출
     */
    fun onConnectionClosed() {}
}
