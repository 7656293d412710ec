/*
 * Draws an external OES video texture over the whole viewport as a quad made of two triangles.
 * onSurfaceCreated builds direct buffers for indices, vertices and texture coordinates and
 * compiles the shader program. After that, each draw sets the viewport to the last valid size,
 * uses the program, binds the attributes, texture and texture transform, draws the indexed quad
 * and disables the attributes again. The "output texture" accessors hold the program handle.
 * Subclasses can post work to the render thread through eventQueue.
 */
package com.naver.zentemex.video

import android.opengl.GLES11Ext
import android.opengl.GLES20
import app.gl.checkGlError
import app.gl.createProgram
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

open class DefaultVideoFilter : VideoFilterView.VideoFilter {
    private var vertexBuffer: FloatBuffer? = null
    private var indexBuffer: ShortBuffer? = null
    private var texCoordBuffer: FloatBuffer? = null
    /**
     * Texture coordinates (0,1), (1,1), (0,0), (1,0), in the same vertex order as QUAD_VERTICES.
     * Top-left vertex (-1,1) therefore samples (0,1).
     */
    private val texCoords = floatArrayOf(0.0f, ONE, ONE, ONE, 0.0f, 0.0f, ONE, 0.0f)
    /**
     * Attribute locations are looked up on every draw and kept so disableVertexAttribs can turn
     * the same ones off.
     */
    private var texCoord = 0
    private var videoVertexAttrib = 0

    /**
     * Only positive sizes are stored; until one arrives, the viewport is 0x0.
     */
    protected var viewWidth = 0
    protected var viewHeight = 0

    /**
     * Runs a Runnable on the render thread. While it is null, runOnRenderThread drops the block.
     */
    override var eventQueue: ((Runnable) -> Unit)? = null

    /**
     * Program handle from createProgram. Zero means no program has been compiled.
     */
    private var compiledProgram: Int = 0
    override fun getOutputTexture(): Int {
        return this.compiledProgram
    }

    override fun setOutputTexture(value: Int) {
        this.compiledProgram = value
    }

    private fun disableVertexAttribs() {
        GLES20.glDisableVertexAttribArray(videoVertexAttrib)
        GLES20.glDisableVertexAttribArray(texCoord)
    }

    /**
     * Stride 2 * 4 means two 4-byte floats per vertex. Texture unit 0 is activated and the sampler
     * uniform is set to 0, so the shader reads the bound video texture.
     */
    private fun bindTextureAndAttribs(videoTextureId: Int, mVideoTextureTransform: FloatArray) {
        val videoTexture = GLES20.glGetUniformLocation(getOutputTexture(), "videoTexture")
        val videoTextureTransform = GLES20.glGetUniformLocation(getOutputTexture(), "videoTextureTransform")
        texCoord = GLES20.glGetAttribLocation(getOutputTexture(), "videoTexCoordinate")
        videoVertexAttrib = GLES20.glGetAttribLocation(getOutputTexture(), "position")
        GLES20.glEnableVertexAttribArray(videoVertexAttrib)
        GLES20.glVertexAttribPointer(videoVertexAttrib, 2, GLES20.GL_FLOAT, false, 2 * 4, vertexBuffer)


        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTextureId)
        GLES20.glUniform1i(videoTexture, 0)

        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 2 * 4, texCoordBuffer)


        // The vertex shader applies this matrix to each texture coordinate and keeps xy.
        GLES20.glUniformMatrix4fv(videoTextureTransform, 1, false, mVideoTextureTransform, 0)
    }


    private fun initTexCoordBuffer() {
        // 8 floats * 4 bytes = 32 bytes, in native byte order as GL expects. Position is reset to
        // 0 so GL reads from the first float.
        val bb = ByteBuffer.allocateDirect(texCoords.size * 4)
        bb.order(ByteOrder.nativeOrder())
        texCoordBuffer = bb.asFloatBuffer()
        texCoordBuffer!!.put(texCoords)
        texCoordBuffer!!.position(0)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        // Zero or negative sizes are ignored and the previous viewport size is kept.
        if (width > 0 && height > 0) {
            this.viewWidth = width
            this.viewHeight = height
        }
    }

    /**
     * Needs a current GL context. Throws if compiling or linking yields program 0.
     */
    override fun onSurfaceCreated() {
        initBuffers()
        initTexCoordBuffer()
        setOutputTexture(createProgram(VERTEX_SHADER, FRAGMENT_SHADER))
        if (getOutputTexture() == 0) {
            throw RuntimeException("compiled program is zero")
        }
    }

    override fun draw(videoTextureId: Int, timeStamp: Long, transformMatrix: FloatArray) {
        GLES20.glViewport(0, 0, viewWidth, viewHeight)

        // Use shader program
        GLES20.glUseProgram(getOutputTexture())
        checkGlError("UseProgram")

        // Enable texture and location attributes
        bindTextureAndAttribs(videoTextureId, transformMatrix)

        // Draw the two triangles to make a quad
        drawQuad()

        disableVertexAttribs()
    }

    /**
     * The block runs later on whatever thread eventQueue posts to, not right away.
     */
    protected fun runOnRenderThread(block: () -> Unit) {
        eventQueue?.invoke(Runnable {
            block()
        })
    }


    private fun initBuffers() {
        // 6 indices * 2 bytes = 12 bytes; the vertex buffer below holds 8 floats = 32 bytes.
        val ib = ByteBuffer.allocateDirect(QUAD_INDICES.size * 2)
        ib.order(ByteOrder.nativeOrder())
        indexBuffer = ib.asShortBuffer()
        indexBuffer!!.put(QUAD_INDICES)
        indexBuffer!!.position(0)

        val vb = ByteBuffer.allocateDirect(QUAD_VERTICES.size * 4)
        vb.order(ByteOrder.nativeOrder())
        vertexBuffer = vb.asFloatBuffer()
        vertexBuffer!!.put(QUAD_VERTICES)
        vertexBuffer!!.position(0)
    }

    private fun drawQuad() {
        // Draws the 6 indices as triangles (0,1,2) and (1,3,2), which together cover the quad.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, QUAD_INDICES.size, GLES20.GL_UNSIGNED_SHORT, indexBuffer)
    }

    override fun release() {
        super.release()
    }

    companion object {
        /**
         * Passes the vertex position through unchanged and transforms the texture coordinate by
         * videoTextureTransform.
         */
        private const val VERTEX_SHADER = ("\n//position\n" +
                "attribute vec4 position;\n" +
                "\n" +
                "//camera transform and texture\n" +
                "uniform mat4 videoTextureTransform;\n" +
                "attribute vec4 videoTexCoordinate;\n" +
                "\n" +
                "//tex coords\n" +
                "varying vec2 v_VideoTexCoordinate;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    v_VideoTexCoordinate = (videoTextureTransform * videoTexCoordinate).xy;\n" +
                "    gl_Position = position;\n" +
                "}\n")

        /**
         * samplerExternalOES requires the GL_OES_EGL_image_external extension line.
         */
        private const val FRAGMENT_SHADER = ("\n#extension GL_OES_EGL_image_external : require\n" +
                "\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES videoTexture;\n" +
                "\n" +
                "varying vec2 v_VideoTexCoordinate;\n" +
                "varying vec2 v_TexCoordinate;\n" +
                "\n" +
                "void main ()\n" +
                "{\n" +
                "    vec4 vColor = texture2D(videoTexture, v_VideoTexCoordinate);\n" +
                "    gl_FragColor = vColor;\n" +
                "\n" +
                "}\n")
        private const val ONE = 1.0f
        /**
         * Clip-space corners (-1,1), (1,1), (-1,-1), (1,-1), covering the whole viewport.
         */
        private val QUAD_VERTICES = floatArrayOf((-ONE), ONE, ONE, ONE, (-ONE), (-ONE), ONE, (-ONE))
        private val QUAD_INDICES = shortArrayOf(0, 1, 2, 1, 3, 2)
    }
}
