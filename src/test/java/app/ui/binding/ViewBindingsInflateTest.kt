/*
 * Finds every ViewBinding class compiled into app.ui.binding by listing the directory that holds
 * CardImageBinding.class. It calls each class's static inflate(inflater, parent, false) under an
 * AppCompat theme and collects any failure as the class name and its cause. Nested classes, whose
 * file names contain '$', are skipped.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import app.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewBindingsInflateTest {
    /** Each binding of the package inflates its layout; bind() throws when a view it binds is missing or of another class. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)
        val inflater = LayoutInflater.from(context)
        // Turning the resource URI into a File and listing its parent only works when test classes
        // load from a directory, not from a jar.
        val bindings = File(CardImageBinding::class.java.getResource("CardImageBinding.class")!!.toURI()).parentFile.list()!!
            .filter { it.endsWith(".class") && '$' !in it }
            .map { Class.forName("app.ui.binding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
        // Reflection wraps whatever inflate throws in InvocationTargetException, so each failure
        // message reports the cause. Joining all failures lets one assertion show every broken
        // binding at once.
        val failures = bindings.mapNotNull { type ->
            try {
                val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                (inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding).root ?: error("no root")
                null
            } catch (e: Throwable) {
                "${type.simpleName}: ${e.cause ?: e}"
            }
        }
        // The lower bound stops a listing that finds too few classes from passing the
        // empty-failures check vacuously.
        assertTrue(bindings.size >= 146)
        assertEquals("", failures.joinToString("\n"))
    }
}
