package com.navercorp.android.selective.livecommerceviewer.livesolution

/**
 * 시청 이벤트를 수신받는 리스너
 */
interface CalreDexEventListener {
    /**
     * [callback] 로그인이 필요한 메시지를 수신했을 경우
     *
     * @param broadcastUrl 시청 중인 방송 URL
     */
    fun onLoginRequested(broadcastUrl: String) {
    }

    /**
     * [callback] 시청 시간을 수신한다
     *
     * @param watchingTimeMillisecond 시청 시간 (단위: millisecond)
     */
    fun onWatchingTimeMillisecondsReceived(watchingTimeMillisecond: Long) {
    }
}
