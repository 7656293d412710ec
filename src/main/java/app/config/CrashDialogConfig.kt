/*
 * Keeps crash dialog settings in one shared mutable object that any caller can read or change at
 * runtime.
 */
package app.config

import com.naver.nelo.sdk.android.CrashDialogMode

object CrashDialogConfig {
    const val defaultTitle: String = "App has crashed."
    const val defaultMessage: String = "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK."

    var reportMode: CrashDialogMode = CrashDialogMode.SILENT
    /**
     * Restore by assigning defaultTitle.
     */
    var title: String = defaultTitle
    var message: String = defaultMessage
}
