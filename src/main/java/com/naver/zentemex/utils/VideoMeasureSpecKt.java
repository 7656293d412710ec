/*
 * Computes width and height measure specs for a video view that keep the video's aspect ratio
 * within the parent's constraints. It reads the mode and size of each incoming spec, picks a
 * target size based on which dimensions are exact, and packs the target back with the original
 * modes. Non-positive video dimensions are logged, and the incoming specs are returned unchanged.
 */
package com.naver.zentemex.utils;

import android.view.View;
import androidx.annotation.NonNull;
import com.naver.zentemex.logger.Logger2;
import kotlin.Pair;
import kotlin.ranges.RangesKt;

public final class VideoMeasureSpecKt {
    @NonNull
    public static final Pair<Integer, Integer> makeVideoMeasureSpec(int videoWidth, int videoHeight, int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            Pair<Integer, Integer> targetSize;
            // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is MeasureSpec.AT_MOST. When
            // both are exact, the parent sizes are used as they are.
            if (widthMode == 1073741824 && heightMode == 1073741824) {
                targetSize = new Pair<>(widthSize, heightSize);
            } else if (widthMode == 1073741824) {
                // With width exact, height follows the aspect ratio: width 1080 for a 1920x1080
                // video gives 1080 * 1080 / 1920 = 607 after integer division, capped at
                // heightSize under AT_MOST.
                targetSize = new Pair<>(widthSize,
                        heightMode == Integer.MIN_VALUE ? RangesKt.coerceAtMost(widthSize * videoHeight / videoWidth, heightSize) : widthSize * videoHeight / videoWidth);
            } else if (heightMode == 1073741824) {
                targetSize = new Pair<>(widthMode == Integer.MIN_VALUE ? RangesKt.coerceAtMost(videoWidth * heightSize / videoHeight, widthSize)
                        : videoWidth * heightSize / videoHeight, heightSize);
            } else {
                int targetWidth;
                // Neither side is exact, so the code starts from the video's own size and scales
                // down to fit an AT_MOST height first, then an AT_MOST width.
                if (heightMode == Integer.MIN_VALUE && videoHeight > heightSize) {
                    targetWidth = heightSize * videoWidth / videoHeight;
                } else {
                    targetWidth = videoWidth;
                    // heightSize is reused to carry the target height from here on.
                    heightSize = videoHeight;
                }
                // Example: a 1920x1080 video with both limits AT_MOST 1000 gives targetWidth 1000
                // * 1920 / 1080 = 1777, then height 1080 * 1000 / 1920 = 562, so the result is
                // 1000x562.
                if (widthMode == Integer.MIN_VALUE && targetWidth > widthSize) {
                    heightSize = videoHeight * widthSize / videoWidth;
                } else {
                    widthSize = targetWidth;
                }
                targetSize = new Pair<>(widthSize, heightSize);
            }

            // The original modes are kept, so an AT_MOST or UNSPECIFIED mode goes back out
            // carrying the computed size.
            return new Pair<>(View.MeasureSpec.makeMeasureSpec(targetSize.getFirst(), widthMode),
                    View.MeasureSpec.makeMeasureSpec(targetSize.getSecond(), heightMode));
        }
        Logger2.e("makeVideoMeasureSpec",
                "videoWidth = " + videoWidth + ", videoHeight = " + videoHeight + " are not measurable ");
        return new Pair<>(widthMeasureSpec, heightMeasureSpec);
    }
}
