/*
 * Shows a service logo either as a Lottie animation loaded from a URL or as a static image. The
 * static image is used when the URL is null, when loading fails, or when the loaded composition is
 * null. Whichever view is shown, ivRecommend is re-anchored beside it. Results arrive through the
 * LottieTask listeners, so the fallback or the animation is applied after bindServiceLogo returns.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources.ResourceIds.Id

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible

import logging.Logger

class ServiceLogoBinder(
    private val tag: String,
    private val viewerId: Long,
    private val lottieSeasonalServiceLogo: LottieAnimationView,
    private val ivServiceLogo: ImageView,
    private val ivRecommend: ImageView,
) {
    fun bindServiceLogo(url: String?) {
        if (url == null) {
            showFallback()
            return
        }

        // Loading starts here, and exactly one of the success or failure listeners decides which
        // view is shown.
        val task = LottieCompositionFactory.fromUrl(lottieSeasonalServiceLogo.context, url)
        task.addListener { composition -> onLottieSuccess(url, composition) }
        task.addFailureListener { error -> onLottieError(error) }
    }

    /**
     * A null composition counts as a failure and shows the static logo, but it is not logged.
     */
    private fun onLottieSuccess(url: String, composition: LottieComposition?) {
        if (composition == null) {
            showFallback()
        } else {
            Logger.debug(tag, "$tag > bindServiceLogoView::LottieTask::onSuccess ==> viewerId:$viewerId, url:$url")
            showComposition(composition)
        }
    }

    private fun onLottieError(error: Throwable) {
        Logger.error(
            tag,
            "$tag > bindServiceLogoView::LottieTask::onError ==> viewerId:$viewerId, message:${error.message}",
            error
        )
        showFallback()
    }

    /**
     * Shows the image and hides the Lottie view, and also re-anchors ivRecommend to the image.
     */
    private fun showFallback() {
        setLogoVisible(isVisible = true)
        setLottieVisible(isVisible = false)
    }

    /**
     * Each visibility change of the static logo also re-anchors ivRecommend, keeping the layout
     * consistent with what is shown.
     */
    private fun setLogoVisible(isVisible: Boolean) {
        ivServiceLogo.setVisible(isVisible)
        applyLogoLayout(isVisible)
    }

    private fun setLottieVisible(isVisible: Boolean) {
        lottieSeasonalServiceLogo.setVisible(isVisible)
    }

    private fun showComposition(composition: LottieComposition) {
        // Passing false here moves ivRecommend onto the Lottie view before the animation becomes
        // visible.
        setLogoVisible(isVisible = false)
        lottieSeasonalServiceLogo.setComposition(composition)
        setLottieVisible(isVisible = true)
        with(lottieSeasonalServiceLogo) {
            playAnimation()
        }
    }

    /**
     * The logo case vertically centres ivRecommend on iv_service_logo with a 10.dpToPx start
     * margin after its end, while the Lottie case uses lottie_seasonal_service_logo with a
     * 2.dpToPx margin. The cast assumes ivRecommend sits in a ConstraintLayout.
     */
    private fun applyLogoLayout(showLogo: Boolean) {
        if (showLogo) {
            (ivRecommend.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = Id.iv_service_logo
                bottomToBottom = Id.iv_service_logo
                startToEnd = Id.iv_service_logo

                setMarginStart(10.dpToPx)
                // Reassigning the edited params applies the new constraints to ivRecommend.
                ivRecommend.layoutParams = this
            }
        } else {
            (ivRecommend.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = Id.lottie_seasonal_service_logo
                bottomToBottom = Id.lottie_seasonal_service_logo
                startToEnd = Id.lottie_seasonal_service_logo

                setMarginStart(2.dpToPx)
                ivRecommend.layoutParams = this
            }
        }
    }
}
