/*
 * Installs itself as the process-wide default uncaught exception handler the first time the object
 * is touched, and keeps the previous handler so a crash can be handed on. On a crash it runs the
 * optional callback, then acts on CrashDialogConfig.reportMode. It may pass the crash straight on,
 * send the crash log in the background with a wait of up to 3 seconds before passing it on, or
 * start CrashReportDialog and kill the process. Dialog mode passes the crash on instead if one was
 * recorded recently or it came from the app or dialog itself. Any failure along this path also
 * ends in handCrashBack.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Application
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import app.config.CrashDialogConfig
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.CrashDialogMode
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig
import com.naver.nelo.sdk.android.utils.UuidUtils
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

internal object CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Handler present before this object was installed; if it is null, handCrashBack does nothing.
     */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    var crashCallback: ExceptionListener? = null

    init {
        Logger.debug(LogConfig.tag(), "CrashHandler created")

        (AppLogger.context as Application).registerActivityLifecycleCallbacks(ForegroundTracker)

        // Read before setting this object as default, so the saved handler is never this object.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Passes the crash to the previous handler; errors it throws are only logged.
        fun handCrashBack() {
            try {
                defaultHandler?.uncaughtException(thread, ex)
            } catch (e: Exception) {
                Logger.debug(
                    LogConfig.tag(),
                    "[handCrashBack] inner error occur : ${Log.getStackTraceString(e)} / message : ${e.message}"
                )
            }
        }

        fun handleDialogMode() {
            Logger.debug(LogConfig.tag(), "handleDialogMode start")
            if (LogConfig.hasCrashedRecently(AppLogger.context)) {
                Logger.warn(
                    LogConfig.tag(),
                    "App already crashed recently, not starting dialog because we may enter a restart loop."
                )
                handCrashBack()
            } else {
                // Stored before launching the dialog, so a crash soon after a restart sees it in
                // hasCrashedRecently and skips the dialog.
                LogConfig.setLastCrashTimestamp(AppLogger.context, Date().time)
                if (LogConfig.isCrashFromAppOrDialog(ex)) {
                    Logger.warn(
                        LogConfig.tag(),
                        "Application class or the error activity have crashed, the dialog will not be launched!"
                    )
                    handCrashBack()
                } else {
                    Logger.debug(LogConfig.tag(), "Launching dialog!")
                    launchDialog(ex)
                    // In this branch the previous handler is never called; the process ends here
                    // after the activity is started.
                    LogConfig.killCurrentProcess()
                }
            }
        }

        try {
            Logger.debug(LogConfig.tag(), "[uncaughtException] error occur : ${Log.getStackTraceString(ex)} / message : ${ex.message}")
            // Runs before the built check, so the callback fires even when AppLogger is not built;
            // its exceptions are swallowed.
            crashCallback?.let { cb ->
                Logger.debug(LogConfig.tag(), "[uncaughtException] neloCrashCallback not null, handling callback")
                try {
                    cb.onCrash(ex)
                } catch (e: Exception) {
                    Logger.warn(LogConfig.tag(), "neloCrashCallback error", e)
                }
            }

            // The report modes below use AppLogger.logger, so without a built logger the crash
            // only goes to the previous handler.
            if (!AppLogger.built.get()) {
                Logger.warn(LogConfig.tag(), "[uncaughtException] AppLogger not built yet, handing crash back")
                handCrashBack()
                return
            }

            when (CrashDialogConfig.reportMode) {
                CrashDialogMode.NONE -> {
                    Logger.debug(LogConfig.tag(), "[uncaughtException] CrashReportMode is NONE.")
                    handCrashBack()
                }
                CrashDialogMode.SILENT -> {
                    Logger.debug(LogConfig.tag(), "[uncaughtException] CrashReportMode is SILENT.")
                    // Blocks the crashing thread for up to 3 seconds; a timeout throws, and the
                    // outer catch still calls handCrashBack.
                    SilentTransportTask(this, ex)
                        .execute()
                        .get(3, TimeUnit.SECONDS)
                    handCrashBack()
                }
                CrashDialogMode.DIALOG -> {
                    Logger.debug(LogConfig.tag(), "[uncaughtException] CrashReportMode is DIALOG.")
                    handleDialogMode()
                }
            }
        } catch (e: Exception) {
            // Any error from the modes above still hands the crash on, so the previous handler
            // runs.
            Logger.debug(LogConfig.tag(), "uncaughtException error", e)
            handCrashBack()
        }
    }

    private fun launchDialog(ex: Throwable) {
        val intent = Intent(
            AppLogger.context,
            CrashReportDialog::class.java
        )
        try {
            // The crash log is built before the activity starts, so the dialog receives it inside
            // BROKEN_INFO.
            val msg = UuidUtils.stringOrDefault(ex.toString(), "Nelo Crash Log")
            val serial = AppLogger.logger.handleGenerateCrashLog(msg, ex)
            val brokenInfo = BrokenInfo().apply {
                throwable = ex
                log = serial
                dialogIcon = android.R.drawable.ic_dialog_alert
                dialogTitle = CrashDialogConfig.title
                dialogText = CrashDialogConfig.message
            }

            intent.putExtra("BROKEN_INFO", brokenInfo)
            // NEW_TASK allows starting from the application context, and CLEAR_TASK removes the
            // activities already in that task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            (AppLogger.context as Application).startActivity(intent)
        } catch (e: Exception) {
            // Failures are only logged; handleDialogMode still kills the process afterwards.
            Logger.error(LogConfig.tag(), "[notifyDialog] : ${e.toString()} / message : ${e.message}")
        }
    }

    private class SilentTransportTask(
        ref: CrashHandler,
        ex: Throwable
    ) : AsyncTask<Void, Void, Void>() {

        private val exception: Throwable = ex
        private val handlerRef: WeakReference<CrashHandler> = WeakReference(ref)

        /**
         * Catches every exception so the task finishes normally and get() in uncaughtException
         * returns instead of throwing.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val handler = handlerRef.get()
                if (handler == null) {
                    Logger.warn(LogConfig.tag(), "[CrashSilentTransport] CrashHandler obj is null")
                    return null
                }

                val msg = UuidUtils.stringOrDefault(exception.toString(), "Nelo Crash Log")
                AppLogger.logger.handleCrash(msg, exception)
            } catch (e: Exception) {
                Logger.warn(LogConfig.tag(), "CrashSilentTransport doInBackground error", e)
            }
            return null
        }
    }

    fun release() {
    }
}
