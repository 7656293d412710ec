/*
 * Rewrites inserted text that holds a space or a line break through removeLineBreaks and then
 * collapseSpaces. On any error it logs and falls back to leaving the input unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.text.InputFilter
import android.text.Spanned
import com.navercorp.android.selective.livecommerceviewer.tools.extension.collapseSpaces
import com.navercorp.android.selective.livecommerceviewer.tools.extension.removeLineBreaks
import logger.DebugLog

class DoubleSpaceAndNewLineInputFilter : InputFilter {

    companion object {
        private val TAG = DoubleSpaceAndNewLineInputFilter::class.java.simpleName
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return try {
            if (source == null) return null
            // Returning null keeps the inserted text as it is, so input with neither a space nor a
            // line break passes through untouched.
            if (source.contains('\n') || source.contains(" ")) {
                // Compares against the last character of the whole dest: typing " " after "abc "
                // returns "", so nothing is inserted.
                val isSpaceSourceOnEmpty = source == " " && dest?.lastOrNull() == ' '
                if (isSpaceSourceOnEmpty) {
                    return ""
                }

                return source.toString().removeLineBreaks().collapseSpaces()
            }
            null
        } catch (throwable: Throwable) {

            DebugLog.error(
                tag = TAG,
                message = "DoubleSpaceAndNewLineInputFilter > error:${throwable.message} source:${source} dest:${dest}",
                throwable = throwable
            )
            null
        }
    }
}
