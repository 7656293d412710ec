package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.PlayerViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveLikeViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import app.ui.binding.CardImageBinding

class CalreDexViewerView {
    /**
     * Calling get on the same owner returns the instance already stored for that class. Repeated
     * calls share one view model rather than creating new ones.
     */
    class CalreDexViewerLiveViewModelProvider(private val owner: ViewModelStoreOwner) : () -> CalreDexViewerLiveViewModel {
        override fun invoke() = ViewModelProvider(owner).get(CalreDexViewerLiveViewModel::class.java)
    }

    class PlayerViewModelProvider(private val owner: ViewModelStoreOwner) : () -> PlayerViewModel {
        override fun invoke() = ViewModelProvider(owner).get(PlayerViewModel::class.java)
    }

    /**
     * This returns the like view model, not a generic one. It is scoped to the same owner as the
     * live view model.
     */
    class OtherViewModelProvider(private val owner: ViewModelStoreOwner) : () -> CalreDexViewerLiveLikeViewModel {
        override fun invoke() = ViewModelProvider(owner).get(CalreDexViewerLiveLikeViewModel::class.java)
    }

    class BrandDayVisibilitySetter(private val receiver: CalreDexViewerView) : (Boolean) -> Unit {
        override fun invoke(v: Boolean) = receiver.setIvBrandDayVisibility(v)
    }

    class LottieBrandDayLandingVisibilitySetter(private val receiver: CalreDexViewerView) : (Boolean) -> Unit {
        override fun invoke(v: Boolean) = receiver.setLottieBrandDayLandingVisibility(v)
    }

    class LiveViewModelXbAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.xb()
    }

    class LiveViewModelQbAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.qb()
    }

    class LiveViewModelTbAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.tb()
    }

    class LiveViewModelPbAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.pb()
    }

    class LiveViewModelSbAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.sb()
    }

    /**
     * Unlike the other actions, this passes a fixed argument of true.
     */
    class LiveViewModelKcAction(private val model: CalreDexViewerLiveViewModel) : () -> Unit {
        override fun invoke() = model.kc(true)
    }

    /**
     * The value must be a View visibility constant such as View.VISIBLE or View.GONE.
     */
    class LottieVisibilitySetter(private val receiver: LottieAnimationView) : (Int) -> Unit {
        override fun invoke(v: Int) = receiver.setVisibility(v)
    }

    class EventBannerGlideListener (private val binding: CardImageBinding) : RequestListener<Drawable> {
        /**
         * Returning false lets Glide carry on with its normal failure handling. The close button
         * is left as it was.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

        /**
         * The close button is hidden only when the banner image loads. Returning false still lets
         * Glide put the drawable into the target.
         */
        override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            binding.ivEventBannerClose.hide()
            return false
        }
    }
}
