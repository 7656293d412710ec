/*
 * Rewrites inserted text that holds a space through collapseSpaces and leaves line breaks alone;
 * on any error it logs and keeps the input.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.text.InputFilter
import android.text.Spanned
import com.navercorp.android.selective.livecommerceviewer.tools.extension.collapseSpaces
import logger.DebugLog

class DoubleSpaceInputFilter : InputFilter {

    companion object {
        private val TAG = DoubleSpaceInputFilter::class.java.simpleName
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
            // Text without a space gets null, which the framework treats as accepting it
            // unchanged.
            if (source.contains(" ")) {
                // A single space typed when dest already ends with a space becomes "", so "hi "
                // stays "hi ".
                val isSpaceSourceOnEmpty = source == " " && dest?.lastOrNull() == ' '
                if (isSpaceSourceOnEmpty) {
                    return ""
                }

                return source.toString().collapseSpaces()
            }
            null
        } catch (throwable: Throwable) {

            DebugLog.error(
                tag = TAG,
                message = "DoubleSpaceInputFilter > error:${throwable.message} source:${source} dest:${dest}",
                throwable = throwable
            )
            null
        }
    }

}
