/*
 * Builds a replay product view model over a data store. The store holds live info fetched through
 * the repository and a replay-extra result parsed from inline JSON with two product groups, one at
 * 0 ms and one at 60000 ms. The test reports playback progress and checks which group the product
 * list shows. After a seek it pumps the main looper until the list empties, then checks the
 * products request the seek produced.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import android.os.Looper
import app.viewer.state.ViewerViewModel
import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.replay.ViewerApiTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.CalreDexViewerRemoteRepository
import shopping.live.replay.CalreDexReplayExtraResult

/** The replay's product list follows the playback position, and a seek asks for the products around it. */
@RunWith(RobolectricTestRunner::class)
class CalreDexViewerReplayProductViewModelTest : ViewerApiTest() {

    @Test
    fun productsFollowThePlaybackPosition() {
        val dataStore = ViewerViewModel(CalreDexViewerRequestInfo("https://viewer.example/replays/2"))
        val viewModel = CalreDexViewerReplayProductViewModel(dataStore)
        dataStore.setLiveInfoResult(runBlocking { CalreDexViewerRemoteRepository().getLiveInfo(2, "") })
        dataStore.setReplayExtraResult(Gson().fromJson("""{"replayProducts":{"list":[
            {"createdAtMilli":0,"products":[{"key":"A"}]},{"createdAtMilli":60000,"products":[{"key":"B"},{"key":"C"}]}]}}""",
            CalreDexReplayExtraResult::class.java))
        viewModel.getProductListLiveData().observeForever { }
        fun shown() = viewModel.getProductListLiveData().value?.shoppingProducts?.map { it.key }

        // 59_999 is one millisecond before the second group's createdAtMilli of 60000, so only
        // group A applies; 61_000 is past it, so B and C replace A.
        viewModel.onProgress(59_999, 600_000, 0)
        assertEquals(listOf("A"), shown())
        viewModel.onProgress(61_000, 600_000, 0)
        assertEquals(listOf("B", "C"), shown())

        // 10_000 is the position the products request must ask from; the loop idles the main
        // looper and reports progress there until the list is empty or five seconds pass, giving
        // that request time to complete.
        viewModel.onSeekStarted(10_000, 61_000, true)
        val end = System.currentTimeMillis() + 5000
        while (viewModel.getProductListLiveData().value?.shoppingProducts?.isEmpty() != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.onProgress(10_000, 600_000, 0)
            Thread.sleep(5)
        }
        assertEquals(listOf<String>(), shown())
        // The seek position becomes the next parameter of the last products request, with
        // includeBefore=true ahead of it.
        assertTrue(server.requests().last { it["path"] == "v2/broadcast/2/replays/products" }["query"]!!.startsWith("includeBefore=true&next=10000&"))
    }
}
