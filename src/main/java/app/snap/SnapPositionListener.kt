package app.snap

import androidx.recyclerview.widget.RecyclerView

/**
 * All methods have empty default bodies, so an implementer overrides only the callbacks it needs.
 */
interface SnapPositionListener {
    /**
     * Here you can react and modify params when the recycler view is scrolled
     * (dragged or flung). This is called after the view itself is scrolled.
     *
     * @param recyclerView current recycler view
     * @param dx horizontal distance scrolled in pixels
     * @param dy vertical distance scrolled in pixels
     * @param snapPosition position that is currently snapped
     */
    fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, snapPosition: Int) {}

    /**
     * Notified when the snapping position has changed during scrolling.
     * A new call will not be issued with the same position as previously provided.
     *
     * @param newSnapPosition the new snap position
     */
    fun onSnapPositionChanged(newSnapPosition: Int) {}

    /**
     * Notified when the scrolling has settled at a new snap position.
     * This is similar to [onSnapPositionChanged], but is only issued once
     * the scroll has become idle.
     *
     * @param position The snap view position after settling at new position
     * @param isManualScroll true when the new position is lower than the previously settled one
     */
    fun onSnapChanged(position: Int, isManualScroll: Boolean) {}

    /**
     * Notified when the scrolling has settled at the same snap position
     * as the previously settled one.
     */
    fun onSnapUnchanged(finalPosition: Int) {}

}
