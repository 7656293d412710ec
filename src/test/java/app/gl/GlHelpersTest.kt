/*
 * Runs DefaultVideoFilter's surface setup and one draw call, then checks two buffer helpers.
 * toFloatBuffer must yield a native-order buffer positioned at 0, with the array's length as its
 * limit and the array's values. indexOfNullTerminator must give the index of the first zero byte,
 * or the array length when there is no zero byte.
 */
package app.gl

import com.naver.zentemex.video.DefaultVideoFilter
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The GL helpers as the video filters use them. Robolectric has no GL: its GLES20 shadow hands
 * out shader, program and texture ids and reports every compile and link as successful, and other
 * GLES20 calls do nothing. EGL10 cannot even be loaded (its native class init is missing), so the
 * EGL config, context and surface factories cannot run here.
 */
@RunWith(RobolectricTestRunner::class)
class GlHelpersTest {

    @Test
    fun filterProgramAndClientBuffers() {
        val filter = DefaultVideoFilter()
        filter.onSurfaceCreated()
        // A nonzero output texture shows that onSurfaceCreated obtained a texture id, since 0 is
        // GL's name for no texture.
        assertNotEquals(0, filter.getOutputTexture())
        filter.draw(createExternalTexture(IntArray(1)), 0L, FloatArray(16))

        val buffer = floatArrayOf(1f, 2f, 3f).toFloatBuffer()
        assertEquals(listOf(0, 3, ByteOrder.nativeOrder(), 2f), listOf(buffer.position(), buffer.limit(), buffer.order(), buffer.get(1)))
        assertEquals(listOf(2, 3), listOf(byteArrayOf(97, 98, 0, 99).indexOfNullTerminator(), byteArrayOf(97, 98, 99).indexOfNullTerminator()))
    }
}
