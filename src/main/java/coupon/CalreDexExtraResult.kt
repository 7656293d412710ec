/*
 * Holds the extra information for a live viewer, such as coupons, notices, reward and rebate
 * policy, benefits, subscription state, counts and polling intervals, and derives the flags and
 * texts the viewer reads from it. Every field is nullable, so a partial result leaves the fields
 * it did not carry as null. mergeFrom folds a newer result into the current one. For each field it
 * keeps the new value only when the matching flag in CalreDexExtraRequestParams was set. Some
 * getters wrap plain aliases or map lookups, and some format strings through ResourceUtil.
 */
package coupon

import live.CalreDexViewerLiveExtraNoticeResult as ExtraNoticeResult
import app.live.HeadsUpLayerType
import app.resources.ResourceIds
import rebate.CalreDexShareRebateAllResult as ShareRebateAllResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSubscribeInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CouponTargetType
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CouponUtils
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.IssueStatus
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexCouponResult
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import reward.CalreDexRewardDurationTimePolicyResult as DurationTimePolicyResult
import reward.CalreDexRewardConfigurationResult as RewardConfigurationResult
import reward.WatchingRewardPolicy
/**
 * Merging follows the request flags, not nullness. A field that was requested and came back null
 * replaces the old value with null.
 */
data class CalreDexExtraResult(
    val coupons: List<CalreDexCouponResult>?,            // 쿠폰
    val couponConfig: ViewerCouponConfigResult?,     // 쿠폰 연출설정
    val eventSupplied: Boolean?,                        // 이벤트 지급여부(공통)
    val extraAuthority: CalreDexExtraAuthorityResult?,                  // 추가정보 권한 정보
    val extraCount: CalreDexExtraCountResult?,                      // 추가정보 카운트 정보
    val hasBridge: Boolean?,
    val recentNotice: Map<String, ExtraNoticeResult>?,  // 최근 공지 정보
    val rewardConfig: RewardConfigurationResult?,            // 보상 설정 정보
    val shareRebatePolicy: ShareRebateAllResult?,
    val benefits: List<BenefitResult>?,
    val liveSubscribeInfo: CalreDexSubscribeInfo?,  // 라이브 구독정보
    val replyCommentCount: Long?,        // 댓글 카운트
    val polling: Boolean?,                                              // 폴링 유무
    val extraPollingInterval: Int?,                                  // 추가정보 폴링 주기
    val commentPollingInterval: Int?,                       // 댓글 폴링 간격
    val groupLivePollingIntervalInMillis: Int?,                     // 그룹 라이브 폴링 간격
    val groupLiveCountPollingIntervalInMillis: Int?,                // 그룹 라이브 카운트 폴링 간격
) {

    /** The watching reward thresholds the overlay PIP checks its accumulated time against. */
    val rewardPolicy: WatchingRewardPolicy? get() = rewardConfig

    val extraInterval: Int? get() = extraPollingInterval

    val chatInterval: Int? get() = commentPollingInterval

    /**
     * This alias and groupInfoInterval read fields carrying an InMillis suffix, which
     * extraInterval and chatInterval do not.
     */
    val groupCountInterval: Int? get() = groupLiveCountPollingIntervalInMillis

    val groupInfoInterval: Int? get() = groupLivePollingIntervalInMillis

    /**
     * Looks up the notice map by the enum constant's name, here "FIXED_CHAT". It gives null when
     * the map is null or has no such key.
     */
    fun getFixedChatRecentNotice(): ExtraNoticeResult? {
        return recentNotice?.get(HeadsUpLayerType.FIXED_CHAT.name)
    }

    fun getChatRecentNotice(): ExtraNoticeResult? {
        return recentNotice?.get(HeadsUpLayerType.CHAT.name)
    }

    /**
     * Gives the same result as getChatRecentNotice; fixedNoticeInfo below does the same for
     * getFixedChatRecentNotice.
     */
    val chatNoticeInfo: ExtraNoticeResult? get() = getChatRecentNotice()

    val fixedNoticeInfo: ExtraNoticeResult? get() = getFixedChatRecentNotice()

    /** Whether the viewer manages this live's chat. */
    val isManager: Boolean get() = extraAuthority?.manager == true

    /**
     * Gives couponConfig's broadcasterId, or null when couponConfig is null.
     */
    fun getCouponConfigTime(): Long? {
        return couponConfig?.broadcasterId
    }

    /**
     * Coupons without a publication number are dropped. A null list gives null and an empty list
     * gives an empty list.
     */
    fun getCouponCodes(): List<String>? {
        return coupons?.mapNotNull { it.couponPublicationNo }
    }

    /**
     * Only the first ONAIR benefit is consulted. If its message is null, later ONAIR benefits are
     * not checked, and the code falls back to the notice title.
     */
    val onAirCouponTitle: String?
        get() {
            val benefit = benefits?.filter { item ->
                item.type == BenefitType.ONAIR
            }?.getOrNull(0)
            if (benefit?.message != null) {
                return benefit.message
            } else {
                // The fallback title appears only when at least one of the four heads-up keys is
                // present. A map holding only other keys gives null.
                if (!recentNotice.isNullOrEmpty() && hasAnyNoticeKey()) {
                    return ResourceUtil.getResourceString(ResourceIds.IdsPrimary.on_air_notice_title)
                }
                return null
            }
        }

    val rewardNames: String
        get() {
            val durationTimePolicyResults = ArrayList<DurationTimePolicyResult>()
            // Checking the chained value against null smart-casts both rewardConfig and its policy
            // list, so the next line can read them without safe calls.
            if (rewardConfig?.durationTimePolicies != null) {
                durationTimePolicyResults.addAll(rewardConfig.durationTimePolicies.filter {
                    it.isValid()
                }.sortedWith(OrderComparator()))
            }

            // A null config, no policies or only invalid ones all give an empty string rather than
            // the formatted resource.
            if (durationTimePolicyResults.isEmpty()) {
                return ""
            }

            var rewardName = ""
            for ((index, policy) in durationTimePolicyResults.withIndex()) {
                rewardName += policy.formatDurationText()
                // Adds a separator after every entry but the last. Three policies give "a, b, c",
                // and one policy gives just "a".
                if (durationTimePolicyResults.size != 1 && index != durationTimePolicyResults.lastIndex) {
                    rewardName += ", "
                }
            }
            // For example, valid policies with durationTime 30 and 10 are sorted to 10 then 30.
            // Their texts are joined in that order and put into the reward_names_format string.
            return ResourceUtil.getFormattedString(ResourceIds.IdsPrimary.reward_names_format, rewardName)
        }

    /**
     * Compares by durationTime. compareValues puts null values first.
     */
    class OrderComparator : Comparator<DurationTimePolicyResult> {
        override fun compare(o1: DurationTimePolicyResult, o2: DurationTimePolicyResult): Int {
            return compareValues(o1.durationTime, o2.durationTime)
        }
    }


    /**
     * Uses each constant's toString() as the key, while the notice getters above use name.
     */
    private fun hasAnyNoticeKey(): Boolean {
        val map = recentNotice ?: return false
        return map.containsKey(HeadsUpLayerType.FIXED_CHAT.toString()) || map.containsKey(HeadsUpLayerType.LAYER.toString()) || map.containsKey(HeadsUpLayerType.SINGLE_USE.toString()) || map.containsKey(HeadsUpLayerType.CHAT.toString())
    }

    /**
     * True when at least one coupon is both not yet issued and targeted at lounge members. A null
     * list gives false.
     */
    fun hasUnissuedLoungeCoupon(): Boolean {
        return coupons?.any { coupon ->
            coupon.couponIssueStatusType == IssueStatus.NOT_ISSUE
                    && coupon.customerManageBenefitType == CouponTargetType.LOUNGE_MEMBER
        } ?: false
    }

    /**
     * Null and empty lists both give false.
     */
    fun hasCoupons(): Boolean {
        return (coupons?.size ?: 0) > 0
    }

    /**
     * Hands the nullable coupon list straight to CouponUtils.
     */
    fun isCouponsValid(): Boolean {
        return CouponUtils.hasOnlyLoungeUnissued(coupons)
    }

    /**
     * Uses the same ONAIR filter as onAirCouponTitle, so it is true whenever that getter would
     * look at a benefit.
     */
    fun hasOnAirBenefit(): Boolean {
        val benefit = benefits?.filter { item ->
            item.type == BenefitType.ONAIR
        }?.getOrNull(0)
        return benefit != null
    }

    fun hasPositiveReplyCount(): Boolean {
        // Null and zero both give false. The null check smart-casts the val for the comparison.
        return replyCommentCount != null && replyCommentCount > 0
    }

    fun hasEventSupplied(): Boolean {
        return extraAuthority?.manager == true
    }

    /**
     * A null policy gives false, because only an explicit true passes the comparison.
     */
    fun isRebateAvailable(): Boolean {
        return shareRebatePolicy?.hasAnyRebate() == true
    }

    fun isRebateLimited(): Boolean {
        return shareRebatePolicy?.isRebateOrderOnly() == true
    }

    /**
     * True only when info is present and isUnsubscribed() returns false. A null info gives false,
     * since null == false is false.
     */
    fun isLiveSubscribed(): Boolean {
        return liveSubscribeInfo?.isUnsubscribed() == false
    }

    /**
     * Reads the subscribed flag directly instead of calling isUnsubscribed(). A null info or flag
     * gives false.
     */
    fun isLiveSubscribeFlagged(): Boolean {
        return liveSubscribeInfo?.subscribed ?: false
    }

    /**
     * The arguments are positional, so their order must match the constructor's field order. For
     * example, if only isCoupons is set, only coupons and couponConfig come from result, and every
     * other field keeps this object's value.
     */
    fun mergeFrom(
        result: CalreDexExtraResult,
        requestParams: CalreDexExtraRequestParams,
    ): CalreDexExtraResult {
        // Some flags cover more than one field. isCoupons governs coupons and couponConfig.
        // isPolling governs polling and both group-live intervals.
        return CalreDexExtraResult(
            if (requestParams.isCoupons) result.coupons else this.coupons,
            if (requestParams.isCoupons) result.couponConfig else this.couponConfig,
            if (requestParams.isEventSupplyInfo) result.eventSupplied else this.eventSupplied,
            if (requestParams.isExtraAuthority) result.extraAuthority else this.extraAuthority,
            if (requestParams.isExtraCount) result.extraCount else this.extraCount,
            if (requestParams.isHasBridge) result.hasBridge else this.hasBridge,
            if (requestParams.isRecentNotice) result.recentNotice else this.recentNotice,
            if (requestParams.isRewardConfig) result.rewardConfig else this.rewardConfig,
            if (requestParams.isShareRebatePolicyEnabled) result.shareRebatePolicy else this.shareRebatePolicy,
            if (requestParams.isBenefits) result.benefits else this.benefits,
            if (requestParams.isLiveSubscribeInfo) result.liveSubscribeInfo else this.liveSubscribeInfo,
            if (requestParams.isReplyCommentCount) result.replyCommentCount else this.replyCommentCount,
            if (requestParams.isPolling) result.polling else this.polling,
            if (requestParams.isExtraPollingInterval) result.extraPollingInterval else this.extraPollingInterval,
            if (requestParams.isCommentPollingInterval) result.commentPollingInterval else this.commentPollingInterval,
            if (requestParams.isPolling) result.groupLivePollingIntervalInMillis else this.groupLivePollingIntervalInMillis,
            if (requestParams.isPolling) result.groupLiveCountPollingIntervalInMillis else this.groupLiveCountPollingIntervalInMillis,
        )
    }
}
