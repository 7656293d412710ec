package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.LiveBadgeState
import com.navercorp.android.selective.livecommerceviewer.ui.replay.ViewerApiTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewer.CalreDexViewModel

/** B1: the broadcast's status, as the server gives it, turned into the standby, on-air, ended and blind screens. */
@RunWith(RobolectricTestRunner::class)
class CalreDexViewerLiveViewModelTest : ViewerApiTest() {
    private lateinit var dataStore: CalreDexViewModel
    private lateinit var viewModel: CalreDexViewerLiveViewModel
    private val store = ViewModelStore()

    // Cleared as a page clears its view models, which releases the player the live info starts.
    @After
    fun tearDown() = store.clear()

    @Before
    fun setUp() {
        dataStore = CalreDexViewModel(CalreDexViewerRequestInfo("https://viewer.example/lives/1"))
        viewModel = ViewModelProvider(store, viewModelFactory { initializer { CalreDexViewerLiveViewModel(dataStore) } })[CalreDexViewerLiveViewModel::class.java]
        dataStore.broadcastStatus.observeForever { }
    }

    private fun load(status: String): BroadcastStatus? {
        server.setStatus(1, status)
        val before = server.requests().size
        viewModel.requestLiveInfo()
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && (server.requests().size == before || viewModel.statusLiveData.value?.name != status)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return dataStore.broadcastStatus.value
    }

    @Test
    fun statusDecidesTheScreen() {
        assertEquals(BroadcastStatus.STANDBY, load("STANDBY"))
        assertTrue(viewModel.isStandbyImageVisible.value!!)
        assertEquals(LiveBadgeState.LIVE_PLAN, viewModel.badgeState.value)

        assertEquals(BroadcastStatus.ONAIR, load("ONAIR"))
        assertFalse(viewModel.isStandbyImageVisible.value!!)
        assertEquals(LiveBadgeState.LIVE_IN_EDGE, viewModel.badgeState.value)
        val end = System.currentTimeMillis() + 5000
        while (viewModel.playbackUrl.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(server.url() + "/media/live.m3u8", viewModel.playbackUrl.value)

        assertEquals(BroadcastStatus.END, load("END"))
        assertTrue(viewModel.finishRequested.value!!)
        assertEquals(LiveBadgeState.END, viewModel.badgeState.value)

        assertEquals(BroadcastStatus.BLIND, load("BLIND"))
        assertTrue(viewModel.controlsDisabled.value!!)
        assertFalse(viewModel.userActionVisible.value!!)
        assertFalse(viewModel.finishRequested.value!!)
    }
}
