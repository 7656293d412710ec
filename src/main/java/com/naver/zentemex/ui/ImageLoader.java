/*
 * Declares loading an image from a URL, with the outcome passed to a callback taking a Bitmap and
 * an Exception.
 */
package com.naver.zentemex.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;

public interface ImageLoader {
    void loadImage(@NotNull String url, @NotNull Function2<? super Bitmap, ? super Exception, Unit> callback);
}
