/*
 * Extension helpers that load images with Glide, either into an ImageView or into a custom bitmap
 * target. Most of them start from buildRequestOptions, which sets the disk cache strategy,
 * placeholder, error image and animation flag. Each then adds its own transforms, size override or
 * listener and usually a cross-fade, and into() starts the request. The rounding and cropping
 * loaders cache the source data, while those built on the default options cache the transformed
 * resource. Each request is tied to the lifecycle Glide finds for the view's or caller's context.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.glide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.AnyRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import logging.Logger
import resources.R

/**
 * Cross-fade length in milliseconds, used by every transition set in these helpers.
 */
private const val FADE_DURATION = 200

/**
 * Requests the receiver as a bitmap and hands it to target rather than to a view; a null receiver
 * is passed to Glide as a null model.
 */
fun String?.loadBitmapIntoTarget(
    context: Context,
    @DrawableRes placeholder: Int? = null,
    @AnyRes fallback:Int? = null,
    target:CustomTarget<Bitmap>
) {
    Glide.with(context)
        .asBitmap()
        .load(this)
        .into(target)
}

/**
 * The calls inside apply return option objects that are not used; they take effect by changing the
 * same RequestOptions instance that is returned, and the CheckResult suppression covers those
 * unused results.
 */
@SuppressLint("CheckResult")
fun buildRequestOptions(
    @AnyRes placeholder: Int? = R.color.shape_background_transparent,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.RESOURCE,
    @AnyRes fallback:Int? = null,
    animate: Boolean = true
): RequestOptions {
    return RequestOptions()
        .diskCacheStrategy(diskCacheStrategy)
        .apply {
            // A null placeholder or fallback leaves that option unset, so passing null replaces
            // the transparent-color default; fallback becomes Glide's error image, shown when the
            // load fails.
            placeholder?.let { this.placeholder(it) }
            fallback?.let { this.error(it) }
            // a true flag turns animation off
            if (animate) dontAnimate()
        }
}

fun ImageView.loadImage(
    url:String?,
    @DrawableRes placeholder: Int? = null,
    @AnyRes fallback:Int? = null,
    target: RequestListener<Drawable>? = null,
    centerInside:Boolean = false
) {
    // The placeholder defaults to null here, which overrides the transparent default, so nothing
    // shows until the image arrives unless one is passed. With centerInside, the image is
    // downsampled to fit within the target size. target receives Glide's success and failure
    // callbacks.
    Glide.with(context)
        .load(url)
        .apply(
            buildRequestOptions(placeholder = placeholder, fallback = fallback)
                .apply { if (centerInside) downsample(DownsampleStrategy.CENTER_INSIDE) }
        )
        .transition(DrawableTransitionOptions.withCrossFade(FADE_DURATION))
        .listener(target)
        .into(this)
}

fun ImageView.loadBitmapWithSize(
    url:String?,
    placeholder: Int? = R.color.shape_background_transparent,
    withAnimation:Boolean = true,
    imageSize:ImageSize? = null
) {
    // A null or blank url logs a warning and returns without starting a request, so the view keeps
    // what it showed before.
    url ?: run {
        Logger.warn("Glide", "loadGlideAsBitmap error > url:$url")
        return
    }

    // Blank covers both empty and whitespace-only strings.
    if (url.isBlank()) {
        Logger.warn("Glide", "loadGlideAsBitmap error > url:$url")
        return
    }

    // Passing animate = false leaves dontAnimate unset, so the optional cross-fade below can run.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(
            buildRequestOptions(placeholder = placeholder, animate = false)
        ).also {
            if (withAnimation) {
                it.transition(BitmapTransitionOptions.withCrossFade(FADE_DURATION))
            }
            // The override applies only when both sides are positive: width 0 and height 300 is
            // ignored and Glide sizes the bitmap from the view, while 200 by 300 decodes at that
            // size.
            imageSize?.let { size ->
                if (size.width > 0 && size.height > 0) {
                    it.override(size.width, size.height)
                }
            }
        }
        .into(this)
}

/**
 * Sets no placeholder, error image or cache strategy, so Glide's defaults apply; only the
 * cross-fade is added.
 */
fun ImageView.loadUrl(url:String) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .transition(BitmapTransitionOptions.withCrossFade(FADE_DURATION))
        .into(this)
}

/**
 * Loads a resource id with Glide's defaults and no transition.
 */
fun ImageView.loadResource(@AnyRes resId:Int) {
    Glide.with(context)
        .load(resId)
        .into(this)
}

fun ImageView.loadBitmapClearOnFail(
    url:String?,
    @AnyRes placeholder: Int = R.drawable.shape_background_transparent_new,
    diskCacheStrategy:DiskCacheStrategy = DiskCacheStrategy.RESOURCE,
    @AnyRes fallback:Int? = null
) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(
            buildRequestOptions(placeholder = placeholder, diskCacheStrategy = diskCacheStrategy, fallback = fallback, animate = false).clone()
        )
        .transition(BitmapTransitionOptions.withCrossFade(FADE_DURATION))
        .listener(object : RequestListener<Bitmap> {
            // Returning false lets Glide continue as usual and put the error image, if any, on the
            // view.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // clears the current bitmap before Glide sets the loaded one
                this@loadBitmapClearOnFail.setImageBitmap(null)
                // Returning false lets Glide still set the loaded bitmap on the view after the
                // clear above.
                return false
            }
        })
        .into(this)
}

/**
 * A null or blank url returns without starting a request, leaving the current image. CircleCrop
 * runs first, then RoundedCorners, with radius converted by toPx, is applied to the circular
 * result.
 */
fun ImageView.loadCircleCrop(
    url:String?,
    radius:Int,
    @AnyRes fallback: Int? = null,
    target: RequestListener<Bitmap>? = null,
    @DrawableRes placeholder: Int? = null
) {
    url ?: return
    if (url.isBlank()) return

    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(
            buildRequestOptions(placeholder = placeholder, diskCacheStrategy = DiskCacheStrategy.DATA, fallback = fallback, animate = false)
                .transforms(CircleCrop(), RoundedCorners(radius.toPx()))
        )
        .transition(BitmapTransitionOptions.withCrossFade(FADE_DURATION))
        .listener(target)
        .into(this)
}

/**
 * cornerType picks which corners are rounded, all of them by default; unlike loadCircleCrop, a
 * null or blank url is still passed to Glide.
 */
fun ImageView.loadRoundedCorners(
    url:String?,
    radius: Int,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    @AnyRes fallback: Int? = null,
    target: RequestListener<Bitmap>? = null,
    @DrawableRes placeholder: Int? = null
) {
    // The radius goes through dpToPx, and the margin is fixed at 0. CenterCrop runs before the
    // corner transform.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(
            buildRequestOptions(
                placeholder = placeholder,
                diskCacheStrategy = DiskCacheStrategy.DATA,
                fallback = fallback,
                animate = false
            ).transform(
                CenterCrop(),
                RoundedCornersTransformation(radius.dpToPx(), 0, cornerType)
            )
        )
        .transition(BitmapTransitionOptions.withCrossFade(FADE_DURATION))
        .listener(target)
        .into(this)
}

/**
 * Rounds all corners by radius through dpToPx with no CenterCrop step first, unlike
 * loadRoundedCorners; a null url is still passed to Glide.
 */
fun ImageView.loadCropped(
    url:String?,
    radius:Int,
    @AnyRes fallback: Int? = null,
    target: RequestListener<Bitmap>? = null,
    @DrawableRes placeholder: Int? = null
) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(
            buildRequestOptions(
                placeholder = placeholder,
                diskCacheStrategy = DiskCacheStrategy.DATA,
                fallback = fallback,
                animate = false
            ).transform(RoundedCorners(radius.dpToPx()))
        )
        .transition(BitmapTransitionOptions.withCrossFade(FADE_DURATION))
        .listener(target)
        .into(this)
}

/** Loads [url] with [radius] dp rounded corners, showing a transparent placeholder until it arrives. */
fun ImageView.loadWithPlaceholder(url: String?, radius: Int = 0) =
    loadCropped(url, radius, placeholder = R.color.shape_background_transparent)
