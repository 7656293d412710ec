package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.pickRandomColor
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import com.navercorp.android.selective.livecommerceviewer.ui.common.chat.ChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat.NoticeChatItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CalreDexViewerLiveChatViewModel {
    /**
     * Wraps an action so that it runs only when the account check below allows it.
     */
    class AuthGuardedAction(private val action: () -> Unit) : () -> Unit {
        fun runIfAllowed() {
            // Naver-auth accounts may act only outside the external viewer
            if (CalreDexViewerSdkConfigsManager.isNaverAuthAccountType()) {
                if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                    action()
                }
            } else {
                action()
            }
        }

        override fun invoke() {
            runIfAllowed()
        }
    }

    /**
     * Runs the captured action each time it is invoked, with no checks.
     */
    class CaptureInvoker(private val action: () -> Unit) : () -> Unit {
        fun invokeCaptured() {
            action()
        }

        override fun invoke() {
            invokeCaptured()
        }
    }

    object ChatMessageStoreFactory : () -> ChatViewModel {
        /**
         * Every call returns a new ChatViewModel instead of a shared one.
         */
        override fun invoke(): ChatViewModel {
            return ChatViewModel()
        }
    }

    class CallBackAtPollingTimeCoroutine(
        private val mode: PollingMode,
        private val viewModel: CalreDexViewerLiveChatViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Every polling mode except LIVE_CHAT is ignored.
            if (mode != PollingMode.LIVE_CHAT) {
                return
            }

            viewModel.notifyPollingMode("pollingMode")
        }
    }

    class SendChatMessageCoroutine(
        private val text: String,
        private val viewModel: CalreDexViewerLiveChatViewModel
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Waits five seconds before doing anything, so the notice is added only after the
            // delay, not when the coroutine starts.
            delay(5000L)
            // With no application context there is no way to pick a color, so nothing is added.
            val context = CalreDexViewerSdkManager.getApplicationContext() ?: return
            text.trim().let {
                // A blank or whitespace-only text adds nothing.
                if (it.isEmpty()) {
                    return
                }
                // The trimmed text is added as a single notice item with a random color, and
                // immediately = true is passed.
                viewModel.chatMessageStore.addMessages(
                    listOf(
                        NoticeChatItem(
                            text = it,
                            textColor = context.pickRandomColor()
                        )
                    ), immediately = true
                )
            }
        }
    }
}
