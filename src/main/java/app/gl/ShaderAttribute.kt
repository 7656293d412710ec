/*
 * Wraps one active vertex attribute of a linked program. It reads the attribute's name and
 * location at construction, holds a client-side float buffer, and hands that buffer to GL on bind.
 * setBuffer must be called before bind, and both construction and bind need a current GL context.
 */
package app.gl

import android.opengl.GLES20.*
import java.nio.Buffer

class ShaderAttribute(program: Int, index: Int) {
    private val index: Int
    private val location: Int
    val attributeName: String

    private var buffer: Buffer? = null
    private var componentCount = 0

    init {
        val maxSize = IntArray(1)
        glGetProgramiv(program, GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, maxSize, 0)

        val max = maxSize[0]
        val nameBytes = ByteArray(max)

        val lengths = IntArray(1)
        val size = IntArray(1)
        val type = IntArray(1)
        // The buffer is sized to the maximum name length, so the returned name is cut at the first
        // zero byte before it is decoded as UTF-8.
        glGetActiveAttrib(program, index, max, lengths, 0, size, 0, type, 0, nameBytes, 0)

        val nullTerminatorIndex = nameBytes.indexOfNullTerminator()
        attributeName = String(nameBytes, 0, nullTerminatorIndex, Charsets.UTF_8)
        location = glGetAttribLocation(program, attributeName)

        this.index = index
    }

    /**
     * componentCount is the number of floats per vertex. For example, an 8-float array with
     * componentCount 2 describes four x,y vertices.
     */
    fun setBuffer(buffer: FloatArray, componentCount: Int) {
        val floatBuffer = buffer.toFloatBuffer()
        this.buffer = floatBuffer
        this.componentCount = componentCount
    }

    fun bind() {
        val buffer = this.buffer ?: error("call setBuffer before bind")
        // Unbinding GL_ARRAY_BUFFER makes glVertexAttribPointer read the client-side buffer,
        // rather than treating it as an offset into a bound vertex buffer.
        glBindBuffer(GL_ARRAY_BUFFER, 0)
        glVertexAttribPointer(location, componentCount, GL_FLOAT, false, 0, buffer)
        glEnableVertexAttribArray(location)
        checkGlError()
    }

}
