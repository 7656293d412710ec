package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

/**
 * 폴링 시점에 라이브 정보 갱신(refreshLiveInfo)을 호출하기 위한 클래스
 */
internal class PollingTaskAction(
    private val model: CalreDexViewerReplayViewModel,
    private val includeNotice: Boolean,
    private val statUniqueId: Long,
) : () -> Unit {
    /**
     * Both arguments are fixed when the action is built, so every polling tick refreshes with the
     * same notice flag and stat id.
     */
    override fun invoke() {
        model.refreshLiveInfo(
            includeNotice = includeNotice,
            statUniqueId = statUniqueId
        )
    }
}
