/*
 * Holds the microsecond tolerances allowed before and after a seek target. Shared presets cover no
 * tolerance, unbounded on both sides, unbounded before only and unbounded after only. The default
 * is the zero preset.
 */
package com.naver.zentemex.player

data class SeekParams(
        val toleranceBeforeUs: Long = 0,
        val toleranceAfterUs: Long = 0) {

    companion object {
        private val ZERO = SeekParams(0, 0)
        private val INFINITE = SeekParams(Long.MAX_VALUE, Long.MAX_VALUE)
        private val MAX_BEFORE = SeekParams(Long.MAX_VALUE, 0)
        private val MAX_AFTER = SeekParams(0, Long.MAX_VALUE)
        private val DEFAULT = ZERO

        val zero: SeekParams
            get() = ZERO

        val infinite: SeekParams
            get() = INFINITE

        val maxBefore: SeekParams
            get() = MAX_BEFORE

        val maxAfter: SeekParams
            get() = MAX_AFTER

        val default: SeekParams
            get() = DEFAULT
    }
}
