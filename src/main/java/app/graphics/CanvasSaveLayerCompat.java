/*
 * Stateless static wrappers that pass a layer alpha and bounds straight to Canvas.saveLayerAlpha;
 * each returns the save count that a later restoreToCount call needs to undo the layer.
 */
package app.graphics;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasSaveLayerCompat {
    private CanvasSaveLayerCompat() {}

    /**
     * The bounds rect may be null and is passed through unchanged.
     */
    public static int saveLayerAlphaRect(
            @NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
        return canvas.saveLayerAlpha(bounds, alpha);
    }

    public static int saveLayerAlpha(
            @NonNull Canvas canvas,
            float left,
            float top,
            float right,
            float bottom,
            int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
