package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import com.naver.zentemex.ui.listener.PlayerEvent

/**
 * The PiP window's back button: a tap reports [PlayerEvent.EVENT_NEG_1], on which the session
 * returns to the full player.
 */
class PipBackButton @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : PipEventButton(context, attrs, defStyleAttr, PlayerEvent.EVENT_NEG_1)
