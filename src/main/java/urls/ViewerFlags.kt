package urls

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

/** Flags of the viewer's current request that change which service ids and addresses it uses. */
object ViewerFlags {
    /** True when the viewer runs for an external service (the live solution), which the player reports under its own service id. */
    fun isExtendedMode(): Boolean = CalreDexViewerSdkConfigsManager.isExternalViewer()
}
