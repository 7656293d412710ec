/*
 * Shared OpenGL ES 2.0 helpers for the shader classes: float buffer conversion, error draining,
 * shader compiling and program linking, attribute and uniform discovery, external texture creation
 * and cleanup. There are two ways to build a program. compileShader and createProgram log failures
 * and check GL errors, while createShader and linkProgram return 0 without logging. Failure is
 * reported as a 0 handle, not an exception, except in createAttributes and in checkGlError when
 * throwOnError is set. Every GL call acts on the context current on the calling thread.
 */
package app.gl

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES20.*
import android.opengl.GLU
import com.naver.zentemex.logger.Logger2
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

private const val NULL_BYTE = 0.toByte()

/**
 * Returns the index of the first zero byte, or the array size when there is none, so the result
 * can be used directly as a string length. For example, bytes 'a','b',0,0 give 2.
 */
fun ByteArray.indexOfNullTerminator() = indexOfFirst { it == NULL_BYTE }
    .let { if (it == -1) size else it }

/**
 * The buffer is direct and in native byte order, as GL needs for client-side pointers. flip sets
 * position to 0 and limit to the element count, so GL reads all elements from the start.
 */
fun FloatArray.toFloatBuffer(): FloatBuffer = (allocateFloatBuffer(size).put(this) as Buffer).flip() as FloatBuffer

/**
 * Returns the shader handle. If compilation fails, it logs the info log together with the source,
 * deletes the shader and returns 0.
 */
fun compileShader(shaderType: Int, source: String): Int {
    var shader = glCreateShader(shaderType)
    checkGlError("glCreateShader type=$shaderType")
    glShaderSource(shader, source)
    glCompileShader(shader)
    val compileStatus = IntArray(1)
    glGetShaderiv(shader, GL_COMPILE_STATUS, compileStatus, 0)
    if (compileStatus[0] != GL_TRUE) {
        Logger2.warnWithThrowable("addShader", glGetShaderInfoLog(shader) + ", source: " + source)
        glDeleteShader(shader)
        shader = 0
    }
    return shader
}

fun checkGlError(tag: String = "EglUtils", throwOnError: Boolean = false) {
    var error: Int
    var lastError = 0
    // GL can hold several error flags at once, so the loop reads until GL_NO_ERROR and logs each
    // one. Only the last error is kept for the optional throw.
    while (glGetError().also { error = it } != GL_NO_ERROR) {
        Logger2.error(tag, "glError " + GLU.gluErrorString(error))
        lastError = error
    }
    if (throwOnError && lastError != 0) {
        throw RuntimeException("glError ${GLU.gluErrorString(lastError)}")
    }
}

fun createProgram(vertexCode: String, fragmentCode: String): Int {

    val vertexShader = compileShader(GL_VERTEX_SHADER, vertexCode)
    val fragmentShader = compileShader(GL_FRAGMENT_SHADER, fragmentCode)

    // Returns 0 as soon as either shader failed to compile, before any program is created.
    if (vertexShader == 0 || fragmentShader == 0) {
        return 0
    }

    var program = glCreateProgram()
    checkGlError("glCreateProgram")
    if (program == 0) {
        return 0
    }
    glAttachShader(program, vertexShader)
    checkGlError("glAttachShader")
    glAttachShader(program, fragmentShader)
    checkGlError("glAttachShader")
    glLinkProgram(program)
    val linkStatus = IntArray(1)
    glGetProgramiv(program, GL_LINK_STATUS, linkStatus, 0)
    // On a link failure, the info log is logged and the program is deleted, so callers receive 0
    // rather than an unlinked handle.
    if (linkStatus[0] != GL_TRUE) {
        Logger2.warnWithThrowable("compileGlProgram", "Unable to link shader program:" + glGetProgramInfoLog(program))
        glDeleteProgram(program)
        program = 0
    }

    checkGlError()
    return program
}

private val FLOAT_SIZE_BYTES = 4

private fun allocateFloatBuffer(size: Int): FloatBuffer {
    // Each float takes four bytes, so 6 floats allocate 24 bytes.
    return ByteBuffer.allocateDirect(size * FLOAT_SIZE_BYTES)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
}

fun createAttributes(program: Int): Array<ShaderAttribute> {

    val attrCount = IntArray(1)
    glGetProgramiv(program, GL_ACTIVE_ATTRIBUTES, attrCount, 0)

    // Throws IllegalStateException unless the linked program has exactly two active attributes.
    // The loop then builds wrappers for indices 0 and 1.
    if (attrCount[0] != 2) { throw IllegalStateException("expected two attributes") }

    val list = mutableListOf<ShaderAttribute>()
    for (i in 0 until attrCount[0]) {
        val attribute = ShaderAttribute(program, i)
        list.add(attribute)
    }
    return list.toTypedArray()
}

fun createUniforms(program: Int): Array<ShaderUniform> {

    val uniformCount = IntArray(1)
    glGetProgramiv(program, GL_ACTIVE_UNIFORMS, uniformCount, 0)

    val list = mutableListOf<ShaderUniform>()
    // Active uniforms are queried by index from 0 up to the count. Each ShaderUniform reads its
    // own name, type and location from the program.
    for (i in 0 until uniformCount[0]) {
        val uniform = ShaderUniform(program, i)
        list.add(uniform)
    }
    return list.toTypedArray()

}

/**
 * Skips 0, which is the value the build functions return on failure.
 */
fun deleteProgram(program: Int) {
    if (program != 0) {
        glDeleteProgram(program)
    }
}

fun deleteShaders(vararg shaders: Int) {
    for (it in shaders) {
        if (it != 0) {
            glDeleteShader(it)
        }
    }
}

// 외부 텍스쳐 생성

fun createExternalTexture(texId: IntArray): Int {
    // 텍스쳐 생성 및 매핑
    glGenTextures(1, texId, 0)
    // Texture unit 0 is made active before binding, so the new name is bound to unit 0 as an
    // external OES texture. The caller's array also receives the generated name.
    glActiveTexture(GLES20.GL_TEXTURE0)
    glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId[0])
    checkGlError("glExternalTextureOf")
    return texId[0]
}

fun createVertexShader(source: String): Int = createShader(GLES20.GL_VERTEX_SHADER, source)

fun createFragmentShader(source: String): Int = createShader(GLES20.GL_FRAGMENT_SHADER, source)

/**
 * Unlike compileShader, failures here are not logged. A 0 from glCreateShader returns 0 at once; a
 * zero compile status deletes the shader and returns 0.
 */
fun createShader(shaderType: Int, source: String): Int {
    val shader = GLES20.glCreateShader(shaderType)
    if (shader == 0) {
        // failed to create shader
        return 0
    }

    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val compiled = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
    if (compiled[0] == 0) {
        GLES20.glDeleteShader(shader)
        return 0
    }

    return shader
}

/**
 * Expects shader handles that are already compiled. A failed link deletes the program and returns
 * 0 without logging.
 */
fun linkProgram(vertexShader: Int, fragmentShader: Int): Int {
    val program = GLES20.glCreateProgram()
    if (program == 0) {
        return 0
    }

    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    val linked = IntArray(1)
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
    if (linked[0] == 0) {
        GLES20.glDeleteProgram(program)
        return 0
    }

    return program
}
