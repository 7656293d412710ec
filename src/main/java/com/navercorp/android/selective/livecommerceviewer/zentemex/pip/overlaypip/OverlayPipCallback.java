/*
 * Declares three hooks, for when the pip is shown, hidden or removed.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip;

public interface OverlayPipCallback {

    void onPipShown();

    void onPipHidden();

    void onPipRemoved();
}
