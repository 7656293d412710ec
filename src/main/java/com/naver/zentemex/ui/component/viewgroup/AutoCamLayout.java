/*
 * Non-instantiable holder of the Mode enum; the private constructor blocks instances.
 */
package com.naver.zentemex.ui.component.viewgroup;

/**
 * Holds the ways the auto-cam views can be laid out: the normal view, a list, or one pinned cam.
 */
public final class AutoCamLayout {
    public enum Mode {
        NORMAL,
        LIST,
        PIN
    }

    private AutoCamLayout() {
    }
}
