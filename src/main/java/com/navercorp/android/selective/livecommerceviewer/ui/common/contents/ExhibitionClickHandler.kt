/*
 * Turns a click on an exhibition item into a navigation request on the contents view model. The
 * instance is itself a () -> Unit, so it can be passed as a plain click callback. Each run reads
 * the item's link, logs it with the viewer's request info, then routes it.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import logger.Logger
import urls.ViewerUrls

class ExhibitionClickHandler(
    private val item: ExhibitionItem,
    private val viewModel: CalreDexViewerContentsViewModel
) : () -> Unit {
    override fun invoke() {
        runExhibitionClick()
    }

    // onClickExhibition
    fun runExhibitionClick() {
        val linkUrl = item.linkUrl

        val requestInfo = with(viewModel) {
            getViewerRequestInfo()
        }
        Logger.log(
            CalreDexViewerContentsViewModel.TAG,
            "${CalreDexViewerContentsViewModel.TAG} > onClickExhibition > linkUrl:$linkUrl > ${requestInfo?.toLogString()}"
        )

        // Live bridge links are opened as a link. Every other link, including a null one, replaces
        // the viewer URL.
        if (ViewerUrls.isLiveBridgeUrl(linkUrl)) {
            with(viewModel) {
                delegateOpenLink(linkUrl)
            }
        } else {
            with(viewModel) {
                delegateChangeViewerUrl(linkUrl)
            }
        }
    }
}
