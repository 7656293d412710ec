/*
 * Passes each loaded GpopOptions to Gpop.onLoaded, tagged with the source "load".
 */
package com.naver.zentemex.api

import io.reactivex.functions.Consumer

internal object OptionsLoadedConsumer : Consumer<GpopOptions> {
    override fun accept(options: GpopOptions) {
        Gpop.onLoaded(options, "load")
    }
}
