/*
 * Shows a text field with a live character count: bind looks up both views, and a TextWatcher
 * rewrites the count after every edit. getText reads the current input.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil

internal class TextInputOption : DialogContent {
    override val layoutId: Int = ResourceIds.LayoutIds.dialog_content_text_input
    private var inputField: EditText? = null
    private var countView: TextView? = null

    /**
     * If either view is missing, bind returns before the watcher is attached, so the count never
     * updates; inputField can still be set when only the count view is absent.
     */
    override fun bind(rootView: View, inflater: LayoutInflater) {
        inputField = rootView
            .findViewById(ResourceIds.Id.et_input)
            ?: return
        countView = rootView
            .findViewById(ResourceIds.Id.tv_count)
            ?: return
        inputField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                updateCount(s?.length ?: 0)
            }
        })
    }

    /**
     * The label is the number followed by the text_input_count_suffix string, so five characters
     * give "5" followed by that suffix. Nothing runs before the first edit, so until then the
     * count view keeps whatever text it already had.
     */
    private fun updateCount(count: Int) {
        countView?.let {
            String.format(
                "%d%s",
                count,
                ResourceUtil.getResourceString(ResourceIds.IdsPrimary.text_input_count_suffix)
            )
                .let { msg ->
                    it.text = msg
                }
        }
    }

    /**
     * Returns an empty string before bind, or when no input field was found.
     */
    fun getText(): String {
        return inputField?.text?.toString() ?: ""
    }
}
