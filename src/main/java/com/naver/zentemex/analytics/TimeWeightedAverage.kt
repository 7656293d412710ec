package com.naver.zentemex.analytics

import com.naver.zentemex.utils.Clock
import com.naver.zentemex.utils.ElapsedRealtimeClock

/**
 * 시간 가중(time-weighted) 평균 계산기.
 *
 * 각 샘플이 다음 샘플까지 유지된 시간을 가중치로 사용하여 평균을 계산합니다.
 *
 * 예) 0ms에 100, 1000ms에 200 → (100 * 1000) / 1000 = 100
 *     1000ms에 200, 2000ms에 200 → (200 * 1000) / 2000 = 200
 *     최종 TW 평균 = (100*1000 + 200*1000) / (1000+1000) = 150
 */
class TimeWeightedAverage(
    private val clock: Clock = ElapsedRealtimeClock()
) {
    /** 가중합 (value * duration) */
    private var weightedSum: Long = 0L

    /** 총 가중치 시간 */
    private var totalWeight: Long = 0L

    /** 직전 값 */
    private var lastValue: Long = 0L

    /** 직전 값의 시작 시간 */
    private var lastTimeMs: Long = 0L

    /** pause 시점에 기록된 pending 값의 유효 시간 */
    private var pausedDuration: Long = 0L

    /** 일시정지 여부 */
    private var paused: Boolean = false

    /**
     * 현재 시간 가중 평균을 반환합니다.
     *
     * @return 시간 가중 평균값. 샘플이 없으면 0 반환.
     */
    fun average(): Long {
        // With no samples, or right after reset(), the average is 0, and this check also prevents
        // division by zero.
        if (totalWeight == 0L) {
            return 0L
        }

        // 현재 값의 유효 duration이 있으면 포함하여 계산
        return when {
            // While a sample is running, its age up to now counts as extra weight. For example,
            // sum 100100 over weight 1001 with value 200 held 500ms gives (100100+100000)/1501 =
            // 133.
            lastTimeMs > 0L -> {
                val nowMs = clock.now()
                val duration = nowMs - lastTimeMs
                (weightedSum + lastValue * duration) / (totalWeight + duration)
            }
            // pause pending이 있으면 포함
            pausedDuration > 0L -> {
                (weightedSum + lastValue * pausedDuration) / (totalWeight + pausedDuration)
            }
            else -> {
                // Integer division truncates the result, so 150.9 is returned as 150.
                weightedSum / totalWeight
            }
        }
    }

    /**
     * 새로운 샘플을 추가합니다.
     *
     * 이전 샘플의 시간 가중치를 계산하려면 시간 차이가 필요하므로,
     * 직전 값의 시작 시간부터 현재 시간까지를 가중치로 사용합니다.
     *
     * @param value 새로운 샘플 값
     */
    fun addSample(value: Long) {
        val nowMs = clock.now()

        // A start time above zero means a sample is in progress. Its value is weighted by how long
        // it lasted before this new sample replaced it.
        if (lastTimeMs > 0L) {
            // 직전 값을 이 시점까지 유지한 duration으로 가중합에 추가
            val duration = nowMs - lastTimeMs
            weightedSum += lastValue * duration
            totalWeight += duration
        } else if (pausedDuration > 0L) {
            // 일시정지 중 교체된 직전 값을 pause 시점까지의 duration으로 가중합에 추가
            weightedSum += lastValue * pausedDuration
            totalWeight += pausedDuration
            pausedDuration = 0L
        } else if (!paused) {
            // 첫 샘플 (pause 상태가 아닌 경우에만)
            weightedSum = value
            // The first sample is seeded with weight 1, so one sample of 100 averages to 100. The
            // seed stays in the sums: 100 followed 1000ms later by 200 gives weightedSum 100100
            // and totalWeight 1001.
            totalWeight = 1L
        }

        // 새 값 저장
        lastValue = value
        // The new value's duration is counted from here, or from resume if paused, in the next
        // addSample or average().
        lastTimeMs = if (paused && totalWeight > 0L) 0L else nowMs
    }

    /**
     * 누적된 통계를 초기화합니다.
     */
    fun reset() {
        // reset() leaves the paused flag unchanged, so a reset while paused keeps the next first
        // sample from being seeded.
        weightedSum = 0L
        totalWeight = 0L
        lastValue = 0L
        lastTimeMs = 0L
        pausedDuration = 0L
    }

    /**
     * TimeWeightedAverage를 일시정지합니다.
     *
     * pause 시 pending 값의 valid duration을 별도로 기록해둡니다.
     * resume 시에는 기록된 duration만큼 시간 base를 보정합니다.
     */
    fun setPaused(paused: Boolean) {
        this.paused = paused
        if (paused) {
            if (lastTimeMs > 0L) {
                // This freezes the running sample's age at the moment of pausing, and a start time
                // of 0 stops average() and addSample from counting time while paused.
                pausedDuration = clock.now() - lastTimeMs
                lastTimeMs = 0L
            }
        } else {
            if (pausedDuration > 0L || (lastTimeMs == 0L && totalWeight > 0L)) {
                // This moves the start time forward by the length of the pause. A sample 400ms old
                // at pause resumes as 400ms old, so paused time is never counted.
                lastTimeMs = clock.now() - pausedDuration
                pausedDuration = 0L
            }
        }
    }

    /**
     * 일시정지 여부를 반환합니다.
     */
    fun isPaused(): Boolean = paused
}
