/*
 * Runs the live viewer's chat panel, keeping the chat list, the write box, question mode, manager
 * notices and the fixed-notice delete control in step with live status, UI visibility, orientation
 * and polling. Chat entries come from the recent-comments API (on player change, on a restart
 * after onStop, and during LIVE_CHAT polling) and from socket events. Both routes go through
 * updateChatList and filterNewChatItems and are published to chatListViewModelHelper, whose
 * LiveData the view observes. Several MediatorLiveData fields recompute a flag whenever any of
 * their sources change and expose it through distinctUntilChanged. Text typed into the box is
 * mirrored by updateWriteContents; onSendClicked sends it as a notice for managers or as a chat
 * for other users, then clears it.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.error2.ApiError
import app.event2.EventBus
import io.reactivex.disposables.Disposable
import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexViewerKeyboardHelper
import a6.CalreDexViewerLiveChatListResult as LiveChatListResult
import a6.CalreDexViewerLiveChatResult as LiveChatResult
import a6.toChatItems
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ProgressState
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ChatActionType as CalreDexAgreementType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerLiveNoticeCreate as LiveNotice
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isPositive
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import com.navercorp.android.selective.livecommerceviewer.tools.preference.LiveRewardPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.chat.ChatSubtitleViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.chat.ChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem as CalreDexRecyclerItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.snackbar.CalreDexCommonSnackBar
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat.NoticeChatItem
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat.SystemChatItem
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat.UserChatItem
import app.live.button.LiveButton
import app.live.button.LogEvent as ScreenEvent
import collection.BoundedList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import liveconfig.LiveConfigurationResult
import liveinfo.LiveInfoResult
import livestatus.LiveStatusRequestParams
import livestatus.LiveStatusRequestType
import livestatus.LiveStatusResult
import logger.ShoppingLiveViewerDebugLogger
import logger.ShoppingLiveViewerLogger
import app.live.HeadsUpLayerType
import notice.LiveChatNotice
import app.resources.ResourceIds
import urls.ViewerUrls as CalreDexViewerUrls
import viewer.CalreDexViewModel
import viewer.ViewerDataSource
import viewer.ViewerDataStore
import com.navercorp.android.selective.livecommerceviewer.tools.extension.pickRandomColor
import kotlinx.coroutines.CoroutineScope

/**
 * Shared viewer state is read from and written to dataStore. As a DefaultLifecycleObserver it
 * needs onStart/onStop delivered for the refetch after a restart to happen.
 */
internal class CalreDexViewerLiveChatViewModel(
    private val dataStore: ViewerDataStore,
) : CalreDexViewerLiveBaseViewModel(), DefaultLifecycleObserver {
    /**
     * The base view model reads live state from the same store that this class writes collapse,
     * visibility and notice state into.
     */
    override val liveState: ViewerDataSource
        get() = dataStore

    // region # constants
    companion object {
        /**
         * Tag used for every log line written in this class.
         */
        private val TAG: String = CalreDexViewerLiveChatViewModel::class.java.simpleName
    }
    // endregion

    // region # properties
    internal val chatListViewModelHelper: ChatViewModel by lazy {
        // Created on first access, and the chatItems initializer below touches it during
        // construction, so it exists before the init block runs.
        ChatViewModel()
    }

    /**
     * Bounded list backing the chat RecyclerView; filterNewChatItems reads its current value to
     * drop entries that are already shown.
     */
    val chatItems: LiveData<BoundedList<CalreDexRecyclerItem<*>>> = chatListViewModelHelper.messages
    /**
     * The cast lets initScrollToMostBottom add isUiVisible as a source, so the helper's
     * rollDownSignal must be a MediatorLiveData or construction throws ClassCastException.
     */
    val scrollToMostBottom: MediatorLiveData<Unit> =
        chatListViewModelHelper.rollDownSignal as MediatorLiveData<Unit>
    // The helper posts the inserted count here while the list stays at the bottom.
    val smoothScrollToMostBottom: LiveData<Int> = chatListViewModelHelper.viewerCount
    // and here once for the user's own message.
    val forceScrollToMostBottom: LiveData<Int> = chatListViewModelHelper.newMessageCount
    /**
     * Backs the recent-chat badge and is written only by updateNewChatBadge, which forces false in
     * landscape.
     */
    private val _isRecentChatVisible: MutableLiveData<Boolean> = MutableLiveData()
    val isRecentChatVisible: LiveData<Boolean> = _isRecentChatVisible.distinctUntilChanged()

    // region # chat shadow
    private val _isChatShadowVisible: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * True only while the list is expanded and the UI is shown; see initIsChatShadowVisible.
     */
    val isChatShadowVisible: LiveData<Boolean> = _isChatShadowVisible.distinctUntilChanged()
    // endregion

    // region # new chat entrance anim
    private val _startEntranceAnim: MutableLiveData<Int> = MutableLiveData()
    /**
     * Emits the number of inserted items to animate in, once per arming of isShowChatEntranceAnim;
     * set from onItemRangeInserted.
     */
    val startEntranceAnim: LiveData<Int> = _startEntranceAnim
    private val _prepareEntranceAnim: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Fires when a first non-empty batch is about to be published, or when the list is empty on
     * reset, so the view can ready the entrance animation.
     */
    val prepareEntranceAnim: LiveData<Unit> = _prepareEntranceAnim
    // endregion

    // region # write chat
    private val _isStartChatVisible: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Whether the start-chat entry point is shown; recomputed whenever alarmData or chatEnabled
     * changes.
     */
    val isStartChatVisible: LiveData<Boolean> = _isStartChatVisible.distinctUntilChanged()
    private val _isChatVisible: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Whether the chat panel is shown; recomputed whenever isUiVisible, alarmData or chatEnabled
     * changes.
     */
    val isChatVisible: LiveData<Boolean> = _isChatVisible.distinctUntilChanged()
    private val _showReportChatDialog: MutableLiveData<LiveChatResult> = MutableLiveData()
    /**
     * Carries the chat entry chosen for reporting; the dialog's confirmation comes back through
     * onReportChatConfirmed with its commentNo.
     */
    val showReportChatDialog: LiveData<LiveChatResult> = _showReportChatDialog
    private val _startWriteChat: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True while the write box is open. setStartWriteChat is its only writer; isWriteChatDisabled
     * and closeWriteChatIfNeeded read it.
     */
    val startWriteChat: LiveData<Boolean> = _startWriteChat
    /**
     * Seeded from the keyboard helper's current state so the first observer gets a value before
     * any EventBus event arrives.
     */
    private val _isKeyboardShowing: MutableLiveData<Boolean> =
        MutableLiveData(CalreDexViewerKeyboardHelper.isKeyboardVisible())
    val isKeyboardShowing: LiveData<Boolean> = _isKeyboardShowing.distinctUntilChanged()
    // endregion

    // region # clear write contents
    private val _clearWriteContents: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Tells the view to empty its input; emitted by resetWriteContents together with clearing
     * writeContents.
     */
    val clearWriteContents: LiveData<Unit> = _clearWriteContents
    // endregion

    // region # edit question
    private val _isQuestionToggled: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Question mode for non-manager users; while it is true, onSendClicked sends the comment type
     * QUESTION instead of CHATTING.
     */
    val isQuestionToggled: LiveData<Boolean> = _isQuestionToggled.distinctUntilChanged()
    private val _isNoticePinSelected: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Pin state for a manager's next notice; requestCreateLiveNotice sends the FIXED_CHAT layer
     * while it is true.
     */
    val isNoticePinSelected: LiveData<Boolean> = _isNoticePinSelected.distinctUntilChanged()
    // endregion

    // region # manager
    private val _isDeleteNoticeVisible: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Shown only to managers with chat enabled, the write box closed and the fixed-notice
     * animation finished; see initIsDeleteNoticeVisible.
     */
    val isDeleteNoticeVisible: LiveData<Boolean> = _isDeleteNoticeVisible.distinctUntilChanged()
    private val _showDeleteNoticeDialog: MutableLiveData<Long> = MutableLiveData()
    /**
     * Carries the noticeId to confirm for deletion; a confirmed id comes back through
     * deleteLiveNotice.
     */
    val showDeleteNoticeDialog: LiveData<Long> = _showDeleteNoticeDialog
    /**
     * Written by the view through setFixedNoticeAnimFinished and reset to true when the viewer
     * goes inactive; one input of the delete-notice check.
     */
    private val isFixedNoticeAnimFinished: MutableLiveData<Boolean> = MutableLiveData()
    private val _isManager: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Manager flag taken from DEFAULT live-status results; setIsManager keeps it false in the
     * external viewer.
     */
    val isManager: LiveData<Boolean> = _isManager.distinctUntilChanged()
    // endregion

    private var chatListNext: Long = 0L
    /**
     * EventBus subscription made in init; disposed in onCleared.
     */
    private var keyboardDisposable: Disposable? = null
    /**
     * Set by onStop so that the next onStart refetches the list; an onStart with no stop before it
     * does nothing.
     */
    private var isStopped: Boolean = false
    /**
     * clearRenewAccessTokenHelper sets this to null, and only when running as the external viewer.
     */
    private var requestExternalRenewAccessTokenOnlyOneHelper: OneShotAction<Unit>? = null
    /**
     * Mirror of the input text, set by updateWriteContents. It is read by onSendClicked, the
     * promotion checks and the question-mode untoggle, and cleared by resetWriteContents.
     */
    private var writeContents: String = ""
    /**
     * Keeps the question-mode guide snackbar to the first turn-on per live; reset when the viewer
     * goes inactive.
     */
    private var isQuestionToggledOnce: Boolean = false
    /**
     * Arms the entrance animation for the next inserted batch. It is cleared after the animation
     * starts, when a list response is empty, or when a list request fails, and re-armed when the
     * viewer goes inactive.
     */
    private var isShowChatEntranceAnim: Boolean = true
    /**
     * Mission keywords of promotions in PROGRESS, replaced by onUpdatePromotionsResult; text
     * containing any of them triggers one of the two promotion snackbars.
     */
    private val promotionKeywordList: MutableList<String> = ArrayList()
    /**
     * Built from the base class's alarmData and alarmDetail; its subtitle is exposed as
     * showRewardChatNotice and cleared when the viewer goes inactive.
     */
    private val rewardChatNoticeHelper = ChatSubtitleViewModel(alarmData, alarmDetail)

    val showRewardChatNotice: LiveData<String?>
        get() = rewardChatNoticeHelper.subtitle
    // endregion

    // region # constructor
    init {
        bindViewer()
        // The subscriber sets _isKeyboardShowing.value directly, and LiveData.setValue must run on
        // the main thread, so these events have to be delivered there.
        keyboardDisposable = EventBus.observeEvents()
            .ofType(CalreDexViewerKeyboardHelper.KeyboardVisibility::class.java)
            .subscribe { _isKeyboardShowing.value = it.isVisible }
        // Each init call wires one MediatorLiveData to its sources; a source that already holds a
        // value triggers the recompute as soon as the mediator becomes active.
        initIsStartChatVisible()
        initIsChatVisible()
        initScrollToMostBottom()
        initIsChatShadowVisible()
        initIsQuestionToggled()
        initIsDeleteNoticeVisible()
    }
    // endregion

    // region # observe
    private fun initIsStartChatVisible() {
        // A null currentStatus counts as not standby-or-active, so start-chat stays hidden until a
        // status is known.
        fun checkStartChatVisible(): Boolean = isChatEnabled() && currentStatus?.isStandbyOrActive() == true

        _isStartChatVisible.addSource(alarmData) { setStartChatVisible(checkStartChatVisible()) }
        _isStartChatVisible.addSource(chatEnabled) { setStartChatVisible(checkStartChatVisible()) }
    }

    private fun initIsChatVisible() {
        // All three must hold; a null isUiVisible or chatEnabled value hides the panel. Example:
        // status active and UI visible but chatEnabled still null gives false.
        fun checkChatVisible(): Boolean =
            currentStatus?.isStandbyOrActive() == true &&
                isUiVisible.value.isTrue() &&
                chatEnabled.value == true

        _isChatVisible.addSource(isUiVisible) { setChatVisible(checkChatVisible()) }
        _isChatVisible.addSource(alarmData) { setChatVisible(checkChatVisible()) }
        _isChatVisible.addSource(chatEnabled) { setChatVisible(checkChatVisible()) }
    }

    private fun initScrollToMostBottom() {
        // When the UI hides and the user has not locked the scroll, the list is rolled to the
        // bottom so it shows the newest entries when the UI returns.
        scrollToMostBottom.addSource(isUiVisible) { isVisible ->
            if (!isVisible && !chatListViewModelHelper.isScrollLocked()) {
                chatListViewModelHelper.postRollDown()
            }
        }
    }

    private fun initIsChatShadowVisible() {
        // No shadow is drawn while the list is collapsed or the UI is hidden.
        fun checkChatShadowVisible(): Boolean = !isChatListCollapsed() && isUiVisible.value.isTrue()

        // Both inputs are sources, so expanding the list or showing the UI recomputes the shadow
        // flag.
        _isChatShadowVisible.addSource(isUiVisible) { setChatShadowVisible(checkChatShadowVisible()) }
        _isChatShadowVisible.addSource(chatListCollapsed) { setChatShadowVisible(checkChatShadowVisible()) }
    }

    /**
     * Managers keep their toggle, and only a non-manager with an empty box loses question mode
     * when the keyboard hides. Example: toggle on, type nothing, hide keyboard → off; type "hi",
     * then hide → stays on.
     */
    private fun initIsQuestionToggled() {
        // untoggle the question mode once the input closes with nothing written
        _isQuestionToggled.addSource(isKeyboardShowing) { isVisible ->
            if (!isManagerUser() && !isVisible && writeContents.isEmpty()) {
                setQuestionToggled(false)
            }
        }
    }

    private fun initIsDeleteNoticeVisible() {
        // isWriteChatDisabled() is true while the write box is open. Example: a manager with chat
        // enabled and the animation finished sees the control, and opening the write box hides it.
        fun checkDeleteNoticeVisible(): Boolean =
            !isWriteChatDisabled() && isManagerUser() && isChatEnabled() && isFixedNoticeAnimFinished.value == true

        _isDeleteNoticeVisible.addSource(_isManager) { setDeleteNoticeVisible(checkDeleteNoticeVisible()) }
        // The check does not read the keyboard, but keyboard changes still trigger a recompute,
        // which by then sees the current startWriteChat value.
        _isDeleteNoticeVisible.addSource(isKeyboardShowing) { setDeleteNoticeVisible(checkDeleteNoticeVisible()) }
        _isDeleteNoticeVisible.addSource(chatEnabled) { setDeleteNoticeVisible(checkDeleteNoticeVisible()) }
        _isDeleteNoticeVisible.addSource(isFixedNoticeAnimFinished) { setDeleteNoticeVisible(checkDeleteNoticeVisible()) }
    }
    // endregion

    // region # chat list
    private fun showLiveStatusChangedMessage() {
        // Compares the store's previous status with the current one: on-air to paused appends the
        // paused message, paused to on-air appends the resumed message, and every other transition
        // adds nothing.
        val previousStatus = dataStore.previousLiveStatus
        val isOnAirToPaused = previousStatus?.isOnAir() == true && currentStatus?.isTemporary() == true
        val isPausedToOnAir = previousStatus?.isTemporary() == true && currentStatus?.isOnAir() == true
        val message = if (isOnAirToPaused) {
            ResourceUtil.getString(ResourceIds.string.live_paused_chat_message)
        } else if (isPausedToOnAir) {
            ResourceUtil.getString(ResourceIds.string.live_resumed_chat_message)
        } else {
            null
        }
        if (message != null) {
            chatListViewModelHelper.publishMessages(listOf(SystemChatItem(message)), true)
        }
    }

    // keeps only the items that are not in the list yet
    private fun filterNewChatItems(newItems: List<UserChatItem>): List<CalreDexRecyclerItem<*>> {
        // Only UserChatItem entries are compared; system and notice entries already shown never
        // block a new item.
        val oldItems = chatItems.value?.filterIsInstance<UserChatItem>() ?: ArrayList()
        val mergedItems = ArrayList<UserChatItem>().apply {
            addAll(oldItems)
            addAll(newItems)
        }
        // Example: shown commentNos [1,2] and new [2,3] merge to [1,2,2,3]; distinctBy keeps the
        // first of each key, giving [1,2,3]; removing the old entries leaves [3]. An already shown
        // item always wins over a newer one with the same commentNo, and entries whose commentNo
        // is null all share a single key.
        return mergedItems
            .distinctBy { it.result.commentNo }
            .minus(oldItems.toSet())
            .toList()
    }

    private fun updateChatList(result: LiveChatListResult?) {
        // The cursor moves only when the response carries next; a null next keeps the previous
        // cursor for the following request.
        result?.next?.let { chatListNext = it }
        val userId = CalreDexViewerSdkConfigsManager.getUserResultUserId()
        // Entries are marked against the current user's id, or an empty string when none is known,
        // and each one's click handler attempts the report dialog.
        val newItems = result?.list.toChatItems(userId ?: "") { item ->
            showReportChatDialogIfPossible((item as? UserChatItem)?.result)
        }
        // Fetched and socket batches pass false here, while the single system, notice, sent and
        // failed entries elsewhere pass true.
        chatListViewModelHelper.publishMessages(filterNewChatItems(newItems), false)
    }

    private fun onRequestLiveChatListSuccess(response: LiveChatListResult) {
        // Example: while armed, a response with 5 comments prepares the animation; an empty one
        // disarms it, so later insertions are reported as new-message counts.
        val hasComments = response.list?.size.isPositive()
        if (isShowChatEntranceAnim && hasComments) {
            notifyPrepareEntranceAnim()
        } else {
            isShowChatEntranceAnim = false
        }
        updateChatList(response)
    }

    private fun requestLiveChatList(from: String) {
        // The cursor is copied before the call so the request and both log lines use the same
        // value, even if another response moves chatListNext meanwhile.
        val next = chatListNext
        requestApi(
            { agreementService.getLiveDetail(liveId, next) },
            { response: LiveChatListResult ->
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API \uc751\ub2f5(\uc131\uacf5) : v1/broadcast/{id}/recent-comments - " + TAG +
                        " > requestLiveChatList() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", from=" + from + ", next=" + next +
                        " \n(2) \uc751\ub2f5\ub370\uc774\ud130 : response=" + response,
                )
                onRequestLiveChatListSuccess(response)
            },
            { error: ApiError ->
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API \uc751\ub2f5(\uc2e4\ud328) : v1/broadcast/{id}/recent-comments - " + TAG +
                        " > requestLiveChatList() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", from=" + from + ", next=" + next +
                        "  \n(2) \uc751\ub2f5\uc5d0\ub7ec : errorCode=" + error.errorCode + ", message=" + error.errorMessage,
                    error.throwable,
                )
                // After a failed fetch the entrance animation is dropped, so the next insertion is
                // reported through notifyNewMessageCountChanged.
                isShowChatEntranceAnim = false
            },
        )
    }
    // endregion

    // region # write chat
    private fun requestCreateChat(contents: String, commentType: String) {
        // The player's status string is sent with the comment; without one nothing is requested
        // and no entry, failed or sent, is added.
        val status = playerStatusLiveData.value?.status?.toString()
        if (status == null) {
            ShoppingLiveViewerLogger.error(
                TAG,
                TAG + " > requestCreateChat() > liveId:" + liveId + " \uc694\uccad\uc2e4\ud328 > status null",
            )
            return
        }
        requestApi(
            { agreementService.createChat(liveId, contents, status, commentType) },
            { result: LiveChatResult ->
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API \uc751\ub2f5(\uc131\uacf5) : v1/broadcast/{id}/comment - " + TAG +
                        " > requestCreateChat() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", status=" + status +
                        ", contents=" + contents + ", commentType=" + commentType +
                        ", userId=" + CalreDexViewerSdkConfigsManager.getUserResultId() +
                        ", getUserResultUserId=" + CalreDexViewerSdkConfigsManager.getUserResultUserId() +
                        ", getUserResultValidNickName=" + CalreDexViewerSdkConfigsManager.getUserResultValidNickName() +
                        " \n(2) \uc751\ub2f5\ub370\uc774\ud130 : response=" + result,
                )
                onRequestCreateChatSuccess(result, contents)
            },
            { error: ApiError ->
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API \uc751\ub2f5(\uc2e4\ud328) :  v1/broadcast/{id}/comment - " + TAG +
                        " > requestCreateChat() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", status=" + status +
                        ", contents=" + contents + ", commentType=" + commentType +
                        ", userId=" + CalreDexViewerSdkConfigsManager.getUserResultId() +
                        ", getUserResultUserId=" + CalreDexViewerSdkConfigsManager.getUserResultUserId() +
                        ", getUserResultValidNickName=" + CalreDexViewerSdkConfigsManager.getUserResultValidNickName() +
                        " \n(2) \uc751\ub2f5\uc5d0\ub7ec : errorCode=" + error.errorCode + ", message=" + error.errorMessage,
                    error.throwable,
                )
                onRequestCreateChatFailed(error, contents, commentType)
            },
        )
    }

    private fun onRequestCreateChatSuccess(result: LiveChatResult, contents: String) {
        // A missing commentNo falls back to the current time in milliseconds so the local entry
        // still has a key for filterNewChatItems.
        val commentNo = result.commentNo ?: System.currentTimeMillis()
        val configsManager = CalreDexViewerSdkConfigsManager
        // The shown copy uses the typed text and the current user's id and nickname in place of
        // whatever the response carried.
        val sentResult = result.copy(
            commentNo = commentNo,
            message = contents,
            idNo = configsManager.getUserResultUserId(),
            nickname = configsManager.getUserResultValidNickName(),
        )
        val chatItem = UserChatItem(sentResult, configsManager.getUserResultUserId() ?: "") {
            showReportChatDialogIfPossible(sentResult)
        }
        // Filtering drops this entry when a socket or polling batch has already delivered the same
        // commentNo.
        chatListViewModelHelper.publishMessages(filterNewChatItems(listOf(chatItem)), true)
        // Records, per liveId, that this user has written a comment.
        LiveRewardPreferences.INSTANCE.setWriteCommentOnce(liveId)
        // The promotion sent snackbar is only considered after the server accepted the message.
        showPromotionChatSnackBarIfNeeded(contents)
        clearRenewAccessTokenHelper()
    }

    private fun onRequestCreateChatFailed(error: ApiError, contents: String, commentType: String) {
        addFailedChatItem(error, contents, commentType)
        // The failed item is added before retryAfterError runs. When it retries after
        // agreement, a successful retry adds the sent item as well.
        agreementHelper.retryAfterError(error) {
            // Each retry builds a new request with the same contents and commentType, so a second
            // failure adds another failed entry.
            requestCreateChat(contents, commentType)
        }
    }

    private fun addFailedChatItem(error: ApiError, contents: String, commentType: String) {
        // The server's error text is compared with the restricted-chat resource string; only an
        // exact match gives a system message instead of a failed user entry.
        val message = error.errorMessage
        val restrictedMessage = ResourceUtil.getString(ResourceIds.string.chat_restricted_message)
        if (message == restrictedMessage) {
            chatListViewModelHelper.publishMessages(listOf(SystemChatItem(restrictedMessage)), true)
        } else {
            val configsManager = CalreDexViewerSdkConfigsManager
            // The failed entry is built from the typed text, its comment type and the current
            // user's id and nickname.
            val failedResult = LiveChatResult(
                null,
                null,
                contents,
                commentType,
                configsManager.getUserResultUserId(),
                configsManager.getUserResultValidNickName(),
            )
            // It gets no click handler and is published directly, bypassing filterNewChatItems.
            val chatItem = UserChatItem(failedResult, configsManager.getUserResultUserId() ?: "", null)
            chatListViewModelHelper.publishMessages(listOf(chatItem), true)
        }
    }

    private fun clearRenewAccessTokenHelper() {
        // In-app viewers leave the helper as it is; only the external viewer resets it.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            return
        }
        requestExternalRenewAccessTokenOnlyOneHelper = null
    }

    private fun resetWriteContents() {
        writeContents = ""
        _clearWriteContents.value = Unit
    }

    private fun isGuestChatAllowed(): Boolean {
        // True when the user is not logged in externally and the UI config does not require login
        // to write; the two promotion snackbars are split on this result.
        return !CalreDexViewerSdkConfigsManager.isExternalLoggedIn() &&
            !CalreDexViewerSdkUiConfigsManager.isChatWriteNeedToLogin()
    }

    private fun showLoginForPromotionIfNeeded() {
        // This login prompt is for users allowed to chat as guests; the sent snackbar handles the
        // rest.
        if (!isGuestChatAllowed()) {
            return
        }
        if (liveStatus?.isActiveOrTemporary().isFalse()) {
            return
        }
        // writeContents still holds the text being sent here, because onSendClicked clears it only
        // after this call.
        if (!promotionKeywordList.any { writeContents.contains(it) }) {
            return
        }
        // The action closes the write box before starting the external login flow.
        onPlayerEvent(
            CalreDexViewerSnackBarInfo(
                ResourceUtil.getString(ResourceIds.string.promotion_login_title),
                ResourceUtil.getString(ResourceIds.string.promotion_login_message),
                -1,
                actionText = ResourceUtil.getString(ResourceIds.string.promotion_login_button),
                actionTextClick = {
                    setStartWriteChat(false)
                    CalreDexViewerSdkConfigsManager.loginExternal()
                },
            )
        )
    }

    private fun showPromotionChatSnackBarIfNeeded(writeContents: String) {
        // Shown only for non-guest users, after a successful send whose text contains an
        // in-progress mission keyword while the live is active or paused; the send click is logged
        // first.
        if (!promotionKeywordList.any { writeContents.contains(it) }) {
            return
        }
        if (liveStatus?.isActiveOrTemporary().isFalse()) {
            return
        }
        if (isGuestChatAllowed()) {
            return
        }
        EventLogger.sendClickEvent(LiveButton.LIVE_LIVE_EVT_CHAT_SEND)
        onPlayerEvent(
            CalreDexViewerSnackBarInfo(
                message = ResourceUtil.getString(ResourceIds.string.promotion_chat_sent_message),
            )
        )
    }
    // endregion

    // region # report chat
    private fun showReportChatDialogIfPossible(result: LiveChatResult?): Boolean {
        // Returns true only when the dialog was requested. It needs reporting enabled, a non-null
        // entry, an entry not written by the current user, and no pending login.
        val uiConfigsManager = CalreDexViewerSdkUiConfigsManager
        if (uiConfigsManager.isChatReportEnable() && result != null &&
            !result.isIdNoMatch(CalreDexViewerSdkConfigsManager.getUserResultUserId()) &&
            // reporting is enabled only for the login type, so it always needs a login
            !needsLogin()
        ) {
            // With the write box open, the tap only closes it and no dialog opens.
            if (closeWriteChatIfNeeded()) {
                return false
            }
            EventLogger.sendClickEvent(LiveButton.LIVE_LIVE_CHAT_REPORT)
            setShowReportChatDialog(result)
            return true
        }
        return false
    }

    private fun requestReportChat(commentNo: Long?) {
        // A null commentNo, as on failed local entries, is logged and nothing is sent.
        if (commentNo == null) {
            ShoppingLiveViewerLogger.error(
                TAG,
                TAG + " > requestReportChat \uc694\uccad \uc2e4\ud328 > liveId:" + liveId + " > commentNo null",
            )
            return
        }
        requestApi(
            { agreementService.sendChatReport(liveId, commentNo) },
            { _: Unit ->
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API \uc751\ub2f5(\uc131\uacf5) : v1/broadcast/{id}/comment-report - " + TAG +
                        " > requestReportChat() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", commentNo=" + commentNo +
                        " \n(2) \uc751\ub2f5\ub370\uc774\ud130 : \uc5c6\uc74c",
                )
                onRequestReportChatSuccess()
            },
            { error: ApiError ->
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API \uc751\ub2f5(\uc2e4\ud328) : v1/broadcast/{id}/comment-report - " + TAG +
                        " > requestReportChat() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", commentNo=" + commentNo +
                        " \n(2) \uc751\ub2f5\uc5d0\ub7ec : errorCode=" + error.errorCode + ", message=" + error.errorMessage,
                    error.throwable,
                )
                onRequestReportChatFailed(error, commentNo)
            },
        )
    }

    private fun onRequestReportChatSuccess() {
        onPlayerEvent(
            CalreDexViewerSnackBarInfo(
                message = ResourceUtil.getString(ResourceIds.string.chat_report_complete_message),
                resId = ResourceIds.drawable.ic_snackbar_check,
            )
        )
        clearRenewAccessTokenHelper()
    }

    private fun onRequestReportChatFailed(error: ApiError, commentNo: Long) {
        // The error snackbar shows first, then the agreement helper may retry with the same
        // commentNo.
        onPlayerEvent(CalreDexViewerSnackBarInfo.createErrorInfo())
        agreementHelper.retryAfterError(error) {
            requestReportChat(commentNo)
        }
    }
    // endregion

    // region # notice
    private fun requestCreateLiveNotice(contents: String) {
        // With the pin on, the notice is sent on the FIXED_CHAT layer, otherwise on CHAT; success
        // is only logged here.
        val layerType = if (isNoticePinOn()) HeadsUpLayerType.FIXED_CHAT else HeadsUpLayerType.CHAT
        val notice = LiveNotice(liveId, layerType.toString(), contents)
        requestApi(
            { agreementService.createLiveNotice(notice) },
            { response: Unit ->
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API \uc751\ub2f5(\uc131\uacf5) : v1/notice - " + TAG +
                        " > requestCreateLiveNotice() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", notice=" + notice +
                        " \n(2) \uc751\ub2f5\ub370\uc774\ud130 : response=" + response,
                )
            },
            { error: ApiError ->
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API \uc751\ub2f5(\uc2e4\ud328) : v1/notice - " + TAG +
                        " > requestCreateLiveNotice() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", notice=" + notice +
                        " \n(2) \uc751\ub2f5\uc5d0\ub7ec : errorCode=" + error.errorCode + ", message=" + error.errorMessage,
                    error.throwable,
                )
                onRequestCreateLiveNoticeFailed(error)
            },
        )
    }

    private fun onRequestCreateLiveNoticeFailed(error: ApiError) {
        // The message is chosen in priority order: the server's own non-blank text, then the
        // unauthorized text, then the server-error text while connected, otherwise the
        // network-error text.
        val message = if (error.errorMessage.isNotBlank()) {
            error.errorMessage
        } else if (error.isUnauthorized()) {
            ResourceUtil.getString(ResourceIds.string.chat_auth_error_message)
        } else if (!NetworkCallbackHelper.isDisconnected()) {
            ResourceUtil.getString(ResourceIds.string.chat_server_error_message)
        } else {
            ResourceUtil.getString(ResourceIds.string.chat_network_error_message)
        }
        onPlayerEvent(
            CalreDexViewerSnackBarInfo(
                message = message,
                resId = ResourceIds.drawable.ic_snackbar_error,
            )
        )
    }

    private fun requestDeleteLiveNotice(noticeId: Long) {
        requestApi(
            { agreementService.deleteLiveNotice(noticeId, liveId) },
            { _: Unit ->
                ShoppingLiveViewerLogger.info(
                    TAG,
                    "API \uc751\ub2f5(\uc131\uacf5) : v1/notice/{id} - " + TAG +
                        " > requestDeleteLiveNotice() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", noticeId:" + noticeId +
                        " \n(2) \uc751\ub2f5\ub370\uc774\ud130 : \uc5c6\uc74c",
                )
            },
            { error: ApiError ->
                ShoppingLiveViewerLogger.error(
                    TAG,
                    "API \uc751\ub2f5(\uc2e4\ud328) : v1/notice/{id} - " + TAG +
                        " > requestDeleteLiveNotice() : \n(1) \uc694\uccad\ub370\uc774\ud130 : liveId=" + liveId +
                        ", externalServiceId=" + requestInfo.externalServiceId + ", noticeId:" + noticeId +
                        "  \n(2) \uc751\ub2f5\uc5d0\ub7ec : errorCode=" + error.errorCode + ", message=" + error.errorMessage,
                    error.throwable,
                )
                onRequestDeleteLiveNoticeFailed(error)
            },
        )
    }

    private fun onRequestDeleteLiveNoticeFailed(error: ApiError) {
        // Same fallbacks as notice creation, except that the server's own message is never used.
        val message = if (error.isUnauthorized()) {
            ResourceUtil.getString(ResourceIds.string.chat_auth_error_message)
        } else if (!NetworkCallbackHelper.isDisconnected()) {
            ResourceUtil.getString(ResourceIds.string.chat_server_error_message)
        } else {
            ResourceUtil.getString(ResourceIds.string.chat_network_error_message)
        }
        onPlayerEvent(
            CalreDexViewerSnackBarInfo(
                message = message,
                resId = ResourceIds.drawable.ic_snackbar_error,
            )
        )
    }

    private fun updateChatNotice(chatNotice: LiveChatNotice?) {
        // The store is updated first, null included, which clears the notice there. Only a
        // non-blank message also appends a chat entry, and only when an application context is
        // available.
        dataStore.setChatNotice(chatNotice)
        val message = chatNotice?.message?.takeIf { it.isNotBlank() }
        if (message != null) {
            val applicationContext: Context? = CalreDexViewerSdkManager.getApplicationContext()
            if (applicationContext != null) {
                // Each notice entry gets a randomly picked color.
                chatListViewModelHelper.publishMessages(
                    listOf(NoticeChatItem(message, applicationContext.pickRandomColor())),
                    true,
                )
            }
        }
    }

    private fun updateFixedNotice(fixedNotice: LiveChatNotice?) {
        dataStore.setFixedNotice(fixedNotice)
    }

    private fun updateChatNoticeByPolling(
        value: LiveStatusResult,
        isPollingMode: Boolean,
        pollingModeStartTime: Long?,
    ) {
        val noticeInfo = value.chatNoticeInfo
        val message = noticeInfo?.message
        val currentNotice = dataStore.chatNotice.value
        // Applies a polled notice only in polling mode with a known start time, only if it was not
        // created before that start, and only if its id differs from the current one. Example:
        // current id 7 with a polled id 7 is skipped, while id 8 created after the start is shown.
        if (noticeInfo != null && message != null && isPollingMode && pollingModeStartTime != null &&
            !noticeInfo.isCreatedBefore(pollingModeStartTime) &&
            (currentNotice == null || currentNotice.noticeId != noticeInfo.noticeId)
        ) {
            updateChatNotice(LiveChatNotice(message, noticeInfo.noticeId, null, HeadsUpLayerType.CHAT))
        }
    }

    private fun updateFixedNoticeByPolling(
        requestParams: LiveStatusRequestParams,
        value: LiveStatusResult,
        isPollingMode: Boolean,
    ) {
        val currentNotice = dataStore.fixedNotice.value
        val noticeInfo = value.fixedNoticeInfo
        val message = noticeInfo?.message
        // A DEFAULT request sets the fixed notice when one is present but never clears it. In
        // polling mode an absent notice clears it, and a different noticeId replaces it.
        if (requestParams.requestType == LiveStatusRequestType.DEFAULT) {
            if (noticeInfo != null && message != null) {
                updateFixedNotice(LiveChatNotice(message, noticeInfo.noticeId, null, HeadsUpLayerType.FIXED_CHAT))
            }
        } else if (isPollingMode) {
            if (noticeInfo == null) {
                updateFixedNotice(null)
            } else if (message != null && currentNotice?.noticeId != noticeInfo.noticeId) {
                updateFixedNotice(LiveChatNotice(message, noticeInfo.noticeId, null, HeadsUpLayerType.FIXED_CHAT))
            }
        }
    }
    // endregion

    // region # state setters
    private fun canToggleChatList(isChatScrollable: Boolean): Boolean {
        // Example: on air in portrait, collapsed and not scrollable gives false; collapsed and
        // scrollable gives true; expanded gives true whatever the scroll. Landscape or not on air
        // always gives false.
        val isCollapsed = isChatListCollapsed()
        return liveStatus?.isOnAir() == true &&
            (isCollapsed && isChatScrollable || !isCollapsed) &&
            !isLandscape()
    }

    private fun setIsManager(isManager: Boolean) {
        // The external viewer never gets manager controls, whatever the server flag says.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            _isManager.value = false
            return
        }
        _isManager.value = isManager
    }

    private fun setStartEntranceAnim(count: Int) {
        _startEntranceAnim.value = count
    }

    private fun setChatListCollapsed(isCollapsed: Boolean) {
        dataStore.setChatListCollapsed(isCollapsed)
    }

    private fun setChatShadowVisible(isVisible: Boolean) {
        _isChatShadowVisible.value = isVisible
    }

    private fun setChatVisible(isVisible: Boolean) {
        _isChatVisible.value = isVisible
    }

    private fun setDeleteNoticeVisible(isVisible: Boolean) {
        _isDeleteNoticeVisible.value = isVisible
    }

    private fun setNoticePinSelected(isSelected: Boolean) {
        _isNoticePinSelected.value = isSelected
    }

    private fun setQuestionToggled(isToggled: Boolean) {
        _isQuestionToggled.value = isToggled
    }

    private fun setStartChatVisible(isVisible: Boolean) {
        _isStartChatVisible.value = isVisible
    }

    private fun notifyPrepareEntranceAnim() {
        _prepareEntranceAnim.value = Unit
    }

    private fun setShowDeleteNoticeDialog(noticeId: Long) {
        _showDeleteNoticeDialog.value = noticeId
    }

    private fun setShowReportChatDialog(result: LiveChatResult) {
        _showReportChatDialog.value = result
    }

    private fun isNoticePinOn(): Boolean {
        return _isNoticePinSelected.value == true
    }
    // endregion

    // region # lifecycle
    override fun onStart(owner: LifecycleOwner) {
        // Only a restart after onStop scrolls down and refetches from the saved cursor; the flag
        // is then cleared so the next onStart does nothing.
        if (isStopped) {
            chatListViewModelHelper.postRollDown()
            requestLiveChatList("onStart")
            isStopped = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isStopped = true
    }

    override fun onCleared() {
        // Ends the EventBus subscription before the base class cleanup.
        keyboardDisposable?.dispose()
        super.onCleared()
    }
    // endregion

    // region # public methods
    fun onChatListClicked(isChatScrollable: Boolean) {
        // A tap while writing only closes the write box.
        if (closeWriteChatIfNeeded()) {
            return
        }
        EventLogger.sendScreenEvent(ScreenEvent.LIVE_CHAT_LIST)
        // The screen event is logged for every tap that gets past the write-box check, even when
        // the toggle is then refused.
        if (!canToggleChatList(isChatScrollable)) {
            return
        }
        if (isChatListCollapsed()) {
            EventLogger.sendClickEvent(LiveButton.LIVE_LIVE_EXPAND_CHAT)
            setChatListCollapsed(false)
        } else {
            setChatListCollapsed(true)
        }
    }

    fun setStartWriteChat(isStart: Boolean) {
        _startWriteChat.value = isStart
        // The page's other view models hear the chat write mode through the store.
        (dataStore as? CalreDexViewModel)?.setChatEnabled2(isStart)
        if (!isStart) {
            CalreDexCommonSnackBar.pendingDismiss?.invoke()
        }
    }

    /**
     * Returns true when the write box was open and has been closed.
     */
    fun dismissWriteChatIfShowing(): Boolean = closeWriteChatIfNeeded()

    /**
     * True while startWriteChat holds true, that is, while the write box is open.
     */
    private fun isWriteChatDisabled(): Boolean = startWriteChat.value == true

    /**
     * Read from the store on each access, so it always reflects the store's current LiveData.
     */
    private val chatListCollapsed: LiveData<Boolean> get() = dataStore.isChatListCollapsed()

    private fun isChatListCollapsed(): Boolean = chatListCollapsed.value == true

    private fun isLandscape(): Boolean = dataStore.landscape.value == true

    /**
     * Shared by back press, orientation and overlay changes, list taps and reports; the return
     * value tells callers whether the event was used to close the box.
     */
    fun closeWriteChatIfNeeded(): Boolean {
        if (isWriteChatDisabled()) {
            setStartWriteChat(false)
            return true
        }
        return false
    }

    fun openChatModalWebView() {
        // Landscape uses the expanded modal and portrait the half modal; both load the chat guide
        // page for this live.
        val requestInfo = ModalWebViewRequestInfo(
            if (isLandscape()) ModalViewType.ExpandedViewType else ModalViewType.HalfViewType,
            ModalWebViewHeaderType.create(),
            CalreDexViewerUrls.getChatGuideUrl(liveId),
        )
        showModalWebView(requestInfo)
    }

    fun sendChatMessage(value: String) {
        // Runs SendChatMessageCoroutine, which adds the text to the list as a local notice entry
        // after a delay; no API request is made on this path.
        viewModelScope.launch(block = SendChatMessageCoroutine(value, this))
    }

    fun onQuestionToggleClicked() {
        // Flips the current value, with null counting as off, so the first tap turns question mode
        // on; the guide snackbar shows only on the first turn-on per live.
        val isToggled = _isQuestionToggled.value != true
        setQuestionToggled(isToggled)
        if (isToggled && !isQuestionToggledOnce) {
            onPlayerEvent(
                CalreDexViewerSnackBarInfo(
                    message = ResourceUtil.getString(ResourceIds.string.question_toggle_guide_message),
                )
            )
            isQuestionToggledOnce = true
        }
    }

    override fun onLiveInfoChanged(value: LiveInfoResult, isFirst: Boolean) {
        // The status-change message is appended before the write box is closed and the list
        // collapsed.
        showLiveStatusChangedMessage()
        val status = value.status
        if (status?.isStandbyOrActive().isFalse()) {
            closeWriteChatIfNeeded()
        }
        // Going on air collapses the list.
        if (status?.isOnAir().isTrue()) {
            setChatListCollapsed(true)
        }
    }

    fun onReportChatConfirmed(commentNo: Long?) {
        // Clears the token helper before sending, matching the other send paths.
        clearRenewAccessTokenHelper()
        requestReportChat(commentNo)
    }

    fun onSendClicked() {
        val contents = writeContents
        // An empty box still emits clearWriteContents so the view resets its input.
        if (contents.isEmpty()) {
            resetWriteContents()
            return
        }
        // Managers post notices instead of chat, and question mode is not used for them.
        if (isManagerUser()) {
            requestCreateLiveNotice(contents)
        } else {
            val commentType: String
            if (isQuestionToggled.value == true) {
                EventLogger.sendClickEvent(LiveButton.LIVE_LIVE_QUESTION_SEND)
                commentType = "QUESTION"
            } else {
                EventLogger.sendClickEvent(LiveButton.LIVE_LIVE_CHAT_SEND)
                commentType = "CHATTING"
            }
            // Order matters: showLoginForPromotionIfNeeded reads writeContents, so
            // resetWriteContents must stay after these calls.
            clearRenewAccessTokenHelper()
            showLoginForPromotionIfNeeded()
            requestCreateChat(contents, commentType)
        }
        resetWriteContents()
    }

    override fun onPollingType(pollingType: PollingMode) {
        // Only the LIVE_CHAT mode fetches; every other mode does nothing, see
        // CallBackAtPollingTimeCoroutine.
        viewModelScope.launch(block = CallBackAtPollingTimeCoroutine(pollingType, this))
    }

    fun onStartWriteChatClicked() {
        // Both wrappers run the same action; AuthGuardedAction skips it when
        // isNaverAuthAccountType() is true inside the external viewer. Which wrapper is invoked is
        // decided by checkAgreement.
        val onAgreed: () -> Unit = {
            EventLogger.sendScreenEvent(ScreenEvent.LIVE_CHAT)
            setStartWriteChat(true)
        }
        agreementHelper.checkAgreement(
            CalreDexAgreementType.CHAT,
            CaptureInvoker(onAgreed),
            AuthGuardedAction(onAgreed),
            TAG,
        )
    }

    fun collapseChatList() {
        // Also rolls the list to the bottom so the collapsed view shows the newest entries.
        setChatListCollapsed(true)
        chatListViewModelHelper.postRollDown()
    }

    override fun onUpdatePromotionsResult(value: CalreDexPromotionsResult) {
        val promotions = value.events
        // A null events list keeps the previous keywords. Otherwise the list is replaced with the
        // keywords of events in PROGRESS; null events and null keyword lists add nothing.
        if (promotions != null) {
            promotionKeywordList.clear()
            promotionKeywordList.addAll(
                promotions
                    .filter { it?.status == ProgressState.PROGRESS }
                    .map { it?.missionKeywords }
                    .flatMap { it ?: emptyList() }
            )
        }
    }

    fun updateWriteContents(contents: String) {
        // No LiveData is emitted here; the input view keeps showing what the user typed.
        writeContents = contents
    }

    override fun onViewerActiveChanged(isActive: Boolean) {
        super.onViewerActiveChanged(isActive)
        // Becoming inactive resets all per-live chat state so the next live starts with a
        // collapsed list, a zero cursor, the entrance animation armed and no manager rights.
        if (!isActive) {
            rewardChatNoticeHelper.clearSubtitle()
            chatListViewModelHelper.clearPendingState()
            // The next fetch starts again from cursor 0.
            chatListNext = 0L
            isQuestionToggledOnce = false
            isShowChatEntranceAnim = true
            if (chatItems.value.isNullOrEmpty()) {
                notifyPrepareEntranceAnim()
            }
            setChatListCollapsed(true)
            setQuestionToggled(false)
            updateNewChatBadge(false)
            resetWriteContents()
            setNoticePinSelected(false)
            updateFixedNotice(null)
            updateChatNotice(null)
            // Reset to true so the delete control is not held back by an animation belonging to
            // the previous live.
            setFixedNoticeAnimFinished(true)
            if (chatItems.value.isNullOrEmpty()) {
                notifyPrepareEntranceAnim()
            }
            promotionKeywordList.clear()
            setIsManager(false)
        }
    }

    override fun onExtraResultChanged(
        value: LiveStatusResult,
        requestParams: LiveStatusRequestParams,
        isPollingMode: Boolean,
        pollingModeStartTime: Long?,
    ) {
        // Manager status comes only from DEFAULT requests; polled results never change it.
        if (requestParams.requestType == LiveStatusRequestType.DEFAULT) {
            setIsManager(value.isManager)
        }
        updateChatNoticeByPolling(value, isPollingMode, pollingModeStartTime)
        updateFixedNoticeByPolling(requestParams, value, isPollingMode)
    }

    override fun onPlayerChanged(value: LiveConfigurationResult) {
        // Every new player configuration fetches from the current cursor.
        requestLiveChatList("onPlayerChanged")
    }

    fun hideNewChatBadge() {
        updateNewChatBadge(false)
    }

    fun onDeleteNoticeClicked() {
        val fixedNotice = dataStore.fixedNotice.value
        if (fixedNotice != null) {
            val noticeId = fixedNotice.noticeId
            if (noticeId != null) {
                setShowDeleteNoticeDialog(noticeId)
            }
        }
    }

    fun deleteLiveNotice(noticeId: Long) {
        requestDeleteLiveNotice(noticeId)
    }

    fun toggleNoticePin() {
        setNoticePinSelected(!isNoticePinOn())
    }

    fun onBackPressed(): Boolean {
        return closeWriteChatIfNeeded()
    }

    fun onRecentChatClicked() {
        chatListViewModelHelper.rollDown()
    }

    fun closeWriteChat() {
        closeWriteChatIfNeeded()
    }

    fun onItemRangeInserted(increasedCount: Int) {
        // Waits 100 ms before deciding. The first batch after arming starts the entrance animation
        // with its count and disarms it, while later batches go to the helper as new-message
        // counts. Example: armed, then 20 items inserted → startEntranceAnim 20; then 3 more →
        // notifyNewMessageCountChanged(3).
        viewModelScope.launch {
            delay(100L)
            if (isShowChatEntranceAnim) {
                setStartEntranceAnim(increasedCount)
                isShowChatEntranceAnim = false
            } else {
                chatListViewModelHelper.notifyNewMessageCountChanged(increasedCount)
            }
        }
    }

    fun updateChatVisibility(isVisible: Boolean) {
        // Written to the store for other readers; it does not touch _isChatVisible.
        dataStore.setChatVisible(isVisible)
    }

    // A session error's notice shows in the chat as a chat notice does; a closed session's notice becomes the fixed notice.
    override fun onSessionError(chatNotice: LiveChatNotice?) {
        // viewModelScope runs on the main dispatcher, so the LiveData writes inside
        // updateChatNotice happen on the main thread.
        viewModelScope.launch {
            updateChatNotice(chatNotice)
        }
    }

    override fun onChatNotice(nnid: Long?, message: String?) {
        viewModelScope.launch {
            // A null message is stored as the chat notice, but no chat entry is appended.
            updateChatNotice(LiveChatNotice(message, null, null, HeadsUpLayerType.CHAT))
        }
    }

    override fun onOrientationChanged(isLandscape: Boolean) {
        // Any orientation change closes the write box.
        closeWriteChatIfNeeded()
    }

    override fun onEventReceived(result: LiveChatListResult?) {
        // Socket batches go through the same dedupe as fetched ones, and a non-null next in them
        // also moves the fetch cursor.
        viewModelScope.launch {
            ShoppingLiveViewerDebugLogger.log(
                TAG,
                TAG + " > Socket > updateSocketChatList > liveId:" + liveId + " > result:" + result,
            )
            updateChatList(result)
        }
    }

    override fun onOverlayVisibilityChanged(isVisible: Boolean) {
        // Only an overlay being shown closes the write box; hiding it changes nothing.
        if (isVisible) {
            closeWriteChatIfNeeded()
        }
    }

    /**
     * Feeds isFixedNoticeAnimFinished, whose change recomputes the delete-notice visibility.
     */
    fun setFixedNoticeAnimFinished(isFinished: Boolean) {
        isFixedNoticeAnimFinished.value = isFinished
    }

    fun isManagerUser(): Boolean {
        return _isManager.value == true
    }

    fun updateNewChatBadge(isVisible: Boolean) {
        // Example: a badge requested in landscape is stored as false.
        _isRecentChatVisible.value = isVisible && !isLandscape()
    }

    override fun onSessionClosed(notice: LiveChatNotice?) {
        viewModelScope.launch {
            // Stored as the fixed notice; a null notice clears it.
            updateFixedNotice(notice)
        }
    }
    // endregion

    class AuthGuardedAction(private val action: () -> Unit) : () -> Unit {
        /**
         * Example: with isNaverAuthAccountType() true inside the external viewer the action is
         * skipped; every other combination runs it.
         */
        fun runIfAllowed() {
            // Naver-auth accounts may act only outside the external viewer
            if (CalreDexViewerSdkConfigsManager.isNaverAuthAccountType()) {
                if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                    action()
                }
            } else {
                action()
            }
        }

        /**
         * Lets the wrapper be passed wherever a () -> Unit is expected.
         */
        override fun invoke() {
            runIfAllowed()
        }
    }

    /**
     * Forwards invoke to the wrapped action with no condition.
     */
    class CaptureInvoker(private val action: () -> Unit) : () -> Unit {
        fun invokeCaptured() {
            action()
        }

        override fun invoke() {
            invokeCaptured()
        }
    }

    /**
     * Each invoke returns a new ChatViewModel instance.
     */
    object ChatMessageStoreFactory : () -> ChatViewModel {
        override fun invoke(): ChatViewModel {
            return ChatViewModel()
        }
    }

    /**
     * Launched in viewModelScope, so it is cancelled together with the view model.
     */
    class CallBackAtPollingTimeCoroutine(
        private val mode: PollingMode,
        private val viewModel: CalreDexViewerLiveChatViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (mode != PollingMode.LIVE_CHAT) {
                return
            }

            // Fetches from the current chatListNext cursor, like the other fetch triggers.
            viewModel.requestLiveChatList("pollingMode")
        }
    }

    class SendChatMessageCoroutine(
        private val text: String,
        private val viewModel: CalreDexViewerLiveChatViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Suspends for five seconds; if viewModelScope is cancelled meanwhile, nothing is
            // added.
            delay(5000L)
            // Without an application context no color can be picked, so nothing is added.
            val context = CalreDexViewerSdkManager.getApplicationContext() ?: return
            // Surrounding whitespace is trimmed, and text that is blank after trimming adds
            // nothing.
            text.trim().let {
                if (it.isEmpty()) {
                    return
                }
                // The trimmed text is added as a single notice item with a random color, and
                // addOn = true is passed.
                viewModel.chatListViewModelHelper.publishMessages(
                    listOf(
                        NoticeChatItem(
                            message = it,
                            colorInt = context.pickRandomColor()
                        )
                    ), addOn = true
                )
            }
        }
    }
}
