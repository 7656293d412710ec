/*
 * Keeps the chat input in step with the shared live chat view model. It hides the input layout at
 * the start, shows it with focus and keyboard when startWriteChat emits true, and hides the
 * keyboard when it emits false. Typed text, loss of focus and the send icon are passed to the view
 * model, and clearWriteContents empties the field.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.LiveViewerOverlayBinding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hideKeyboard
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone
import com.navercorp.android.selective.livecommerceviewer.tools.extension.showKeyboard
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel

/** The live page's chat input: opens when the chat view model starts a write, hands it the text and the send tap, and closes when the back key takes its focus. */
internal class LiveChatWriteViewController(
    binding: LiveViewerOverlayBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {

    private val chatViewModel: CalreDexViewerLiveChatViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveChatViewModel::class.java]
    }

    private val layoutWriteChat = binding.spaceSection.root
    private val writeChatText = binding.spaceSection.commentInput.inputText

    init {
        // Hidden until the view model asks for a write.
        layoutWriteChat.setVisibleOrGone(false)
        // A null editable is sent as an empty string.
        writeChatText.doAfterTextChanged { chatViewModel.updateWriteContents(it?.toString().orEmpty()) }
        writeChatText.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) chatViewModel.closeWriteChat() }
        binding.spaceSection.commentInput.iconView.setThrottledClickListener { chatViewModel.onSendClicked() }
        with(chatViewModel) {
            observeLiveData(startWriteChat, viewLifecycleOwner, ::setWriteChatVisible)
            // Setting the text to null fires the text watcher, so after a clear the view model
            // receives an empty string.
            observeLiveData(clearWriteContents, viewLifecycleOwner) { writeChatText.text = null }
        }
    }

    private fun setWriteChatVisible(isVisible: Boolean) {
        layoutWriteChat.setVisibleOrGone(isVisible)
        if (isVisible) {
            // Focus comes before the keyboard, so the keyboard opens for this field.
            writeChatText.requestFocus()
            showKeyboard(writeChatText)
        } else {
            hideKeyboard(writeChatText)
        }
    }
}
