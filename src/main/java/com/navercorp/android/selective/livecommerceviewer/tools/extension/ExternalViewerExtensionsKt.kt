/*
 * Runs the block only when the SDK config reports an external viewer; otherwise returns Unit.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

fun runIfExternalViewer(
    block: () -> Unit,
) = if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) Unit else block()
