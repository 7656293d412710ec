/*
 * Opens the live page's "More" sheet through its view_wait button and walks its rows by id. It
 * covers the report form and its refusal of a repeat report, the signed-out report's login request
 * to the host, and the share row's wait for the policy agreement. All taps go through tap, which
 * waits out the click throttle and then steps a full second, so each tap's requests and dialogs
 * land before the next check. Results are counted from the server's request paths and from the
 * host calls.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.ui.common.solution.SolutionDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import resources.R

/** The live page's "More" sheet from the plugin's start: report the broadcast (signed in, once; signed out, a login), player options; its share behind the policy agreement. */
class LiveMoreTest : ServedLivePageTest() {
    /**
     * Fails with a null pointer if read before a start has set viewer.
     */
    private val page get() = viewer!!

    /**
     * Root views of the fragments shown on the page; fragments without a view are skipped.
     */
    private fun views() = shown(page).mapNotNull { it.view }

    /** A tap after the views' click throttle window. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // The condition is never true, so this always steps the whole 1000 budget and lets the
        // requests and dialogs started by the click finish.
        stepUntil(1_000) { false }
    }

    /**
     * Looks the id up in every shown fragment's view and taps the last match, so when several
     * fragments hold it, the later one in shown order wins.
     */
    private fun tap(id: Int) = tap(views().mapNotNull { it.findViewById<View>(id) }.last())

    /**
     * Counts report submissions only; the existence check goes to "exist-declaration", a different
     * path.
     */
    private fun reports() = paths().count { it == "v1/broadcast/1/declaration" }

    @Test
    fun broadcastIsReportedOnceAndARepeatReportIsRefused() {
        startSignedIn(1) { "/media/live.m3u8" in paths() }

        tap(R.id.view_wait)
        tap(R.id.detail_second_layout)
        // Waits until the report form, recognised by its tv_ok button, is among the shown views.
        stepUntil { views().any { it.findViewById<View>(ResourceIds.Id.tv_ok) != null } }
        val dialog = views().last { it.findViewById<View>(ResourceIds.Id.tv_ok) != null }
        // Picks the first reason in the form's list.
        tap(dialog.findViewById<ViewGroup>(ResourceIds.Id.layout_user_reason_type_list).getChildAt(0))
        dialog.findViewById<EditText>(ResourceIds.Id.et_user_reason).setText("Spam in the title")
        tap(dialog.findViewById<View>(ResourceIds.Id.tv_ok))
        // Waits for both the single submission and the closing of the form.
        stepUntil { reports() == 1 && views().none { it.findViewById<View>(ResourceIds.Id.tv_ok) != null } }
        assertEquals(1, reports())

        // Reported already: the second report is refused before its form opens.
        tap(R.id.view_wait)
        tap(R.id.detail_second_layout)
        // Each opening of the report row first checks for an existing report, so two checks mean
        // the second attempt has been answered.
        stepUntil { paths().count { it == "v1/broadcast/1/exist-declaration" } == 2 }
        // Steps one more second, so a form that opened late would still be caught by the
        // assertions.
        stepUntil(1_000) { false }
        assertEquals(1, reports())
        assertTrue(views().none { it.findViewById<View>(ResourceIds.Id.tv_ok) != null })
    }

    @Test
    fun signedOutReportAsksTheHostToLogInAndSendsNothing() {
        start(1) { "/media/live.m3u8" in paths() }

        tap(R.id.view_wait)
        tap(R.id.detail_second_layout)
        // Signed out, the report row shows one dialog instead of the form.
        val dialog = dialogs(page).single().requireView()
        // Taps the dialog's text view whose text is the defaultInputText string.
        tap(views(dialog).last { it is TextView && it.text == page.getString(app.resources.R.string.defaultInputText) })

        // The host was asked to load a URL containing "login"; the failure message lists all host
        // calls.
        assertTrue(hostCalls.toString(), hostCalls.any { it.startsWith("loadMainWebViewUrl ") && "login" in it })
        // Matches any path containing "declaration", so neither a check nor a submission went out.
        assertFalse(paths().toString(), paths().any { "declaration" in it!! })
    }

    @Test
    fun signedInShareWaitsForThePolicyAgreement() {
        // Clears the stored agreement so the share has to wait for the policy dialog.
        SharedPrefs.remove(PreferenceKeys.viewerAgreementKey)
        // Also waits until the viewer data is stored before the sheet is opened.
        startSignedIn(1) { SlSessionPreferences.getViewerData() != null && "/media/live.m3u8" in paths() }

        tap(R.id.view_wait)
        tap(R.id.detail_fourth_layout)
        // Before the agreement, no share URL is requested.
        assertFalse("v1/broadcast/1/share-rebate-url" in paths())
        tap(shown(page).filterIsInstance<SolutionDialog>().single().requireView().findViewById<View>(R.id.btn_primary))
        // The share ends by starting an activity; waits until one is queued.
        stepUntil { shadowOf(page).peekNextStartedActivity() != null }

        // Exactly one agreement request was made, and its first query parameter names the operate
        // policy type.
        assertEquals(listOf("types=LIVESOLUTION_OPERATE_POLICY"), server.requests().filter { it["path"] == "v2/user/agreement" }.map { it["query"]!!.substringBefore("&") })
        assertEquals(1, paths().count { it == "v1/broadcast/1/share-rebate-url" })
    }
}
