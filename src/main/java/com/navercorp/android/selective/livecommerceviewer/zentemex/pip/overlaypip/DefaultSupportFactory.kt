package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import jalvovan.JalvoVanApi

/**
 * Returns a fresh JalvoVanApi on every invocation.
 */
internal object DefaultSupportFactory : Function0<JalvoVanApi> {

    override fun invoke(): JalvoVanApi {
        return JalvoVanApi()
    }
}
