/*
 * Covers two things. The first is a host-supplied cast backend registered with CastOn, whose
 * device events CastOn turns into its own events and connection state. The second is the
 * extensions loaded by reflection, which are absent here, so their features stay off and their
 * factories return null or fail. The cast test stops CastOn and removes its listener at the end,
 * because CastOn is a single object whose state outlives the test.
 */
package com.naver.zentemex.player.cast

import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadRequest
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.createGaudioAudioProcessorFactory
import com.naver.zentemex.createMd360ProjectionRenderer
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.offline.DownloadType
import com.naver.zentemex.offline.toByteArray
import com.naver.zentemex.offline.downloader.PrismDownloaderFactory
import com.naver.zentemex.player.PlayerApi
import com.naver.zentemex.player.cast.CastProvider.CastDevice
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CastAndExtensionsTest {

    /** A host's cast backend: it finds devices and selects one when asked. */
    private class HostCastProvider : CastProvider {
        override val type = "tv"
        override val session: Any? = null
        override var connectionListener: CastProvider.CastEventListener? = null
        override val devices = mutableMapOf<String, CastDevice>()
        override val playerState: PlayerApi.PlayerFactory? = null
        override val isScanning = AtomicBoolean(false)
        /**
         * The test reads the scanning flag to see that CastOn.start and stop reached this
         * provider.
         */
        override fun onStart() = isScanning.set(true)
        override fun onStop() = isScanning.set(false)
        override fun setEventListener(listener: CastProvider.CastEventListener?) { connectionListener = listener }
        /**
         * A null device goes to the interface's default handling. A real device is selected and
         * then connected at once, which yields DeviceSelected followed by DeviceConnected.
         */
        override fun selectDevice(castDevice: CastDevice?) {
            if (castDevice == null) super.selectDevice(null) else { selectDevice2(castDevice); connectDevice(castDevice) }
        }
    }

    /** Devices a cast backend finds are tracked by CastOn; selecting one connects it, losing it disconnects it. */
    @Test
    fun castDevicesAreTrackedThroughCastOn() {
        val provider = HostCastProvider()
        val events = mutableListOf<String>()
        val listener = object : CastProvider.CastEventListener {
            override fun onCastEvent(castEvent: CastEvent) { events += castEvent.javaClass.simpleName }
        }
        CastOn.registerProviders(provider)
        CastOn.addEventListener(listener)
        CastOn.start()
        assertTrue(provider.isScanning.get())
        val tv = CastDevice("d1", "tv")
        provider.addDevice(tv)
        // addDevice makes CastOn list the device and emit DeviceFound.
        assertEquals(listOf(tv), CastOn.devices)
        CastOn.selectDevice(tv)
        assertTrue(CastOn.isConnected && CastOn.selectedDevice === tv)
        // Losing the selected device also disconnects it, so DeviceLost is followed by
        // DeviceDisconnected.
        provider.onDeviceLost(tv)
        assertFalse(CastOn.isConnected)
        assertEquals(listOf("DeviceFound", "DeviceSelected", "DeviceConnected", "DeviceLost", "DeviceDisconnected"), events)
        CastOn.stop()
        CastOn.removeEventListener(listener)
        assertFalse(provider.isScanning.get())
    }

    /** The reflection-loaded extensions are absent here, so their features are off and their factories give nothing. */
    @Test
    fun absentExtensionsAreOff() {
        // The SDK is initialised first so that the feature set checked is the one computed at its
        // start.
        CalreDexViewerSdkManager.init(RuntimeEnvironment.getApplication())
        val extensions = setOf(PlaybackFeature.GAUDIO_AUDIO_PROCESSOR, PlaybackFeature.MD360, PlaybackFeature.DOLBY_DAA,
            PlaybackFeature.DOLBY_DVA, PlaybackFeature.IMMERSIVE, PlaybackFeature.CRONET_SUPPORT)
        // The comparison is an intersection, so features outside this list may still be enabled.
        assertEquals(setOf<PlaybackFeature>(), PlaybackFeature.enabledFeatureSet.intersect(extensions))
        assertNull(createGaudioAudioProcessorFactory())
        assertNull(createMd360ProjectionRenderer(RuntimeEnvironment.getApplication()))
        // An NCG download gets a downloader that fails when it runs.
        val meta = DownloadMeta(Uri.parse("https://cdn.example/a.ncg"), downloadType = DownloadType.NCG)
        // The factory still returns a downloader for the NCG type. The failure only shows when
        // download runs, with the message checked below.
        val downloader = PrismDownloaderFactory().createDownloader(
            DownloadRequest.Builder("ncg", meta.uri).setData(meta.toByteArray()).build())
        val failure = runCatching { downloader.download(null) }.exceptionOrNull()
        assertEquals("Failed to instantiate downloader for download type: NCG", failure?.message)
    }
}
