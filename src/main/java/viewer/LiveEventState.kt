/*
 * Declares the callbacks for live info, extras, promotions, socket likes and winners, and for
 * viewer state such as activity, focus, orientation, overlay, dialogs and chat writing. Every body
 * is empty by default, so adding a callback here breaks no implementer.
 */
package viewer

import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSessionIoPromotionWinnerDataResult
import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult

/**
 * Changes of a live broadcast and of the live viewer, told to each of the live page's view models.
 * Every callback has an empty default, so a view model overrides only the changes it cares about.
 */
interface LiveEventState {

    /** [isFirst] is true for the first live info of the page. */
    fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult, isFirst: Boolean) {}

    /**
     * Passes the extras together with the params that fetched them and their request time, which
     * may be null. isFirst marks the page's first extras.
     */
    fun onExtraResultChanged(
        value: CalreDexExtraResult,
        requestParams: CalreDexExtraRequestParams,
        isFirst: Boolean,
        requestTime: Long?,
    ) {}

    fun onUpdatePromotionsResult(value: CalreDexPromotionsResult) {}

    fun onUpdateSocketLikeCount(likeCount: Long) {}

    /**
     * The promotion here may be null, unlike the winner result below.
     */
    fun onUpdateSocketPromotion(result: CalreDexPromotionDataResult?) {}

    fun onUpdateSocketPromotionWinner(promotionResult: CalreDexSessionIoPromotionWinnerDataResult) {}

    fun onViewerActiveChanged(isActive: Boolean) {}

    fun onFocusChanged(hasFocus: Boolean) {}

    fun onOrientationChanged(isLandscape: Boolean) {}

    fun onLandscapePossibleChanged(possible: Boolean) {}

    fun onOverlayVisibilityChanged(isVisible: Boolean) {}

    fun onDialogVisibilityChanged(isShowing: Boolean) {}

    fun onWriteChatModeChanged(writeChatMode: Boolean) {}
}
