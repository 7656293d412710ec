/*
 * Holds two process-wide static boolean flags: one fixed at true, and one starting true that any
 * caller can change through setEnabled.
 */
package com.naver.zentemex.ui;

public final class FeatureToggles {
    private static final boolean isAlwaysOn = true;

    private static boolean isEnabled = true;

    public static final boolean isAlwaysOn() {
        return isAlwaysOn;
    }

    public static final boolean isEnabled() {
        return isEnabled;
    }

    public static void setEnabled(boolean isEnabled) {
        FeatureToggles.isEnabled = isEnabled;
    }
}
