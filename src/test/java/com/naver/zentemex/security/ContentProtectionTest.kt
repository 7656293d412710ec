/*
 * Robolectric tests of content-protection helpers: which live protection names map to a
 * protection, how SecureHlsResolver rewrites request URIs, and the device checks for emulators and
 * for installed apps from a given list. setUp initialises the viewer SDK manager with the test
 * application before each test, ahead of any call into these helpers.
 */
package com.naver.zentemex.security

import android.content.pm.PackageInfo
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.api.Criminal
import com.naver.zentemex.api.getInstalledCriminals
import com.naver.zentemex.api.live.liveContentProtectionOf
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class ContentProtectionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = CalreDexViewerSdkManager.init(app)

    /** Without the native content-protection keys, an SMP live protection is dropped and secure-HLS requests go out as they are. */
    @Test
    fun protectionsWithoutTheirKeys() {
        // Without the native keys, "akamai-smp" yields no protection, while "akamai-gda" still
        // maps to SECURE_LIVE_GDA.
        assertNull(liveContentProtectionOf("akamai-smp"))
        assertEquals(DrmSystem.SECURE_LIVE_GDA, liveContentProtectionOf("akamai-gda")!!.drmSystem)
        val segment = DataSpec(Uri.parse("https://cdn.example/v/seg1.ts?a=1"))
        // A SECURE_VOD resolver returns the segment request with its URI unchanged.
        assertEquals(segment.uri, SecureHlsResolver(app, ContentProtection(DrmSystem.SECURE_VOD)).resolveDataSpec(segment).uri)
        // A FairPlay-style token header is appended to segments only.
        val fairplay = SecureHlsResolver(app, ContentProtection(DrmSystem.NAVER_FAIRPLAY, licenseHeaders = mapOf("token" to "t=x")))
        // The token header value "t=x" is appended with "&" because the segment URI already has
        // the query "a=1".
        assertEquals("https://cdn.example/v/seg1.ts?a=1&t=x", fairplay.resolveDataSpec(segment).uri.toString())
        val playlist = DataSpec(Uri.parse("https://cdn.example/v/index.m3u8"))
        // A playlist request (.m3u8) keeps its URI even when a token is configured.
        assertEquals(playlist.uri, fairplay.resolveDataSpec(playlist).uri)
    }

    /** Emulator and listed-app checks. */
    @Test
    fun deviceChecks() {
        // The default Robolectric build is not an emulator under either check.
        assertFalse(isEmulator())
        assertFalse(device.DeviceInfo.isEmulator())
        val reasons = mutableListOf<Any>()
        // A generic SDK fingerprint makes both checks report an emulator, and the callback form
        // reports exactly one reason for it.
        ShadowBuild.setFingerprint("generic/sdk/generic:15/test")
        assertTrue(isEmulator { reasons += it })
        assertTrue(device.DeviceInfo.isEmulator())
        assertEquals(1, reasons.size)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.recorder.app"; longVersionCode = 7 })
        // Only com.recorder.app is installed, with version 7, so the absent package is dropped and
        // its two entries collapse to the first listed one, whose version 7 is taken from the
        // installed package rather than the listed 3.
        val listed = listOf(Criminal("com.recorder.app", "recording"), Criminal("com.absent.app", "recording"), Criminal("com.recorder.app", "x", 3))
        assertEquals(listOf(Criminal("com.recorder.app", "recording", 7)), app.getInstalledCriminals(listed))
    }
}
