/*
 * Checks that every shown, clickable control on the live page, in its "more" options sheet and in
 * its coupon product list can be touched by a user on a 360 x 740 dp phone. For each clickable
 * view, unreachable works out the window rectangle, then replays a touch at the centre of that
 * rectangle through touched. touched copies the way a touch is dispatched, visiting children from
 * the highest elevation down. Any view that has no size, reaches outside the window, or loses its
 * centre to another view is added as a named fault. All faults are gathered and reported in one
 * assertion at the end.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R as SheetR
import com.google.android.material.tabs.TabLayout
import com.naver.zentemex.player.Player.PlayerState
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.ModalPagerFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product.ProductModalFragment
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.LiveMoreOptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import resources.R

/** The live page on a phone of 360 x 740 dp, and what its "more" and coupon buttons open: a user can tap each control that shows. */
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreenWalkTest : PlayingPageTest("lives") {
    /**
     * The name is the class's simple name plus the view's resource entry name. A view with no id
     * gets only the class name, and an id with no entry name gets "#id".
     */
    private fun name(v: View) = v.javaClass.simpleName + if (v.id == View.NO_ID) "" else " " + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("#${v.id}")

    /**
     * Window coordinates are used for every view, so rectangles from different parents can be
     * compared. For example, a 40 x 40 view at (10, 20) gives Rect(10, 20, 50, 60).
     */
    private fun box(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** The view that a touch at [x], [y] goes to: the topmost clickable one under it, in drawing order (children by elevation, then in order). */
    private fun touched(v: View, x: Int, y: Int): View? {
        // A view that is not VISIBLE, or does not cover the point, takes no touch, and neither do
        // its children.
        if (v.visibility != View.VISIBLE || !box(v).contains(x, y)) return null
        // The sort is stable, so children with the same elevation keep their child order.
        // Reversing the list then puts the highest and latest-drawn child first, which is the one
        // a touch reaches first.
        val children = (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).sortedBy { it.z } }.orEmpty()
        // A child that claims the touch wins. Only when none does can this view take it, and then
        // only if it is clickable.
        return children.asReversed().firstNotNullOfOrNull { touched(it, x, y) } ?: v.takeIf { it.isClickable }
    }

    /** The shown clickable views under [part] that a user cannot tap: no size, not all in the window, or another view takes a touch at their centre. */
    private fun unreachable(screen: String, part: View): List<String> {
        // The root view is both the window's size and the starting point of the touch replay.
        val window = part.rootView
        // A bottom sheet's outside (its tap closes the sheet) lies under the sheet by design.
        return views(part).filter { it.isClickable && it.isShown && it.id != SheetR.id.touch_outside }.mapNotNull { v ->
            val at = box(v)
            // With the rectangle above, the touch is replayed at (30, 40).
            val hit = touched(window, at.centerX(), at.centerY())
            when {
                v.width <= 0 || v.height <= 0 -> "is ${v.width}x${v.height}"
                at.left < 0 || at.top < 0 || at.right > window.width || at.bottom > window.height -> "at $at is not all in the ${window.width}x${window.height} window"
                // The control counts as reached when the view that took the touch is the control
                // itself or something inside it. Climbing the parents from that view must pass
                // through the control.
                generateSequence(hit) { it.parent as? View }.none { it === v } -> "at $at: a touch at its centre goes to ${hit?.let(::name)}"
                else -> null
            }?.let { "$screen: ${name(v)} $it" }
        }
    }

    @Test
    fun eachShownControlOfThePageAndOfItsSheetsTakesATouchAtItsCentre() {
        // The live stream is served so that the page reaches playback with all of its overlay
        // controls.
        serve("/media/live.m3u8", live = true)
        val page = startSignedIn(1) { player() != null }
        stepUntil(15_000) { player()?.state == PlayerState.PLAYING }
        assertEquals(PlayerState.PLAYING, player()?.state)
        fun control(id: Int) = views(page.window.decorView).single { it.id == id }
        // The page is checked while playing, before any sheet is open.
        val faults = unreachable("page", page.window.decorView).toMutableList()

        // The header's "more" button: the options sheet.
        click(control(R.id.view_wait))
        waitFor { shown(page).any { it is LiveMoreOptionsFragment } }
        val sheet = shown(page).filterIsInstance<LiveMoreOptionsFragment>().single()
        // The sheet lives in its own dialog window, so it is checked from that window's decor
        // view.
        faults += unreachable("more sheet", sheet.dialog!!.window!!.decorView)
        sheet.dismiss()
        // After the sheet is dismissed, the page runs for a second so the sheet's window has gone
        // before the next control is looked up.
        stepUntil(1_000) { false }

        // The coupon button: the modal's product list.
        waitFor { control(R.id.image_view_fifth_lottie_overlay).isShown }
        click(control(R.id.image_view_fifth_lottie_overlay))
        waitFor { shown(page).any { it is ModalPagerFragment && it.view != null } }
        val modal = shown(page).filterIsInstance<ModalPagerFragment>().single()
        // Tab 0 is selected, and its product list counts as loaded once the seeded price shows.
        views(modal.view).filterIsInstance<TabLayout>().single().getTabAt(0)!!.select()
        waitFor { shown(page).any { it is ProductModalFragment && it.view != null && "8,000 won" in texts(it.requireView()) } }
        faults += unreachable("product list", modal.requireView())

        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
