/*
 * Shows the state of the current cast session as text: "<name> 연결 중" while a device is connecting,
 * "<name> 재생 중" once it plays, and hidden when no device is active. addListener first fills the
 * text from any existing session, then follows later cast events. removeListener only drops the
 * stored context.
 */
package com.naver.zentemex.ui.component.cast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.compareAndSetText

open class CastStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry {

    /**
     * Set in addListener and cleared in removeListener; this class never reads it otherwise.
     */
    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // With no session, the view keeps whatever visibility and text it already had.
        uiContext.player?.castSession?.let {
            visibility = View.VISIBLE
            // The session's selectedFlag picks the text: set gives the playing text, unset gives
            // the connecting text.
            text = if (it.selectedFlag.get()) "${it.name} 재생 중" else "${it.name} 연결 중"
        }
        // Selection shows the connecting text and connection shows the playing text. Deselection
        // and disconnection clear the text and collapse the view with GONE, and any other event
        // changes nothing.
        uiContext.castState.subscribe(false) { remoteEvent: CastEvent ->
            when (remoteEvent) {
                is CastEvent.DeviceSelected -> {
                    compareAndSetText("${remoteEvent.castDevice.name} 연결 중")
                    visibility = View.VISIBLE
                }
                is CastEvent.DeviceDeselected -> {
                    compareAndSetText("")
                    visibility = View.GONE
                }
                is CastEvent.DeviceConnected -> {
                    compareAndSetText("${remoteEvent.castDevice.name} 재생 중")
                    visibility = View.VISIBLE
                }
                is CastEvent.DeviceDisconnected -> {
                    compareAndSetText("")
                    visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }
}
