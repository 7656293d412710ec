package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.listener.PlayerEvent

/**
 * The PiP window's close button: a tap reports [PlayerEvent.EVENT_NEG_10], on which the session
 * stops.
 */
class PipCloseButton @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : PipEventButton(context, attrs, defStyleAttr, PlayerEvent.EVENT_NEG_10)
