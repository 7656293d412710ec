/*
 * General helpers: main-thread scheduling, condition-gated blocks, null-safe toasts, and
 * null-tolerant readers for activities, bundles and pairs. Toasts use either the given context or
 * the SDK manager's application context, and do nothing when neither is available.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager

internal fun runOnUiThreadDelayed(block: () -> Unit, delay: Long) {
    // Each call creates a new main-looper Handler. The block runs on the main thread after delay
    // milliseconds, and no handle is returned for cancelling it.
    Handler(Looper.getMainLooper()).postDelayed({
        block()
    }, delay)
}

internal fun runOnUiThreadIfTrue(block: () -> Unit, vararg conditions: Boolean) {
    // With no conditions, all returns true and the block runs. With true and false, the block is
    // skipped.
    val success = conditions.all { it }

    if (success) {
        block()
    }
}

fun showSdkToast(str: String) {
    // No toast is shown while the SDK manager holds no application context.
    val context = CalreDexViewerSdkManager.applicationContext ?: return
    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
}

internal fun Context?.showToast(@StringRes messageRes: Int) {
    val context = this ?: return
    Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
}

/**
 * activity is null when the fragment is detached, and the nullable Context overload then shows
 * nothing.
 */
internal inline fun Fragment.showToast(str: String) = activity.showToast(str)

internal fun Context?.showToast(str: String) {
    val context = this ?: return
    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
}

// The block runs only when the flag is true; the flag is returned either way.
inline fun runIfTrue(block: () -> Unit, flag: Boolean): Boolean {
    if (flag) {
        block()
    }
    return flag
}

internal fun runIfTest(block: () -> Unit) {
    if ("real" == "dev" || "real" == "qa" || "real" == "stage") {
        block()
    }
}

internal fun FragmentActivity?.isNullOrFinishing(): Boolean {
    // isFinishing is read only for a non-null activity.
    return this == null || isFinishing
}

internal fun Bundle?.dump(): String {
    return try {
        val builder = StringBuilder()
        // A null bundle dumps as null. Otherwise each entry is written as key(value) with no
        // separator, so a=1 and b=x give a(1)b(x). Any throwable yields tr= followed by the
        // throwable.
        if (this == null) {
            builder.append("null")
        } else {
            this.keySet()?.forEach {
                builder.append("$it(${this.get(it)})")
            }
        }
        builder.toString()
    } catch(t: Throwable) {
        "tr=$t"
    }
}

inline fun <F: Any, S: Any> Pair<F?, S?>.ifBothNotNull(block: (first: F, second: S) -> Unit) {
    if (first != null && second != null) {
        // Both values were checked for null just above, so the assertions cannot throw.
        block(first!!, second!!)
    }
}

fun Bundle.getStringOrEmpty(key: String): String {
    return try {
        // A missing key, a null value and a thrown exception all give an empty string.
        getString(key) ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

// Intentionally does nothing with the block.
fun ignoreBlock(block: () -> Unit) {
}

// Intentionally does nothing with the message.
fun ignoreMessage(str: String) {
}
