/*
 * Pairs each supported image format with the Bitmap compression format used to encode it and the
 * MIME type string used to label it. There are two constants, JPEG and PNG.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public enum ImageFormat {
    JPEG(Bitmap.CompressFormat.JPEG, "image/jpeg"),
    PNG(Bitmap.CompressFormat.PNG, "image/png");

    @NonNull
    private final Bitmap.CompressFormat compressFormat;
    @NonNull
    private final String mimeType;

    /**
     * Both values are fixed per constant and exposed through the getters below.
     */
    ImageFormat(Bitmap.CompressFormat compressFormat, String mimeType) {
        this.compressFormat = compressFormat;
        this.mimeType = mimeType;
    }

    /**
     * get compressFormat
     */
    @NonNull
    public final Bitmap.CompressFormat getCompressFormat() {
        return this.compressFormat;
    }

    /**
     * get mimeType
     */
    @NonNull
    public final String getMimeType() {
        return this.mimeType;
    }
}
