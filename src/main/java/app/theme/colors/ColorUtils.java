/*
 * Resolves theme color attributes through MaterialAttributes and combines colors by scaling alpha
 * and compositing. blendViewColors resolves both attributes from a view, and blendColors then
 * scales the overlay's own alpha by a fraction and composites the result over the background. The
 * opaque variant passes 1.0, which keeps the overlay's alpha unchanged.
 */
package app.theme.colors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.google.android.material.resources.MaterialAttributes;

public class ColorUtils {

    /**
     * These alphas are fractions from 0 to 1; to pass one to withAlpha, scale it by 255 (0.38
     * gives 96.9, about 97).
     */
    public static final float fullAlpha = 1F;
    public static final float mediumEmphasisAlpha = 0.54F;
    public static final float disabledAlpha = 0.38F;
    public static final float hintAlpha = 0.32F;
    public static final float lowEmphasisAlpha = 0.12F;

    private ColorUtils() {
    }

    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0L, to = 255L) int alpha) {
        // Multiplies the existing alpha instead of replacing it, with integer division: alpha 128
        // with 255 stays 128, and alpha 128 with 128 gives 16384 / 255 = 64.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);

    }

    @ColorInt
    public static int resolveColorOrDefault(@NonNull Context context, @AttrRes int attr, @ColorInt int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        // A null result falls back to defaultColor.
        return value != null ? value.data : defaultColor;
    }

    @ColorInt
    public static int resolveColorByName(Context context, @AttrRes int attr, String defaultColor) {
        // The string goes to resolveOrThrow unchanged; no fallback color is parsed from it here.
        return MaterialAttributes.resolveOrThrow(context, attr, defaultColor);
    }

    @ColorInt
    public static int compositeColors(@ColorInt int background, @ColorInt int foreground) {
        // The argument order is swapped: the core helper takes the foreground first.
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    @ColorInt
    public static int resolveViewColor(@NonNull View view, @AttrRes int colorAttr) {
        // Unlike resolveViewColorOrDefault, this has no fallback.
        return MaterialAttributes.resolveOrThrow(view, colorAttr);

    }

    @ColorInt
    public static int resolveViewColorOrDefault(
            @NonNull View view, @AttrRes int colorAttr, @ColorInt int defaultColor) {
        return resolveColorOrDefault(view.getContext(), colorAttr, defaultColor);
    }

    @ColorInt
    public static int blendViewColorsOpaque(
            @NonNull View view,
            @AttrRes int backgroundColorAttr,
            @AttrRes int overlayColorAttr) {
        return blendViewColors(view, backgroundColorAttr, overlayColorAttr, 1.0F);
    }

    @ColorInt
    public static int blendViewColors(
            @NonNull View view,
            @AttrRes int backgroundColorAttr,
            @AttrRes int overlayColorAttr,
            @FloatRange(from = 0.0, to = 1.0) float overlayAlphaPercent) {
        return blendColors(
                resolveViewColor(view, backgroundColorAttr),
                resolveViewColor(view, overlayColorAttr),
                overlayAlphaPercent);
    }

    @ColorInt
    public static int blendColors(
            @ColorInt int backgroundColor,
            @ColorInt int overlayColor,
            @FloatRange(from = 0.0, to = 1.0) float overlayAlphaPercent) {
        // Example: overlay alpha 200 at 0.5 gives round(100.0) = 100, which becomes the overlay's
        // alpha before compositing.
        int overlayRgbaColor = Math.round(Color.alpha(overlayColor) * overlayAlphaPercent);
        return compositeColors(backgroundColor,
                androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, overlayRgbaColor));
    }
}
