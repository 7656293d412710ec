/*
 * No-op dialog handler: it ignores the dialog it receives and returns Unit.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

internal object EmptyEventHandler : (CalreDexCommonDialog) -> Unit {
    override fun invoke(handle: CalreDexCommonDialog) = Unit
}
