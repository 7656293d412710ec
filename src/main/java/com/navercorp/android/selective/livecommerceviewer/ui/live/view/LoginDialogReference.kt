/*
 * Adapts the fragment's showLoginDialog into a Function1, forwarding each message string unchanged
 * to the receiver.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

/** Function reference to the fragment's showLoginDialog. */
private class LoginDialogReference(
  private val receiver: CalreDexViewerFragment,
) : Function1<String, Unit> {

  override fun invoke(message: String) {
      receiver.showLoginDialog(message)
  }
}
