package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.live.button.LiveButton
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat.UserChatItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R

/** The live page's chat from the plugin's start call (B4). */
class LiveChatTest : PageStartTest("lives") {
    private fun comments() = paths().count { it == "v1/broadcast/1/comment" }

    private fun chat() = ViewModelProvider(shown(viewer!!).filterIsInstance<AlarmHostFragment>().single())[CalreDexViewerLiveChatViewModel::class.java]

    @Test
    fun writtenCommentIsPostedAndListedAndAnEmptyOneIsNot() {
        val viewer = startSignedIn(1) { "/media/live.m3u8" in paths() }
        val chat = chat()
        val list = views(shown(viewer).filterIsInstance<AlarmHostFragment>().single().requireView()).filterIsInstance<RecyclerView>().single { it.id == app.resources.R.id.recycler_list_recycler }
        waitFor { texts(list).isNotEmpty() }
        assertEquals(listOf("guest hello"), texts(list))

        chat.updateWriteContents("")
        chat.onSendClicked()
        chat.updateWriteContents("hi there")
        chat.onSendClicked()
        waitFor { chat.chatItems.value.orEmpty().any { (it as? UserChatItem)?.result?.message == "hi there" } }

        assertEquals(1, comments())
        assertEquals(listOf("hello", "hi there"), chat.chatItems.value!!.filterIsInstance<UserChatItem>().map { it.result.message })
        waitFor { texts(list).size == 2 }
        assertEquals(listOf("guest hello", "viewer1 hi there"), texts(list))
    }

    @Test
    fun recentCommentIsListedOnOpenItsRepeatedReportIsRefusedAndItsCancelIsLogged() {
        val viewer = startSignedIn(1) { "v1/broadcast/1/recent-comments" in paths() }
        val chat = chat()
        waitFor { chat.chatItems.value.orEmpty().isNotEmpty() }
        val hello = chat.chatItems.value!!.filterIsInstance<UserChatItem>().single()
        assertEquals("hello", hello.result.message)

        val button = { text: String ->
            hello.onLongClick!!(hello)
            shadowOf(Looper.getMainLooper()).idle()
            shown(viewer).mapNotNull { it.view }.flatMap(::views).last { it is TextView && it.text == text }.performClick()
        }
        val report = {
            val before = chat.viewerState.value
            button(viewer.getString(R.string.chat_report_positive))
            waitFor { chat.viewerState.value !== before }
            chat.viewerState.value?.message
        }

        assertEquals(listOf(viewer.getString(R.string.chat_report_complete_message), CalreDexViewerSnackBarInfo.createErrorInfo().message), listOf(report(), report()))
        // The dialog's cancel logs that the report was cancelled and sends none.
        button(viewer.getString(ResourceIds.IdsPrimary.defaultCloseText))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, EventLogger.sentEvents.count { it.endsWith("." + LiveButton.LIVE_LIVE_CHAT_REPORT_N.key) })
        assertEquals(2, paths().count { it == "v1/broadcast/1/comment-report" })
    }

}
