/*
 * Carries one generic player notification: the view it concerns, an integer type code and an
 * optional payload.
 */
package com.naver.zentemex.ui.listener

import android.view.View
import kotlin.jvm.JvmOverloads

open class PlayerEvent @JvmOverloads constructor(
    val view: View,
    val type: Int,
    val payload: Any? = null
) {
    /**
     * Sixteen consecutive negative type codes, from -1 down to -16, usable as type.
     */
    companion object {
        const val EVENT_NEG_1 = -1
        const val EVENT_NEG_2 = -2
        const val EVENT_NEG_3 = -3
        const val EVENT_NEG_4 = -4
        const val EVENT_NEG_5 = -5
        const val EVENT_NEG_6 = -6
        const val EVENT_NEG_7 = -7
        const val EVENT_NEG_8 = -8
        const val EVENT_NEG_9 = -9
        const val EVENT_NEG_10 = -10
        const val EVENT_NEG_11 = -11
        const val EVENT_NEG_12 = -12
        const val EVENT_NEG_13 = -13
        const val EVENT_NEG_14 = -14
        const val EVENT_NEG_15 = -15
        const val EVENT_NEG_16 = -16
    }
}
