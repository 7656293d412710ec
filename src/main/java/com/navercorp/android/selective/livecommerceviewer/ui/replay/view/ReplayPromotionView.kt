/*
 * Drives the promotion image button on the replay screen. On construction it wires the button's
 * click and accessibility, then follows two view-model streams. One stream moves the button
 * between two positions in the root ConstraintLayout, and the other shows or hides it. Clicks are
 * only forwarded to the view model, through a throttled listener.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dp
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayPromotionViewModel
import app.ui.binding.LiveViewerBinding
import resources.R

class ReplayPromotionView(
    private val binding: LiveViewerBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {
    private val ivPromotion: AppCompatImageView get() = binding.firstImage

    /**
     * Resolved from the owner's store on first use, which happens during init.
     */
    private val viewModel: ReplayPromotionViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[ReplayPromotionViewModel::class.java]
    }

    init {
        // Runs before observing, so the button is clickable and labelled even before any data
        // arrives.
        setupButton()
        observeViewModel()
    }

    private fun observeViewModel() = viewModel.run {
        isHorizontalVideoData.observeLiveData(viewLifecycleOwner) { expanded ->
            updateLayout(expanded)
        }
        promotionVisibility.observeLiveData(viewLifecycleOwner) { visible ->
            setPromotionVisibility(visible)
        }
    }

    private fun setupButton() {
        ivPromotion.run {
            setThrottledClickListener { viewModel.onPromotionButtonClick() }
            contentDescription = context.getString(R.string.descriptionText)
            setAccessibilityRole(AccessibilityRole.BUTTON, R.string.roleText)
        }
    }

    /**
     * Starts from a copy of the root's current constraints and replaces only the start, top and
     * end links of the button, leaving its bottom and size constraints as they were.
     */
    private fun updateLayout(expanded: Boolean) {
        val constraintSet = ConstraintSet()
        val root = binding.root
        val id = ivPromotion.id

        constraintSet.apply {
            clone(root)
            clear(id, ConstraintSet.START)
            clear(id, ConstraintSet.TOP)
            clear(id, ConstraintSet.END)

            if (expanded) {
                // Expanded: pinned 12 dp from the parent's end (id 0 is the parent) and 8 dp below
                // the header.
                connect(id, ConstraintSet.END, 0, ConstraintSet.END, 12.dp)
                connect(
                    id,
                    ConstraintSet.TOP,
                    binding.layoutHeader.root.id,
                    ConstraintSet.BOTTOM,
                    8.dp
                )
            } else {
                // Collapsed: 6 dp below anchorView and 16 dp from the parent's start. No end link
                // is set here, so the button keeps to the start side.
                connect(id, ConstraintSet.TOP, R.id.anchorView, ConstraintSet.BOTTOM, 6.dp)
                connect(id, ConstraintSet.START, 0, ConstraintSet.START, 16.dp)
            }

            // Writes the rebuilt constraints back to the root so the new position takes effect.
            applyTo(root)
        }
    }

    private fun setPromotionVisibility(visible: Boolean) = ivPromotion.run {
        setVisible(visible)
    }

    companion object {
        private val TAG = ReplayPromotionView::class.java.simpleName

        private const val COLLAPSED_SIZE = 56
        private const val EXPANDED_SIZE = 73
    }
}
