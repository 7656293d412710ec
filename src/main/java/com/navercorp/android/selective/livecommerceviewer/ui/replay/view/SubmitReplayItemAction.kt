/*
 * Defers submitting a captured chat result, and the fragment's chatViewModel is looked up only
 * when the action runs.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import a6.CalreDexViewerLiveChatResult as ChatCreateResponse

internal class SubmitReplayItemAction(
        private val fragment: ReplayFragment,
        private val response: ChatCreateResponse
) : () -> Unit {
    override fun invoke() {
        fragment.chatViewModel.submitReplayItem(response)
    }
}
