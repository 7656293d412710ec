/*
 * Callbacks for a surface's lifecycle: available with its size, destroyed, and updated; surfaces
 * may be null.
 */
package com.naver.zentemex.video;

import android.view.Surface;

import org.jetbrains.annotations.Nullable;

public interface SurfaceCallback {
    void onSurfaceAvailable(@Nullable Surface surface, int width, int height);

    void onSurfaceDestroyed(@Nullable Surface surface);

    void onSurfaceUpdated();
}
