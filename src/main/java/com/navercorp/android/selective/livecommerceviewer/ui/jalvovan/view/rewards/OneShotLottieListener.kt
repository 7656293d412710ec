/*
 * Adapts a callback into a Lottie listener that removes itself from its task when the first result
 * arrives, before anything else runs. The callback runs only when that composition is non-null.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

class OneShotLottieListener(
    private val task: LottieTask<LottieComposition>,
    private val callback: (LottieComposition) -> Unit
) : LottieListener<LottieComposition> {

    override fun onResult(result: LottieComposition?) {
        // 첫 결과를 받으면 리스너를 해제
        task.removeListener(this)
        if (result != null) {
            callback(result)
        }
    }
}
