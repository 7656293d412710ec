/*
 * Covers the video pieces that run without a real surface or GL context. VideoView sizes its
 * render view from the video size and the scale mode. GlTextureFactory gives null without its
 * extension. VideoFilterView hands its filters a queue on its GL thread and drives them through
 * its renderer, whose callbacks the test calls directly. MultiViewVideoView maps a camera's frame
 * into the composed frame and orders its GL objects.
 */
package com.naver.zentemex.video

import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.view.Surface
import android.view.View
import com.naver.zentemex.Frame
import com.naver.zentemex.scheduler.playerLooper
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import projection.GlTextureFactory

/** What runs without a surface or a GL context. */
@RunWith(RobolectricTestRunner::class)
class VideoSurfaceTest {

    /** The video surface is sized from the video size and the scale mode: stretched by default, fitted inside with NONE, cropped with FILL. */
    @Test
    fun surfaceSizeFollowsVideoSizeAndScaleMode() {
        val view = VideoView(RuntimeEnvironment.getApplication())
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 1000)
        // A 1920 by 1080 video; the last two arguments are fixed at 0 and 1f.
        view.onVideoSizeChanged(1920, 1080, 0, 1f)
        val lp = view.renderView.layoutParams
        // The default scale mode stretches the render view to the whole 1000 by 1000 view.
        assertEquals(listOf(1000, 1000), listOf(lp.width, lp.height))
        view.scaleMode = ScaleMode.SCALE_NONE
        // lp is the same params object read again, so the scale-mode setter updates it in place.
        // Fitted inside, the height is 1000 * 1080 / 1920 = 562.5, which truncates to 562.
        assertEquals(listOf(1000, 562), listOf(lp.width, lp.height))
        view.scaleMode = ScaleMode.SCALE_FILL
        // Cropped to fill, the width is 1000 * 1920 / 1080 = 1777.7, which truncates to 1777, and
        // the height stays 1000.
        assertEquals(listOf(1777, 1000), listOf(lp.width, lp.height))
    }

    /** With no GL texture view extension on the class path, no projection texture view is made. */
    @Test
    fun noGlTextureViewWithoutTheExtension() {
        assertNull(GlTextureFactory.createGlTextureView(RuntimeEnvironment.getApplication()))
    }

    /**
     * Filters given to the filter view get its GL thread's queue and are driven by its
     * renderer; the renderer's surface reaches the surface callback with the GL surface size. EGL
     * cannot run under Robolectric, so the GL thread never gets a surface: the renderer's callbacks
     * are called here as that thread would call them.
     */
    @Test
    fun filterViewDrivesItsFiltersAndReportsItsSurface() {
        val calls = mutableListOf<String>()
        // Each override records a marker. onSurfaceCreated still runs the base behaviour first.
        val filter = object : DefaultVideoFilter() {
            override fun onSurfaceCreated() = super.onSurfaceCreated().also { calls += "created" }
            override fun onSizeChanged(width: Int, height: Int) { calls += "size ${width}x$height" }
            override fun draw(texture: Int, timeStamp: Long, matrix: FloatArray) { calls += "draw" }
            override fun release() { calls += "release" }
        }
        val view = VideoFilterView(RuntimeEnvironment.getApplication(), videoFilters = listOf(filter))
        val ran = CountDownLatch(1)
        // The view sets eventQueue when it is constructed. Running a Runnable through it and
        // waiting up to 5 s shows that the queue runs posted work.
        filter.eventQueue!!(Runnable { ran.countDown() })
        assertTrue(ran.await(5, TimeUnit.SECONDS))

        val surfaces = mutableListOf<Pair<Surface?, Int>>()
        view.setSurfaceCallback(object : SurfaceCallback {
            override fun onSurfaceAvailable(surface: Surface?, width: Int, height: Int) { surfaces += surface to width }
            override fun onSurfaceDestroyed(surface: Surface?) { surfaces += surface to 0 }
            override fun onSurfaceUpdated() {}
        })
        // Reads GLSurfaceView's private renderer field by reflection, so the test can make the
        // calls that the GL thread would make.
        val renderer = GLSurfaceView::class.java.getDeclaredField("mRenderer").apply { isAccessible = true }.get(view) as GLSurfaceView.Renderer
        // A GL10 proxy whose every method returns null.
        val gl = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        renderer.onSurfaceChanged(gl, 640, 360)
        renderer.onDrawFrame(gl)
        renderer.onDrawFrame(gl)
        // Runs the work posted to the player looper, so the surface callback has fired before it
        // is checked.
        shadowOf(playerLooper).idle()
        // One creation, one size change with the surface's size, and one draw per onDrawFrame
        // call.
        assertEquals(listOf("created", "size 640x360", "draw", "draw"), calls)
        // One surface is reported, with the width of 640 from onSurfaceChanged, and no destroy has
        // happened yet.
        assertEquals(listOf(640), surfaces.map { it.second })
        assertTrue(surfaces[0].first != null)

        view.release()
        // release reaches the filter's release last, and after it the filter's eventQueue is
        // cleared.
        assertEquals("release", calls.last())
        assertNull(filter.eventQueue)
    }

    /** A camera's part of the composed multiview frame, and the picked camera drawn last. */
    @Test
    fun multiviewMapsCameraFramesAndDrawsThePickedOneLast() {
        // A 2 by 2 composed frame with a 1 by 1 camera at x = 1 gives left 1/2 = 0.5, top 0, right
        // 2/2 = 1 and bottom 1/2 = 0.5, as fractions of the frame.
        assertEquals(RectF(0.5f, 0f, 1f, 0.5f), MultiViewVideoView.mapFrame(Frame(width = 2, height = 2), Frame(x = 1, width = 1, height = 1)))
        val view = MultiViewVideoView(RuntimeEnvironment.getApplication())
        view.setSprites(listOf("a", "b", "c").map { ProjectionView.VideoItem(name = it) }, null)
        // With nothing picked, the first sprite is the default projection.
        assertEquals("a", view.defaultProjectionName)
        view.pickedProjectionName = "a"
        // The picked sprite moves to the end of glObjects while the others keep their order, so it
        // draws last.
        assertEquals(listOf("b", "c", "a"), view.glObjects.map { it.name })
    }
}
