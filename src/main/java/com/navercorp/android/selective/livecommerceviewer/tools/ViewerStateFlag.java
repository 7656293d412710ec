/*
 * Holds one process-wide boolean, false until set, behind a singleton; both accessors use the same
 * static field, so every caller sees one shared value.
 */
package com.navercorp.android.selective.livecommerceviewer.tools;

public final class ViewerStateFlag {

    @org.jetbrains.annotations.NotNull
    public static final ViewerStateFlag INSTANCE = new ViewerStateFlag();

    private ViewerStateFlag() {
    }

    private static boolean enabled = false;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        ViewerStateFlag.enabled = enabled;
    }
}
