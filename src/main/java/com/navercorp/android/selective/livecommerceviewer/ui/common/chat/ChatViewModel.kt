/*
 * Holds chat screen state as LiveData: a message history bounded by MAX_CHAT_SIZE, a roll-down
 * signal, two count streams and a scroll-lock flag. publishMessages appends a batch to a newly
 * built list and records whether it was an add-on. The caller then reports an item count through
 * notifyNewMessageCountChanged, which routes it by the scroll-lock state. Every setter assigns
 * value directly, so all calls must come from the main thread.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import collection.BoundedList
import logging.LiveLogContentsParam
import logging.LiveLogEventName

import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem

class ChatViewModel {
    private val _messages = MutableLiveData<BoundedList<BindingItem<*>>>()
    val messages: LiveData<BoundedList<BindingItem<*>>> = _messages

    private val _rollDownSignal = MediatorLiveData<Unit>()
    val rollDownSignal: LiveData<Unit> = _rollDownSignal

    private val _viewerCount = MutableLiveData<Int>()
    val viewerCount: LiveData<Int> = _viewerCount

    private val _newMessageCount = MutableLiveData<Int>()
    val newMessageCount: LiveData<Int> = _newMessageCount

    private val _scrollLocked = MutableLiveData<Boolean>()

    val scrollLocked: LiveData<Boolean> = _scrollLocked.distinctUntilChanged()

    /**
     * Set by publishMessages and consumed once by the next unlocked notifyNewMessageCountChanged.
     * clearPendingState also clears it.
     */
    private var addOnPending: Boolean = false

    /**
     * Posts an empty list rather than null, so hasDisplayedMessages returns true after a reset.
     */
    fun resetChat() {
        postMessages(BoundedList())
    }

    fun rollDown() {
        EventLogger.log(
            eventName = LiveLogEventName.LIVE_ROLL_DOWN_CHAT,
            contentsParam4 = LiveLogContentsParam.LIVE_LIVE_REPLAY_ROLL_DOWN_CHAT
        )

        postRollDown()
    }

    // While the scroll is locked the count goes to viewerCount; otherwise only a pending add-on is reported once.
    fun notifyNewMessageCountChanged(itemCount: Int) {
        if (isScrollLocked()) {
            postViewerCount(itemCount)
        } else if (addOnPending) {
            postNewMessageCount(itemCount)
            addOnPending = false
        }
    }

    /**
     * An empty batch returns early and leaves addOnPending untouched. Otherwise a new list bounded
     * by MAX_CHAT_SIZE is built from the old items followed by the new ones, so observers always
     * receive a fresh instance.
     */
    fun publishMessages(value: List<BindingItem<*>>, addOn: Boolean) {
        if (value.isEmpty()) {
            return
        }
        addOnPending = addOn
        val previousValues = _messages.value ?: arrayListOf()
        val chatHistory = BoundedList<BindingItem<*>>(MAX_CHAT_SIZE)
        chatHistory.addAll(previousValues)
        chatHistory.addAll(value)
        postMessages(chatHistory)
    }

    fun clearPendingState() {
        addOnPending = false
        resetChat()
    }

    private fun postMessages(chat: BoundedList<BindingItem<*>>) {
        _messages.value = chat
    }

    private fun postViewerCount(newMessageCount: Int) {
        _viewerCount.value = newMessageCount
    }

    private fun postNewMessageCount(newMessageCount: Int) {
        _newMessageCount.value = newMessageCount
    }

    /**
     * Public, so callers can trigger a roll-down without the event log that rollDown writes.
     */
    fun postRollDown() {
        _rollDownSignal.value = Unit
    }

    /**
     * True once any list has been posted, even an empty one.
     */
    fun hasDisplayedMessages(): Boolean {
        return _messages.value != null
    }

    fun isScrollLocked(): Boolean {
        return _scrollLocked.value.isTrue()
    }

    /**
     * Observers of scrollLocked are notified only on actual changes, but isScrollLocked reads the
     * raw value.
     */
    fun setScrollLocked(locked: Boolean) {
        _scrollLocked.value = locked
    }

    companion object {
        const val MAX_CHAT_SIZE = 1000
    }
}
