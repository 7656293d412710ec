/*
 * Handles a click on a recommended live item as a () -> Unit callback. It reads the item's link,
 * logs it together with the view model's request info, and then asks the view model to switch the
 * viewer.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import logger.Logger

class LiveClickHandler(
    private val item: CalreDexViewerRecommendLiveItem,
    private val viewModel: CalreDexViewerContentsViewModel
) : () -> Unit {
    override fun invoke() {
        runLiveClick()
    }

    // onClickLive
    fun runLiveClick() {
        val linkUrl = item.linkUrl

        val requestInfo = with(viewModel) {
            getViewerRequestInfo()
        }
        Logger.log(
            CalreDexViewerContentsViewModel.TAG,
            "${CalreDexViewerContentsViewModel.TAG} > onClickLive > linkUrl:${linkUrl} > ${requestInfo?.toLogString()}"
        )

        // Every link, with no bridge check and even when null, replaces the viewer URL.
        with(viewModel) {
            delegateChangeViewerUrl(linkUrl)
        }
    }
}
