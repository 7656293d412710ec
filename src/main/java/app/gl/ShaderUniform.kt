/*
 * Wraps one active uniform of a linked program, reading its name, type and location once and then
 * uploading values or a texture binding on each bind. Float and mat4 uniforms take their data from
 * a fixed 16-float store filled by setValue or setValues. Any other type is treated as a sampler
 * and needs setTexture before bind. Construction and bind both need a current GL context.
 */
package app.gl

import android.opengl.GLES11Ext
import android.opengl.GLES20

class ShaderUniform(program: Int, index: Int) {
    private val location: Int
    private val type: Int
    val name: String

    /**
     * Sixteen floats hold one 4x4 matrix; a float uniform reads only element 0.
     */
    private val values = FloatArray(16)

    private var textureUnit = 0

    private var textureId = 0

    init {

        val maxSize = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, maxSize, 0)

        val max = maxSize[0]
        val nameBytes = ByteArray(max)

        val size = IntArray(1)
        val type = IntArray(1)
        val lengths = IntArray(1)
        GLES20.glGetActiveUniform(program, index, max, lengths, 0, size, 0, type, 0, nameBytes, 0)

        val nullTerminatorIndex = nameBytes.indexOfNullTerminator()
        name = String(nameBytes, 0, nullTerminatorIndex, Charsets.UTF_8)
        location = GLES20.glGetUniformLocation(program, name)
        this.type = type[0]
    }

    fun bind() {
        when (type) {
            GLES20.GL_FLOAT -> {
                GLES20.glUniform1fv(location, 1, values, 0)
                checkGlError()
            }
            GLES20.GL_FLOAT_MAT4 -> {
                GLES20.glUniformMatrix4fv(location, 1, false, values, 0)
                checkGlError()
            }
            else -> {
                // A sampler with no texture id set fails here with IllegalStateException. A type
                // that matches neither sampler kind throws only after glActiveTexture has already
                // run.
                check(textureId != 0) { "call setSamplerTexId before bind" }

                // Example: textureUnit 1 activates GL_TEXTURE1, and glUniform1i below points the
                // sampler at that same unit 1.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit)

                when (type) {
                    GLES20.GL_SAMPLER_2D -> GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
                    GLES11Ext.GL_SAMPLER_EXTERNAL_OES -> GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
                    else -> error("unexpected uniform type: $type")
                }

                GLES20.glUniform1i(location, textureUnit)

                // These filter and wrap settings target GL_TEXTURE_2D on the active unit and run
                // after the texture is bound.
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                checkGlError()
            }
        }
    }

    fun setValue(value: Float) {
        values[0] = value
    }

    /**
     * Copies value into the front of the store; elements past value.size keep their earlier
     * contents. More than 16 elements make arraycopy throw IndexOutOfBoundsException.
     */
    fun setValues(value: FloatArray) {
        System.arraycopy(value, 0, values, 0, value.size)
    }

    fun setTexture(textureId: Int, textureUnit: Int) {
        this.textureId = textureId
        this.textureUnit = textureUnit
    }
}
