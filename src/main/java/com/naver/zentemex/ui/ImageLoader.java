package com.naver.zentemex.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import calredex.function.Function2;
import ya.NotNull;

/**
 * Loads an image from a URL and reports the result through a callback taking a Bitmap and an
 * Exception.
 */
public interface ImageLoader {
    void loadImage(@NotNull String url, @NotNull Function2<? super Bitmap, ? super Exception, Unit> callback);
}
