/*
 * Turns a click on a recommended item into a viewer URL change. The instance is itself a () ->
 * Unit click callback. Each run reads the item's link and logs it with the view model's request
 * info before delegating.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import logger.Logger

class JalvoVanClickHandler(
    private val item: CalreDexViewerRecommendJalvoVanItem,
    private val viewModel: CalreDexViewerContentsViewModel
) : () -> Unit {
    override fun invoke() {
        runJalvoVanClick()
    }

    // onClickJalvoVan
    fun runJalvoVanClick() {
        val linkUrl = item.linkUrl

        val requestInfo = with(viewModel) {
            getViewerRequestInfo()
        }
        Logger.log(
            CalreDexViewerContentsViewModel.TAG,
            "${CalreDexViewerContentsViewModel.TAG} > onClickJalvoVan > linkUrl:${linkUrl} > ${requestInfo?.toLogString()}"
        )

        // Unlike exhibition clicks, there is no bridge check here: every link, null included, goes
        // to delegateChangeViewerUrl.
        with(viewModel) {
            delegateChangeViewerUrl(linkUrl)
        }
    }
}
