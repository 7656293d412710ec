/*
 * Computes how strongly a tint is laid over surface colors at a given elevation, reading the
 * on/off switch and two colors from the context's theme once, in the constructor.
 * computeOverlayFraction turns elevation into a fraction from 0 to 1. calculateOverlayAlpha scales
 * that fraction to 0 to 255, and compositeWithOverlay uses it to blend a color toward the overlay
 * color while keeping the color's alpha. compositeIfNeeded blends only when overlays are enabled
 * and the color matches the theme surface. The ForView variants first add the elevation of the
 * view's parents.
 */
package app.ui.contrast;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.R;
import app.theme.colors.ColorUtils;

public class ColorContrast {

    private static final float alphaScale = 4.5f;

    private static final float alphaOffset = 2.0f;

    private final boolean enabled;

    /**
     * Holds the overlay tint from elevationOverlayColor, not colorSurface; backgroundColor is the
     * field that holds colorSurface.
     */
    private final int surfaceColor;

    private final int backgroundColor;

    private final float density;

    public ColorContrast(@NonNull final Context context) {
        enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        surfaceColor = ColorUtils.resolveColorOrDefault(context, R.attr.elevationOverlayColor, 0);
        backgroundColor = ColorUtils.resolveColorOrDefault(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @ColorInt
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @ColorInt
    public int getSurfaceColor() {
        return surfaceColor;
    }

    public int calculateOverlayAlpha(final float elevation) {
        return Math.round(computeOverlayFraction(elevation) * 255.0f);
    }

    @ColorInt
    public int getElevatedSurfaceColor(final float elevation) {
        // Returns backgroundColor unchanged when overlays are off. It also does so when
        // backgroundColor is not fully opaque, since isSurfaceColor forces alpha to 255 before
        // comparing.
        return compositeIfNeeded(backgroundColor, elevation);
    }

    @ColorInt
    public int getElevatedSurfaceColorForView(final float elevation, @NonNull final View view) {
        return getElevatedSurfaceColor(elevation + getElevationFromView(view));
    }

    @ColorInt
    public int compositeWithOverlay(@ColorInt final int color, final float elevation) {
        final float overlayFraction = computeOverlayFraction(elevation);
        final int alpha = Color.alpha(color);
        // The blend works on an opaque copy and the original alpha is put back afterward, so the
        // overlay changes only the RGB channels.
        final int opaqueColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255);
        final int composited = ColorUtils.blendColors(opaqueColor, surfaceColor, overlayFraction);
        return androidx.core.graphics.ColorUtils.setAlphaComponent(composited, alpha);
    }

    @ColorInt
    public int compositeWithOverlayForView(@ColorInt final int color, final float elevation, @NonNull final View view) {
        return compositeWithOverlay(color, elevation + getElevationFromView(view));
    }

    @ColorInt
    public int compositeIfNeeded(@ColorInt final int color, final float elevation) {
        return enabled && isSurfaceColor(color) ? compositeWithOverlay(color, elevation) : color;
    }

    @ColorInt
    public int compositeIfNeededForView(@ColorInt final int color, final float elevation, @NonNull final View view) {
        return compositeIfNeeded(color, elevation + getElevationFromView(view));
    }

    private boolean isSurfaceColor(@ColorInt final int color) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
    }

    public float computeOverlayFraction(final float elevation) {
        // Non-positive density or elevation gives no overlay, which also avoids dividing by zero.
        if (density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // Opacity in percent grows logarithmically with the elevation in dp, capped at 100%.
        final float logValue = (float) Math.log1p(elevation / density);
        final float opacity = alphaScale * logValue + alphaOffset;
        // Example: an elevation of 8 px at density 2 is 4 dp, and log1p(4) ≈ 1.609. So 4.5 × 1.609
        // + 2 ≈ 9.24 percent, which gives a fraction of 0.0924 and an alpha of 24.
        return Math.min(opacity / 100.0f, 1.0f);
    }

    public float getElevationFromView(@NonNull final View view) {
        return ViewUtils.getParentAbsoluteElevation(view);
    }
}
