/*
 * Shows a solution's policy page in a dialog. showSolution keeps the solution in a field and shows
 * the dialog in the host's child fragment manager, and onViewCreated hands the dialog and solution
 * to SolutionWebDialog.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.solution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import model.LiveSolution
import resources.R

/**
 * The policy dialog: a web page of the solution's policy with confirm and back buttons.
 */
class SolutionDialog : DialogFragment() {

    private var solution: LiveSolution? = null

    fun showSolution(host: Fragment, solution: LiveSolution) {
        this.solution = solution
        show(host.childFragmentManager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_solution_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A dialog restored without its solution has nothing to show.
        solution?.let { SolutionWebDialog(this, it) } ?: dismissAllowingStateLoss()
    }

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        private const val TAG = "SolutionDialog"
    }
}
