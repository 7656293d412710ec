/*
 * Binds this view tree to a player through one PrismUiContext. Bind sets the player, then walks
 * this view and each attach layout, hooking every ListenerRegistry to the context. Each one is
 * also hooked to the player, UI-event or gesture source it listens to, and unbind reverses all of
 * this. Shared properties are saved on unbind and restored on bind.
 */
package com.naver.zentemex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.component.viewgroup.BottomOverlayLayout
import com.naver.zentemex.ui.listener.GestureDispatcher
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.utils.findViewOfType
import com.naver.zentemex.utils.forEachView
import com.naver.zentemex.video.VideoView

/**
 * The player view: holds a [PrismUiContext] fed from the bound [Player] and hands it to every
 * [ListenerRegistry] below it; components that also listen to the player, to UI events or to
 * gestures are registered for those too.
 */
open class ZenteMexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val gestureDispatcher = GestureDispatcher(context)
    /**
     * Views currently hooked up. Add and remove return false for a view that is already in or out,
     * so a view reachable from two roots is bound and unbound once; an example is an attach layout
     * that sits inside this view.
     */
    private val boundViews = LinkedHashSet<View>()
    private val attachedLayouts = LinkedHashSet<View>()

    /**
     * Swapping contexts moves the player across. Views unhook from the old context, which is still
     * in field, before the swap and rehook to the new one after. Shared properties are not saved
     * or restored here.
     */
    var uiContext: PrismUiContext = PrismUiContext()
        set(value) {
            if (field === value) return
            val player = field.player
            roots().forEach(::unbindViews)
            field.player = null
            field = value
            value.player = player
            if (player != null) roots().forEach(::bindViews)
        }

    val player: Player?
        get() = uiContext.player

    val overlayLayout: BottomOverlayLayout?
        get() = findViewOfType(BottomOverlayLayout::class.java)

    val videoView: VideoView?
        get() = findViewOfType(VideoView::class.java)

    fun bind(player: Player?) {
        // Rebinding the same player does nothing, a different one first unbinds the current, and
        // null only unbinds.
        if (uiContext.player == player) return
        unbind()
        player ?: return
        // Restored before the player is set and views hook up, so they start from the saved
        // values.
        uiContext.restoreSharedProperties(player)
        uiContext.player = player
        roots().forEach(::bindViews)
    }

    fun unbind() {
        val player = uiContext.player ?: return
        uiContext.saveSharedProperties(player)
        roots().forEach(::unbindViews)
        uiContext.player = null
    }

    fun bindPlayer(player: Player) = bind(player)

    fun unbindPlayer() = unbind()

    fun addPlayerListener(listener: PlayerListener) = uiContext.addUiEventListener(listener)

    fun removePlayerListener(listener: PlayerListener) = uiContext.removeUiEventListener(listener)

    fun setNextVideoMeta(nextVideoMeta: NextVideoMeta?) {
        uiContext.nextVideoMeta.value = nextVideoMeta ?: PlayerDefaults.defaultNextVideoMeta
    }

    fun setScaleMode(scaleMode: Int) {
        videoView?.scaleMode = scaleMode
    }

    /** Scales the video between its fitted size (0) and the size filling this view (1). */
    fun setScaleBias(bias: Float) {
        val videoView = videoView ?: return
        // The fill factor is the larger of view over video on each axis, blended by the clamped
        // bias. For example, a 1000x500 view with an 800x500 video gives max(1.25, 1.0) = 1.25,
        // and bias 0.5 gives 1.125. A zero video size counts as 1.
        val scale = 1f + (maxOf(width.toFloat() / maxOf(videoView.currentWidth, 1), height.toFloat() / maxOf(videoView.currentHeight, 1)) - 1f) * bias.coerceIn(0f, 1f)
        videoView.scaleX = scale
        videoView.scaleY = scale
    }

    /**
     * Hands the context to a layout whose children appeared after binding (inflated later), or to one outside this
     * view (an overlay over it), which then follows every player bound here.
     */
    fun registerAttachLayout(layout: View) {
        attachedLayouts.add(layout)
        // Without a player the layout is only recorded, and the next bind reaches it through
        // roots().
        if (uiContext.hasPlayer()) bindViews(layout)
    }

    fun unregisterAttachLayout(layout: View) {
        attachedLayouts.remove(layout)
        unbindViews(layout)
    }

    private fun roots(): List<View> = listOf(this) + attachedLayouts

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches reach the gesture dispatcher only while gestures are enabled and a player is
        // bound; normal dispatch always follows.
        if (uiContext.gestureEnabled && uiContext.hasPlayer()) gestureDispatcher.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun bindViews(root: View) {
        val player = uiContext.player ?: return
        root.forEachView { view ->
            if (view !is ListenerRegistry || !boundViews.add(view)) return@forEachView
            view.addListener(uiContext)
            if (view is PlayerEventListener) player.addObserver(view)
            if (view is PlayerListener) uiContext.addUiEventListener(view)
            if (view is GestureDispatcher.GestureListener) gestureDispatcher.addListener(view)
        }
    }

    private fun unbindViews(root: View) {
        root.forEachView { view ->
            if (view !is ListenerRegistry || !boundViews.remove(view)) return@forEachView
            if (view is GestureDispatcher.GestureListener) gestureDispatcher.removeListener(view)
            if (view is PlayerListener) uiContext.removeUiEventListener(view)
            // Listeners come off in the reverse order of binding. The player is read from the
            // context, so callers unhook views before clearing it.
            if (view is PlayerEventListener) uiContext.player?.removeObserver(view)
            view.removeListener(uiContext)
        }
    }
}
