package com.naver.zentemex.video

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import projection.GlTextureFactory

/** G23 / H9: what runs without a surface or a GL context. */
@RunWith(RobolectricTestRunner::class)
class VideoSurfaceTest {

    /** The video surface is sized from the video size and the scale mode: stretched by default, fitted inside with NONE, cropped with FILL. */
    @Test
    fun surfaceSizeFollowsVideoSizeAndScaleMode() {
        val view = VideoView(RuntimeEnvironment.getApplication())
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 1000)
        view.onVideoSizeChanged(1920, 1080, 0, 1f)
        val lp = view.renderView.layoutParams
        assertEquals(listOf(1000, 1000), listOf(lp.width, lp.height))
        view.scaleMode = ScaleMode.SCALE_NONE
        assertEquals(listOf(1000, 562), listOf(lp.width, lp.height))
        view.scaleMode = ScaleMode.SCALE_FILL
        assertEquals(listOf(1777, 1000), listOf(lp.width, lp.height))
    }

    /** H9: with no GL texture view extension on the class path, no projection texture view is made. */
    @Test
    fun noGlTextureViewWithoutTheExtension() {
        assertNull(GlTextureFactory.createGlTextureView(RuntimeEnvironment.getApplication()))
    }
}
