/*
 * Single-method callback that receives the PollingSource when the source changes.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling;

import androidx.annotation.NonNull;

public interface PollingSourceListener {
    void onPollingSourceChanged(@NonNull PollingSource viewType);
}
