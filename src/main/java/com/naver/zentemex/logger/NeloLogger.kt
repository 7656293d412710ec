/*
 * Forwards log calls to a PlayerLogger delegate that initialize builds, and does nothing while the
 * delegate is null. While isEnabled is false, initialize is queued in pendingJobs under key 1
 * instead of running. Calls to addAttributes made before a delegate exists are queued under key 2.
 * Setting isEnabled to true runs the queued jobs. A successful initialize replays the key 2 job
 * against the new delegate.
 */
package com.naver.zentemex.logger

import android.app.Application
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.collection.SparseArrayCompat
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.MediaUtils

/**
 * NELO Log 단위
 */
object NeloLogger : Logger2.Printer {
    private const val TAG = "NELO"

    const val LEVEL_LOW = 1
    const val LEVEL_HIGH = 2

    /** NELO용 로깅 레벨 */
    val minLevel = LogStorage

    /** Checks whether this NeloLogger is enabled or not. */
    @get:Synchronized
    var isEnabled: Boolean = true
        set(value) {
            // SparseArrayCompat keeps its keys sorted, so a queued initialize (key 1) runs before
            // queued attributes (key 2).
            val runPendingJobs: (SparseArrayCompat<() -> Unit>?) -> Unit = { jobs ->
                if (jobs != null) {
                    for (index in 0 until jobs.size()) {
                        jobs.keyAt(index)
                        jobs.valueAt(index).invoke()
                    }
                }
            }
            // 활성화된 경우에만 대기 중인 작업을 꺼내고 비운다
            val takePendingJobs: (Boolean) -> SparseArrayCompat<() -> Unit>? = { enabled ->
                if (enabled && !pendingJobs.isEmpty()) {
                    // The jobs are copied and cleared under the lock but run outside it, so a job
                    // that queues itself again lands in the emptied map, not in the batch being
                    // run.
                    val jobs = pendingJobs.clone()
                    pendingJobs.clear()
                    jobs
                } else {
                    null
                }
            }

            // Storing the flag and taking the jobs under the same lock that guards initialize
            // means no job can be queued between the two steps. When the new value is false,
            // nothing is taken and nothing runs.
            val runPendingJobsWith = synchronized(this) {
                field = value
                takePendingJobs(value)
            }
            runPendingJobs(runPendingJobsWith)

            // 실행 중에 새로 추가된 작업도 실행
            val runAddedPendingJobsWith = synchronized(this) {
                takePendingJobs(value)
            }
            runPendingJobs(runAddedPendingJobsWith)
        }

    @VisibleForTesting
    val pendingJobs = SparseArrayCompat<() -> Unit>()

    /**
     * 지정된 에러 코드를 다음 로그 호출에 사용합니다.
     */
    @VisibleForTesting
    var errorCodeOverride: String? = null

    /** NELO 전송에 필요한 유저 식별자 */
    var userId: String? = null
        set(value) {
            // The tag is pushed only when the value changes. A delegate built later gets the
            // current userId through its constructor.
            if (field != value) {
                field = value
                delegate?.setTag(field)
            }
        }

    /** NELO 전송용 로거 */
    @VisibleForTesting
    @Volatile
    var delegate: PlayerLogger? = null

    /**
     * NELO 전송 Key 요청 및 Logger 기본 설정
     */
    @Synchronized
    fun initialize(
        application: Application,
        appName: String,
        appVersion: String,
        playerId: String,
        playerVersion: String?
    ) {
        // block if not enabled: retry on enabled
        if (!isEnabled) {
            // A put under the same key replaces any earlier queued initialize, so only the latest
            // arguments are retried.
            pendingJobs.put(1) {
                initialize(application, appName, appVersion, playerId, playerVersion)
            }
            return
        }

        // The key id depends on isPartnerService. If this step fails, the method returns with no
        // delegate and queues nothing to retry.
        val (key, neloVersion) = try {
            val pair = if (MediaUtils.isPartnerService(playerVersion)) {
                NativeSupport.getKey(application, 103) to Player.version
            } else {
                NativeSupport.getKey(application, 101) to Player.version
            }
            pair.first to pair.second.toNeloCompatibleVersionName(application)
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to get key.", e)
            return
        }

        // The first error is kept so that, if the fallback also fails, the warning reports the
        // first logger's failure rather than the fallback's.
        var neloError: Throwable?
        val neloLogger: PlayerLogger? = try {
            val txt = if (MediaUtils.isPartnerService(playerVersion)) {
                NativeSupport.getKey(application, 102)
            } else {
                NativeSupport.getKey(application, 100)
            }
            NeloSdkLogger(key, txt,
                neloVersion, appName, appVersion, playerId, userId)
                .also { neloError = null }
        } catch (t: Throwable) {
            neloError = t
            null
        }
        delegate = neloLogger

        if (delegate != null) {
            Log.i(TAG, "${if (MediaUtils.isPartnerService(playerVersion)) "PARTNER" else "DEFAULT"} NELO 1.x activated.")
            runPendingAttributes()
            return
        }

        // The fallback reuses the first key but takes no second key string.
        delegate = try {
            NeloAsyncLogger(application, key, neloVersion, appName, appVersion, playerId, userId)
        } catch (t: Throwable) {
            Log.w(TAG, "NELO deactivated.", neloError ?: t)
            null
        }

        if (delegate != null) {
            Log.i(TAG, "${if (MediaUtils.isPartnerService(playerVersion)) "PARTNER" else "DEFAULT"} NELO 0.x activated.")
            runPendingAttributes()
        }
    }

    /**
     * The job is removed before it runs. Because delegate is now set, the replayed addAttributes
     * logs straight away instead of queueing itself again.
     */
    private fun runPendingAttributes() {
        val job = pendingJobs.get(2) ?: return
        pendingJobs.remove(2)
        job.invoke()
    }

    /**
     * The volatile delegate is read once without a lock and checked again under the lock before
     * queueing. A new queue entry replaces the pending one. For example, adding "a" to "1" and
     * then "b" to "2" before initialize leaves only the second call, so only b is logged.
     */
    fun addAttributes(vararg attributes: Pair<String, String>) {
        var logger = delegate
        if (logger == null) {
            synchronized(this) {
                logger = delegate
                if (logger == null) {
                    pendingJobs.put(2) {
                        addAttributes(*attributes)
                    }
                    return
                }
            }
        }
        logger?.logFields(*attributes)
    }

    @VisibleForTesting
    fun reset() {
        synchronized(this) {
            pendingJobs.clear()
        }

        // The queue is already empty at this point, so re-enabling runs nothing.
        isEnabled = true
        errorCodeOverride = null
        userId = null
        delegate = null
    }

    fun logInfo(errorCode: String, location: String, body: String) {
        delegate?.print(Log.INFO, location, body, errorCode, null)
    }

    fun logDebug(errorCode: String, location: String, body: String) {
        delegate?.print(Log.DEBUG, location, body, errorCode, null)
    }

    fun logWarning(errorCode: String, location: String, body: String) {
        delegate?.print(Log.WARN, location, body, errorCode, null)
    }

    fun logError(errorCode: String, location: String, message: String, throwable: Throwable? = null) {
        delegate?.print(Log.ERROR, location, message, errorCode, throwable)
    }

    override fun verbose(tag: String, message: String) {
        // NOP
    }

    override fun debug(tag: String, message: String) {
        // NOP
    }

    override fun println(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // The override is used for one call and then cleared. Later calls fall back to "log".
        delegate?.print(priority, tag, message, errorCodeOverride?.also {
            errorCodeOverride = null
        }
            ?: "log", throwable)
    }
}
