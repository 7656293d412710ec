package com.navercorp.android.selective.livecommerceviewer.tools.glide

import android.widget.ImageView
import resources.R

/** Loads [url] with [radius] dp rounded corners, showing a transparent placeholder until it arrives. */
fun ImageView.loadWithPlaceholder(url: String?, radius: Int = 0) =
    loadCropped(url, radius, placeholder = R.color.shape_background_transparent)
