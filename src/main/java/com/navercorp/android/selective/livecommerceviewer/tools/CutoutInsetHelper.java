/*
 * Reads the top safe inset of the display cutout from a decor view and keeps it in one static
 * field, which hasCutout checks against zero. updateSafeInsetTop does nothing below API 28 or for
 * a null view; otherwise it schedules the read rather than doing it at once.
 */
package com.navercorp.android.selective.livecommerceviewer.tools;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * 디스플레이 컷아웃의 상단 safe inset 값을 읽어 보관한다.
 */
public final class CutoutInsetHelper {

    public final void updateSafeInsetTop(@org.jetbrains.annotations.Nullable final View decorView) {
        if (SdkVersionChecker.INSTANCE.isPieOrLater()) {
            if (decorView != null) {
                // Posted to the view's queue, so the read runs later on the UI thread; until it
                // runs, hasCutout still reports the previous value.
                decorView.post(()->readSafeInsetTop(decorView));
            }
        }
    }

    private CutoutInsetHelper(){}

    @org.jetbrains.annotations.NotNull
    public static final CutoutInsetHelper INSTANCE = new CutoutInsetHelper();

    public final boolean hasCutout(){
        return safeInsetTop != 0;
    }

    private static final void readSafeInsetTop(View decorView) {
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        DisplayCutout displayCutout;
        if (rootWindowInsets != null && (displayCutout = rootWindowInsets.getDisplayCutout()) != null) {
            safeInsetTop = displayCutout.getSafeInsetTop();
        } else {
            // Missing insets or no cutout both count as zero, so hasCutout then returns false.
            safeInsetTop = 0;
        }
    }

    private static int safeInsetTop;
}
