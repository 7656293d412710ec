/*
 * Simulates a live stream by replaying a scripted list of statuses, each paired with a duration in
 * milliseconds. onStart records the start time. While the provider is resumed, a main-thread timer
 * fires every 500 ms and publishes the scripted status whose slot contains the elapsed time, then
 * publishes ENDED once the script runs out. Pausing clears the timer.
 */
package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

internal class DebugLiveProvider(
    preferredStatusList: List<Pair<LiveStatus, Long>>
) : BaseLiveProvider() {
    private val disposeOnPause = CompositeDisposable()
    private val preferredStatusList = LinkedList(preferredStatusList)
    private var startTime = 0L

    /**
     * 가장 최신에 발행된 [LiveStatus]를 가져온다.
     * 최신에 발행된 상태가 없는 경우 지정된 상태 목록의 첫 상태를 반환한다.
     */
    val lastLiveStatus: LiveStatus
        get() = currentStatus ?: preferredStatusList[0].first

    override fun onResume() {
        //일시정지 상태 처리 Disposable는 일시정지 상태에서 clear한다.
        disposeOnPause += Observable.interval(
            0,
            500,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        ).subscribe {
            val time = System.currentTimeMillis() - startTime
            var sum = 0L
            for (preferredStatus in preferredStatusList) {
                sum += preferredStatus.second
                // Example: with [(A, 1000), (B, 3000)] and 2500 ms elapsed, the running sums are
                // 1000 then 4000, so B is published, and after 4000 ms ENDED is published.
                if (sum >= time) {
                    publish(preferredStatus.first)
                    return@subscribe
                }
            }

            publish(LiveStatus.ENDED)
        }
    }

    override fun onStart(media: Media) {
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        disposeOnPause.clear()
    }

    override fun update() {
        publish()
    }
}
