/*
 * A character span that draws text with a shadow; the radius, offsets and color passed to the
 * constructor are fixed and applied to the paint each time the spanned text is drawn.
 */
package com.navercorp.android.selective.livecommerceviewer.tools;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.ColorInt;

public final class ShadowStyleSpan extends CharacterStyle {

    private final float radius;
    private final float dx;
    private final float dy;

    private final int color;

    public ShadowStyleSpan(float radius, float dx, float dy, @ColorInt int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final float getDx() {
        return this.dx;
    }

    public final float getDy() {
        return this.dy;
    }

    public final float getRadius() {
        return this.radius;
    }

    @Override
    public void updateDrawState(@org.jetbrains.annotations.Nullable TextPaint paint) {
        if (paint != null) {
            // A null paint is skipped. Offsets are in pixels, so dx=2, dy=3 shifts the shadow 2
            // right and 3 down.
            paint.setShadowLayer(this.radius, this.dx, this.dy, this.color);
        }
    }
}
