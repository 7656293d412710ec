/*
 * Builds the SharedPreferences key names used by the viewer: fixed constants, keys scoped by the
 * current date from CalreDexDateUtil, and a key scoped by the user result id. The date-scoped
 * getters are recomputed on every access, so the same property yields a new key once the date
 * string changes. The paired regexes match keys with the same prefix whose date part is not
 * today's, in a form that suits SharedPrefs.removeByRegex.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.preference

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil
import java.util.Date

object PreferenceKeys {

    private const val viewerAgreementPrefix = "viewerAgreement_"

    const val pvStatisticsKey = "pvStatistics"

    const val viewerTutorialShowKey = "viewerTutorialShow"

    private const val viewerSlCtxPrefix = "ViewerSlCtx_"

    const val liveSolutionNnbKey = "liveSolutionNnb"

    const val externalTokenKey = "externalToken"

    const val esukKey = "esuk"

    const val externalProductItemClickedKey = "externalProductItemClicked"

    const val showSwipeGuideKey = "showSwipeGuide"

    val dailyDataKey get() =
        "dailyData_${CalreDexDateUtil.getCurrentDateString()}"

    private const val recommendPopupPrefix = "recommendPopup"

    const val rewardStartConstKey = "reward_start"

    val rewardStartKey get() =
        "$rewardStartConstKey${CalreDexDateUtil.getCurrentDateString()}"

    private const val eventBannerPrefix = "eventBanner"

    fun eventBannerKey(liveSeq: Long) =
        "${eventBannerPrefix}_${CalreDexDateUtil.getCurrentDateString()}_${liveSeq}"

    /**
     * The negative lookahead rejects a match only when today's date follows the prefix and
     * underscore: a key dated yesterday matches and a key dated today does not.
     */
    val eventBannerRegex get() =
        Regex("$eventBannerPrefix" + "_(?!${CalreDexDateUtil.getCurrentDateString()})")

    fun recommendPopupKey(viewerType: String) =
        "${recommendPopupPrefix}_${viewerType}_${CalreDexDateUtil.formatCompactDate(Date())}"

    const val jalvovanReplyAlarmPrefix = "jalvovanReplyAlarm"

    val jalvovanReplyAlarmKey get() =
        "${jalvovanReplyAlarmPrefix}_${CalreDexDateUtil.getCurrentDateString()}"

    val jalvovanReplyAlarmRegex get() =
        Regex("$jalvovanReplyAlarmPrefix" + "_(?!${CalreDexDateUtil.getCurrentDateString()})")

    val viewerAgreementKey get() =
        "${viewerAgreementPrefix}${CalreDexViewerSdkConfigsManager.getUserResultId()}"

    /**
     * This returns the bare prefix with no suffix appended.
     */
    val viewerSlCtxKey get() = viewerSlCtxPrefix
}
