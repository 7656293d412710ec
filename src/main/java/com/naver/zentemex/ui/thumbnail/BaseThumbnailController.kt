package com.naver.zentemex.ui.thumbnail

import android.graphics.Bitmap
import android.graphics.RectF
import com.naver.zentemex.Media
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 썸네일 이미지의 로드, 출력 시점을 조정한다.
 */
abstract class BaseThumbnailController {
    internal companion object {
        /**
         * The position moves 200 ms per tick, and the tick period shrinks with a longer interval.
         */
        private const val TICK_MS = 200L
        const val SECOND_MS = 1000L
    }

    /**
     * 썸네일 컨트롤러의 상태/이벤트 변화를 알려준다.
     */
    interface RenderCallback {
        /**
         * 비트맵을 요청한 곳에 이미지를 그리도록 한다.
         */
        fun onBitmapReady(bitmap: Bitmap?, immediate: Boolean)

        /**
         * 썸네일 이미지를 그릴 때 이미지의 크기나 영역을 조절한다.
         */
        fun onRectChanged(rectF: RectF, immediate: Boolean)

        /**
         * 썸네일의 재생을 종료하도록 한다.
         */
        fun onFinished()

        /**
         * 에러 상황을 알린다.
         */
        fun onError(e: Exception?)
    }

    protected val picasso: Picasso = Picasso.get()

    var media: Media? = null
    abstract var intervalMs: Long
    abstract var endPosition: Long
    private val durationSec: Long
        get() = intervalMs / SECOND_MS

    var listener: RenderCallback? = null

    private val disposables = CompositeDisposable()
    protected var targets = CopyOnWriteArrayList<Target>()

    var isReady = false

    var isPlaying = false
        private set

    /**
     * seek 시 position을 갱신해준다.
     */
    abstract fun seek(position: Long)

    /**
     * 현재 position을 제공해준다.
     */
    abstract val position: Long

    /**
     * 썸네일의 tick을 시작한다. 준비되고 재생 중일 때 tick마다 [seek]를 실행한다.
     */
    open fun startTicking(media: Media?) {
        disposables.clear()
        // With intervalMs below 1000, durationSec counts as 1 and ticks come every 200 ms; for 5000,
        // ticks come every 40 ms.
        disposables.add(
                Observable.interval(TICK_MS / durationSec.coerceAtLeast(1L), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe {
                            if (isReady && isPlaying) {
                                val offset = position + TICK_MS
                                val pos = offset.coerceAtMost(endPosition)

                                seek(pos)
                                // Finished is reported once the clamped position reaches
                                // endPosition; every later tick reports it again.
                                if (position == endPosition) {
                                    listener?.onFinished()
                                }
                            }
                        }
        )
    }

    /**
     * 썸네일 재생을 종료하도록 한다.
     */
    open fun release() {
        disposables.clear()
        listener = null
        isPlaying = false

        // Picasso keeps only weak references to targets, so this list holds them until the
        // requests are cancelled.
        targets.forEach { Picasso.get().cancelRequest(it) }
        targets.clear()
    }

    /**
     * 썸네일의 재생을 시작한다.
     */
    fun startPlaying() {
        isPlaying = true
    }

    /**
     * 썸네일의 재생을 종료한다.
     */
    fun stopPlaying() {
        isPlaying = false
    }

}
