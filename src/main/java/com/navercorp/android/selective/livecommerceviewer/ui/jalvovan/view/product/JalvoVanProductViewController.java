/*
 * Holds only a log tag constant; the class declares no other members.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.product;

import androidx.annotation.NonNull;

public final class JalvoVanProductViewController {

    @NonNull
    private static final String TAG = "CalreDexViewerJalvoVanProductViewController";
}
