/*
 * Extends the common viewer listener with optional callbacks for loading, muting, chat, lounge
 * lifecycle, winner popups and extra-request results. Every method has an empty default body, so
 * an implementer overrides only the calls it handles.
 */
package viewer

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult
import coupon.ExtraRequestType
import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult
import calredex.liveinfo.CalreDexViewerLiveInfoResult

internal interface LiveViewerListener :
    com.navercorp.android.selective.livecommerceviewer.ui.common.base.LiveViewerListener {
    fun setLoading(value: Boolean) = Unit

    fun setRequestParamsType(requestParamsType: ExtraRequestType) = Unit

    fun onProductSelected(value: CalreDexViewerLiveInfoResult, isEnd: Boolean) = Unit

    fun showMessage(value: String) = Unit

    fun setLoungeInfo(value: CalreDexPromotionsResult) = Unit

    fun onLoungeEnded() = Unit

    /**
     * This registers a callback instead of firing one, and the default implementation discards it.
     */
    fun setOnLoungeRegistered(doOnLoungeRegistered: () -> Unit) = Unit

    fun showWinnerPopup(value: LiveChatUser) = Unit

    fun setBroadcasting(value: Boolean) = Unit

    fun onLoungeStarted() = Unit

    fun setMuted(value: Boolean) = Unit

    /**
     * Delivers the result together with the params that produced it, a success flag and a rank
     * that may be null.
     */
    fun onRequestResult(
        value: CalreDexExtraResult,
        requestParams: CalreDexExtraRequestParams,
        isSuccess: Boolean,
        rank: Long?,
    ) = Unit

    fun setChatEnabled(value: Boolean) = Unit

    /**
     * A null value is accepted here.
     */
    fun setOnDismissed(value: (() -> Unit)?) = Unit
}
