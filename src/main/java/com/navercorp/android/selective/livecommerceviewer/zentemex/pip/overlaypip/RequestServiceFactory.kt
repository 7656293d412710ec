/*
 * A no-argument factory that builds a new OverlayPipRequestService on every call.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

internal object RequestServiceFactory : Function0<OverlayPipRequestService> {
    override fun invoke(): OverlayPipRequestService {
        return OverlayPipRequestService()
    }
}
