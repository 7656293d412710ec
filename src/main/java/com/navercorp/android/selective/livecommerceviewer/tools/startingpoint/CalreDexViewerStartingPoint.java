/*
 * Declares a start-and-release contract, plus a nested final helper with a static release method
 * taking a non-null point.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint;

import androidx.annotation.NonNull;

public interface CalreDexViewerStartingPoint {

    void start();

    void release();

    final class ReleasableHelper {
        public static void releaseSafely(@NonNull CalreDexViewerStartingPoint point) {
        }
    }

}
