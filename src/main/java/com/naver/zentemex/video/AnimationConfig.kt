/*
 * Holds the settings for a video animation: an interpolator, a duration and the video's start
 * scale. The properties can only be changed through the setters, and each setter returns the same
 * instance so calls can be chained.
 */
package com.naver.zentemex.video

import android.animation.TimeInterpolator
import android.view.animation.DecelerateInterpolator

class AnimationConfig {
    var interpolator: TimeInterpolator = DecelerateInterpolator()
        private set
    var duration: Long = 400
        private set
    /**
     * 비디오 시작 사이즈 scale
     */
    var scale = 1f
        private set

    fun setInterpolator(i: TimeInterpolator): AnimationConfig {
        this.interpolator = i
        return this
    }

    fun setDuration(duration: Long): AnimationConfig {
        this.duration = duration
        return this
    }

    fun setScale(scale: Float): AnimationConfig {
        this.scale = scale
        return this
    }
}
