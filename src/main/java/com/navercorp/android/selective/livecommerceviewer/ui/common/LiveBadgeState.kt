package com.navercorp.android.selective.livecommerceviewer.ui.common

import resources.R

/**
 * 라이브 뱃지의 상태를 구분하는 열거형.
 * 
 * @param iconResId 정적 아이콘 리소스 ID (애니메이션이 없는 경우)
 * @param lottieFileName 애니메이션 에셋 파일명 (애니메이션이 필요한 경우)
 * @param descriptionResId 상태 설명 텍스트 리소스 ID
 */
enum class LiveBadgeState(
    val iconResId: Int = 0,
    val lottieFileName: String? = null,
    val descriptionResId: Int
) {
    /** 라이브 예정 상태 */
    LIVE_PLAN(R.drawable.live_badge_plan, null, R.string.live_badge_plan_description),

    /**
     * Upcoming soon state, shown with a static icon.
     */
    LIVE_SOON(R.drawable.live_badge_soon, null, R.string.live_badge_soon_description),
    
    /** 
     * 방송 진행 중 상태.
     * 애니메이션 파일 사용.
     */
    LIVE_IN_EDGE(0, "shopping_live_viewer_live_badge.json", R.string.live_badge_live_description),
    
    /** 방송 진행 중 상태 (정적 아이콘) */
    LIVE_IN_EDGE_NOT(R.drawable.live_badge_live, null, R.string.live_badge_live_description),
    
    /** 방송 종료 상태 */
    END(R.drawable.live_badge_end, null, R.string.live_badge_end_description),
    
    /** 다시보기 상태 */
    REPLAY(R.drawable.live_badge_replay, null, R.string.live_badge_replay_description),
    
    /** 숏클립 하이라이트 상태 */
    SHORT_CLIP_HIGHLIGHT(0, "JalvoVanViewer.json", R.string.live_badge_short_clip_highlight_description),
    
    /** 숏클립 티저 상태 */
    SHORT_CLIP_TEASER(0, "TeaserViewer.json", R.string.live_badge_short_clip_teaser_description)
}
