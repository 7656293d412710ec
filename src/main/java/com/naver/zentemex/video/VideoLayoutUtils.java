/*
 * Fits video to a TextureView. applyTransform rotates the view's content about its centre and
 * rescales it into the view's bounds, or clears the transform, then returns the view's
 * SurfaceTexture; callers reach it through getTransformedSurfaceTexture. computeScaledSize is a
 * separate pure calculation that chooses an output width and height, with isQuarterTurn swapping
 * axes for 90 and 270 degrees.
 */
package com.naver.zentemex.video;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import kotlin.Pair;
import org.jetbrains.annotations.NotNull;

public final class VideoLayoutUtils {
    /**
     * Only exactly 90 or 270 match; -90 or 450 return false.
     */
    private static final boolean isQuarterTurn(int rotation) {
        return rotation == 90 || rotation == 270;
    }

    private static final SurfaceTexture applyTransform(TextureView textureView, int rotation) {
        Matrix matrix = new Matrix();
        float textureWidth = textureView.getWidth();
        float textureHeight = textureView.getHeight();
        // A zero-sized view that is not yet laid out, or a whole-turn rotation such as 0 or 360,
        // skips to clearing the transform.
        if (textureWidth != 0.0f && textureHeight != 0.0f && rotation % 360 != 0) {
            if (textureWidth != 0.0f && textureHeight != 0.0f && rotation != 0) {
                float centerX = textureWidth / 2;
                float centerY = textureHeight / 2;
                matrix.postRotate((float) rotation, centerX, centerY);
                RectF bounds = new RectF(0.0f, 0.0f, textureWidth, textureHeight);
                RectF rotatedBounds = new RectF();
                // mapRect yields the box around the rotated view; a 1920x1080 view at 90 degrees
                // gives 1080x1920, so the scale below is about 1.78 by 0.56.
                matrix.mapRect(rotatedBounds, bounds);
                // scale the rotated content back into the view's bounds
                matrix.postScale(textureWidth / rotatedBounds.width(), textureHeight / rotatedBounds.height(), centerX, centerY);
            }
            textureView.setTransform(matrix);
            return textureView.getSurfaceTexture();
        }
        // Passing null drops any earlier rotation, so the view shows its content untransformed.
        textureView.setTransform(null);
        return textureView.getSurfaceTexture();
    }

    /**
     * Returns (width, height). Scale types other than 0, 2 and 3 return the source size, par is
     * read only by type 3, and the int casts truncate.
     */
    @NotNull
    public static final Pair<Integer, Integer> computeScaledSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, float par, int scaleType, int rotation) {
        int scaledDstWidth = srcWidth;
        int scaledDstHeight = srcHeight;
        if (scaleType != 0) {
            double aspectWidthByHeight;
            // Type 2 grows the smaller side until both source-to-destination ratios equal the
            // larger one: 1920x1080 into 1000x1000 at 0 degrees gives ratios 1.92 and 1.08, so the
            // result is 1920x1920. Quarter turns swap the source sides.
            if (scaleType == 2) {
                if (isQuarterTurn(rotation)) {
                    aspectWidthByHeight = ((double) srcHeight) / ((double) dstWidth);
                } else {
                    aspectWidthByHeight = ((double) srcWidth) / ((double) dstWidth);
                }
                double aspectHeightByWidth = (isQuarterTurn(rotation) ? ((double) srcWidth) : ((double) srcHeight)) / ((double) dstHeight);
                if (isQuarterTurn(rotation)) {
                    if (aspectWidthByHeight > aspectHeightByWidth) {
                        scaledDstWidth = (int) (aspectWidthByHeight * ((double) dstHeight));
                    } else {
                        scaledDstHeight = (int) (aspectHeightByWidth * ((double) dstWidth));
                    }
                } else if (aspectWidthByHeight > aspectHeightByWidth) {
                    scaledDstHeight = (int) (aspectWidthByHeight * ((double) dstHeight));
                } else {
                    scaledDstWidth = (int) (aspectHeightByWidth * ((double) dstWidth));
                }
            } else if (scaleType == 3) {
                double resourceDisplayAspectRatio = ((double) srcWidth) / ((double) dstWidth);
                double outputDisplayAspectRatio = ((double) srcHeight) / ((double) dstHeight);
                // Type 3 checks whether par and the source aspect fall on the same side of 1. If
                // they do, it acts like unrotated type 2; otherwise it uses a source side
                // directly. For example, par 1 with 1080x1920 into 1000x1000 gives 1080x1080.
                if ((par < 1.0f) == (((double) srcWidth) / ((double) srcHeight) < 1.0d)) {
                    if (resourceDisplayAspectRatio > outputDisplayAspectRatio) {
                        scaledDstHeight = (int) (((double) dstHeight) * resourceDisplayAspectRatio);
                    } else {
                        scaledDstWidth = (int) (((double) dstWidth) * outputDisplayAspectRatio);
                    }
                } else if (resourceDisplayAspectRatio > outputDisplayAspectRatio) {
                    scaledDstWidth = srcHeight;
                    scaledDstHeight = (int) (((double) dstHeight) * (((double) srcHeight) / ((double) dstWidth)));
                } else {
                    scaledDstWidth = (int) (((double) dstWidth) * (((double) srcWidth) / ((double) dstHeight)));
                    scaledDstHeight = srcWidth;
                }
            }
        } else if (dstWidth * srcHeight < dstHeight * srcWidth) {
            scaledDstWidth = (int) ((((double) srcHeight) * ((double) dstWidth)) / ((double) dstHeight));
        } else if (dstWidth * srcHeight > dstHeight * srcWidth) {
            // A taller source shortens instead: 1080x1920 into 1920x1080 at 0 degrees gives dstDAR
            // 0.5625 and a result of 1080x607.
            double dstDAR;
            try {
                dstDAR = ((double) dstHeight) / ((double) dstWidth);
            } catch (Throwable th) {
                // falls back to 1.0 when the ratio could not be computed
                dstDAR = 1.0;
            }
            if (isQuarterTurn(rotation)) {
                double srcAR = ((double) srcWidth) / ((double) srcHeight);
                if (srcAR > 1) {
                    scaledDstWidth = (int) (((double) srcHeight) * dstDAR);
                } else {
                    scaledDstHeight = (int) (((double) srcWidth) * (((double) 1) / dstDAR));
                }
            } else {
                scaledDstHeight = (int) (((double) srcWidth) * dstDAR);
            }
        }
        return new Pair<>(Integer.valueOf(scaledDstWidth), Integer.valueOf(scaledDstHeight));
    }

    public static final SurfaceTexture getTransformedSurfaceTexture(TextureView textureView, int rotation) {
        return applyTransform(textureView, rotation);
    }
}
