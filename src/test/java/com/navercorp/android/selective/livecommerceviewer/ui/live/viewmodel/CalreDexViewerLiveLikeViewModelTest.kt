package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.calredex.CalreDexCustomConfigResult
import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.replay.ViewerApiTest
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewer.CalreDexViewModel
import java.util.concurrent.TimeUnit

/** B5: the like taps of one throttle window sent to the server as one request. */
@RunWith(RobolectricTestRunner::class)
class CalreDexViewerLiveLikeViewModelTest : ViewerApiTest() {
    private val clock = TestScheduler()
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        store.clear()
        RxJavaPlugins.reset()
        CalreDexViewerSdkUiConfigsManager.setCustomConfigResult(null)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun likeRequests() = server.requests().count { it["path"] == "v1/broadcast/1/like" }

    @Test
    fun tapsOfOneWindowGoOutAsOneRequest() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // This viewer is signed out: its likes need no login.
        CalreDexViewerSdkUiConfigsManager.setCustomConfigResult(Gson().fromJson("""{"productConfig":{"like":{"loginType":"NONE"}}}""", CalreDexCustomConfigResult::class.java))
        val info = CalreDexViewerRequestInfo("https://viewer.example/lives/1")
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(info)
        val dataStore = CalreDexViewModel(info)
        // Held in a store as a page holds them, so that clearing it after the test releases the player the live info starts.
        val models = ViewModelProvider(store, viewModelFactory { initializer { CalreDexViewerLiveViewModel(dataStore) }; initializer { CalreDexViewerLiveLikeViewModel(dataStore) } })
        val live = models[CalreDexViewerLiveViewModel::class.java]
        val like = models[CalreDexViewerLiveLikeViewModel::class.java]
        val likesBefore = server.likeCount(1)
        live.requestLiveInfo()
        idleUntil { live.statusLiveData.value != null }
        dataStore.setBuffering(true)

        repeat(3) { like.onLikeButtonClicked() }
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idleUntil { likeRequests() > 0 && server.likeCount(1) > likesBefore }
        like.onLikeButtonClicked()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idleUntil { likeRequests() > 1 }

        assertEquals(2, likeRequests())
        assertEquals(likesBefore + 4, server.likeCount(1))
    }
}
