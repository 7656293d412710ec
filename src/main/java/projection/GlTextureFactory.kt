/*
 * Builds a GL-backed TextureView by reflection, so callers still work when that class is not
 * present at runtime. A missing class gives null, and any other failure is thrown as a
 * RuntimeException.
 */
package projection

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import com.naver.zentemex.logger.Logger2

object GlTextureFactory {
    private const val logTag = "ProjectionRenderer"
    @JvmStatic
    fun createGlTextureView(context: Context, attrs: AttributeSet? = null): TextureView? {
        return try {
            val textureClazz =
                Class.forName("com.naver.zentemex.android.apps.muzei.render.GLTextureView")
            // The class must have a public (Context, AttributeSet) constructor; without one,
            // getConstructor throws NoSuchMethodException, which the general catch below handles.
            val constructor = textureClazz.getConstructor(
                Context::class.java,
                AttributeSet::class.java
            )
            val textureView = constructor.newInstance(context, attrs) as TextureView
            Logger2.log(logTag, "createGLTextureView : Loaded GLTextView")
            textureView
        } catch (ex: ClassNotFoundException) {
            // GLTextureView is not on the classpath
            null
        } catch (ex: Exception) {
            // A missing constructor, a failing constructor or a failed cast ends here, so callers
            // get null only when the class itself is absent.
            throw RuntimeException("Error instantiating GLTextureView", ex)
        }
    }
}
