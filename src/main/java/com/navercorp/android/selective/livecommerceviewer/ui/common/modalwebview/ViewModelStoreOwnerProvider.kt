/*
 * Calls the held function and casts its result to ViewModelStoreOwner, throwing ClassCastException
 * otherwise.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val method: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = this.method.invoke() as ViewModelStoreOwner
}
