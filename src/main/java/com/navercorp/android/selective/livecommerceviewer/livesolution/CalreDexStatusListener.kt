package com.navercorp.android.selective.livecommerceviewer.livesolution

/**
 * 뷰어 상태를 수신받는 리스너
 */
interface CalreDexStatusListener {
    /**
     * [callback] 뷰어가 방송 시청을 시작했을 경우
     */
    fun onViewerStarted(broadcastId: Long) {
    }

    /**
     * [callback] 시청 중인 방송이 바뀌었을 경우
     */
    fun onBroadcastChanged(oldId: Long, newId: Long) {
    }

    /**
     * [callback] 뷰어가 종료되었을 경우
     *
     * @param token 종료 시점의 방송 상태 문자열 (CalreDexSolutionLiveStatus)
     */
    fun onViewerFinished(broadcastId: Long, token: String?) {
    }
}
