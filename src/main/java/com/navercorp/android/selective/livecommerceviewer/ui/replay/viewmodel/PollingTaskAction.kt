package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

/**
 * 폴링 시점에 시청 시간 보고(requestDt)를 호출하기 위한 클래스
 */
internal class PollingTaskAction(
    private val model: CalreDexViewerReplayViewModel,
    private val includeNotice: Boolean,
    private val statUniqueId: Long,
) : () -> Unit {
    /**
     * Both arguments are fixed when the action is built, so every polling tick reports with the
     * same collect flag and duration.
     */
    override fun invoke() {
        model.requestDt(
            collectDurationTime = includeNotice,
            durationTimeMillis = statUniqueId
        )
    }
}
