package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat.UserChatItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The live page's chat from the plugin's start call (B4). */
class LiveChatTest : PageStartTest("lives") {
    private fun comments() = paths().count { it == "v1/broadcast/1/comment" }

    @Test
    fun writtenCommentIsPostedAndListedAndAnEmptyOneIsNot() {
        val viewer = start(1) { "/media/live.m3u8" in paths() }
        val chat = ViewModelProvider(shown(viewer).filterIsInstance<AlarmHostFragment>().single())[CalreDexViewerLiveChatViewModel::class.java]

        chat.updateWriteContents("")
        chat.onSendClicked()
        chat.updateWriteContents("hi there")
        chat.onSendClicked()
        val end = System.currentTimeMillis() + 10_000
        while (chat.chatItems.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(1, comments())
        assertEquals(listOf("hi there"), chat.chatItems.value!!.filterIsInstance<UserChatItem>().map { it.result.message })
    }
}
