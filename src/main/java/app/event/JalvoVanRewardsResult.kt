package app.event

import com.navercorp.android.selective.livecommerceviewer.data.shortclip.model.rewards.ShortClipRewardResult

/**
 * 숏클립 리워즈 정보를 나타내는 모델
 *
 * @property headsUpText 헤드업 텍스트
 * @property exposeNeedLoginIcon 로그인 아이콘 노출 여부
 * @property jalvovanRewards 숏클립 리워즈 결과 리스트
 */
data class CalreDexViewerJalvoVanRewardsResult(
    val headsUpText: String?,
    val exposeNeedLoginIcon: Boolean?,
    val jalvovanRewards: List<ShortClipRewardResult>?,
)
