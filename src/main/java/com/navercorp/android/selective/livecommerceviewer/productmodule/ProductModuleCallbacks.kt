package com.navercorp.android.selective.livecommerceviewer.productmodule

/**
 * What the product strip ([com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexProductView])
 * asks of its host: opening the pages its rows link to, and word that a row was bound.
 */
interface ProductModuleCallbacks {
    /** A product or banner row was clicked: open its page. */
    fun onUrlLoad(url: String)

    /** The banner's "more" was clicked: open its landing page. */
    fun onLinkClick(url: String)

    /** A row was bound and is showing. */
    fun onClose()

    /** A product row was clicked: open its page; [description] is the product's key. */
    fun onUrlEvent(url: String, description: String?)

    /** A product row's "more" was clicked: open the product list. */
    fun onUrlOpen(url: String)
}
