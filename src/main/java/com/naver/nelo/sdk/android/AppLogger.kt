package com.naver.nelo.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import app.config.CacheConfig.INSTANCE as CacheConfig
import app.config.CrashDialogConfig
import com.naver.nelo.sdk.android.buffer.BufferManager
import com.naver.nelo.sdk.android.buffer.EventBuffer
import com.naver.nelo.sdk.android.crash.ExceptionListener
import com.naver.nelo.sdk.android.crash.CrashHandler
import com.naver.nelo.sdk.android.flush.FlushManager
import com.naver.nelo.sdk.android.logger.BaseBuilder
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NoOpLogHandler
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.LogConfig.config
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Application-wide logger facade that shares configuration and buffer settings.
 */
@SuppressLint("StaticFieldLeak")
object AppLogger {

    internal lateinit var context: Context

    fun getContext(): Context = context

    internal var builder: Builder? = null

    internal var logger: Logger = Logger(NoOpLogHandler())

    internal val built = AtomicBoolean(false)

    internal val initialized = AtomicBoolean(false)

    internal var internalLogEnabled: Boolean = false

    internal var debuggable: Boolean = false

    class Builder(reportServer: String?, txtToken: String?, projectVersion: String?) :
        BaseBuilder<Builder>(reportServer, txtToken, projectVersion) {

        private var internalLog: Boolean = false

        private var flushInterval = 5000L

        private var flushTriggerSize = 100

        private var maxCacheSize = 16777216L

        private var crashReportMode = CrashDialogMode.SILENT

        private var crashDialogTitle = "App has crashed."

        /**
         * Default dialog text, replaced by setCrashDialogText and pushed to CrashDialogConfig
         * during build.
         */
        private var crashDialogText =
            "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK."

        /**
         * Applies crash dialog configurations cached by the builder.
         */
        private fun applyCrashDialogConfig() {
            CrashDialogConfig.reportMode = crashReportMode
            CrashDialogConfig.title = crashDialogTitle
            CrashDialogConfig.message = crashDialogText
        }

        /**
         * Applies buffer configurations that were provided through the builder.
         */
        private fun applyConfig() {
            // The builder's own context is checked first; the AppLogger context is read only when
            // it has been set, because reading an unset lateinit property throws.
            if (AppInfoUtils.isMainProcess(context) ||
                (AppLogger::context.isInitialized && AppInfoUtils.isMainProcess(AppLogger.context))
            ) {
                // Out-of-range values are clamped rather than rejected, e.g. 5 MB (5242880)
                // becomes 10485760 and a warning is logged.
                CacheConfig.diskCacheBytes = CacheConfig.clamp(maxCacheSize, 10485760L, 31457280L)
                if (CacheConfig.diskCacheBytes != maxCacheSize) {
                    config.warn("cacheSize configurable range is [10485760, 31457280], input = $maxCacheSize")
                }

                EventBuffer.commitCacheSize(CacheConfig.diskCacheBytes)
            } else if (16777216L != maxCacheSize) {
                config.error("cacheSize can only be set in the main process, ignored")
            }

            // Page size and request timeout are clamped in every process, unlike the disk cache
            // size.
            CacheConfig.pageSize = CacheConfig.clamp(flushTriggerSize, 50, 200)
            if (CacheConfig.pageSize != flushTriggerSize) {
                config.warn("flushTriggerSize configurable range is [50, 200], input = $flushTriggerSize")
            }

            // The flush interval is stored as requestTimeoutMs; 1000 becomes 5000 and 60000
            // becomes 30000.
            CacheConfig.requestTimeoutMs = CacheConfig.clamp(flushInterval, 5000L, 30000L)
            if (CacheConfig.requestTimeoutMs != flushInterval) {
                config.warn("flushInterval configurable range is [5000, 30000], input = $flushInterval")
            }

            config.debug("config set: cacheSize = ${CacheConfig.diskCacheBytes}, " +
                    "flushTriggerSize = ${CacheConfig.pageSize}, " +
                    "flushInterval = ${CacheConfig.requestTimeoutMs}")
        }

        /**
         * Enables SDK internal log printing.
         *
         * @return The builder instance for chaining.
         */
        fun enableInternalLog(): Builder {
            // Setters catch exceptions and log them so a bad call never breaks the builder chain.
            try {
                internalLog = true
                config.setInternalLog(true)
            } catch (t: Exception) {
                config.warn("enableInternalLog error", t)
            }
            return this
        }

        /**
         * Stores the crash dialog message displayed to a user.
         *
         * @param crashDialogText Human readable crash dialog text provided by the developer.
         * @return The builder instance for chaining.
         */
        fun setCrashDialogText(crashDialogText: String): Builder {
            try {
                config.debug("Builder.setCrashDialogText $crashDialogText")
                this.crashDialogText = crashDialogText
            } catch (t: Exception) {
                config.warn("setCrashDialogText error", t)
            }
            return this
        }

        /**
         * Stores the crash dialog title displayed to a user.
         *
         * @param crashDialogTitle Human readable crash dialog title provided by the developer.
         * @return The builder instance for chaining.
         */
        fun setCrashDialogTitle(crashDialogTitle: String): Builder {
            try {
                config.debug("Builder.setCrashDialogTitle $crashDialogTitle")
                this.crashDialogTitle = crashDialogTitle
            } catch (t: Exception) {
                config.warn("setCrashDialogTitle error", t)
            }
            return this
        }

        /**
         * Sets the crash reporting mode.
         *
         * @param crashReportMode The policy determining how crashes are reported.
         * @return The builder instance for chaining.
         */
        fun setCrashReportMode(crashReportMode: CrashDialogMode): Builder {
            try {
                config.debug("Builder.setCrashReportMode $crashReportMode")
                this.crashReportMode = crashReportMode
            } catch (t: Exception) {
                config.warn("setCrashReportMode error", t)
            }
            return this
        }

        /**
         * Configures how many events trigger an immediate flush attempt.
         *
         * @param flushTriggerSize Minimum number of buffered events that force a flush.
         * @return The builder instance for chaining.
         */
        fun setFlushTriggerSize(flushTriggerSize: Int): Builder {
            try {
                config.debug("Builder.setFLushTriggerSize $flushTriggerSize")
                this.flushTriggerSize = flushTriggerSize
            } catch (t: Exception) {
                config.warn("setFLushTriggerSize error", t)
            }
            return this
        }

        /**
         * Configures the periodic flush interval in milliseconds.
         *
         * @param flushInterval Polling interval between flush attempts.
         * @return The builder instance for chaining.
         */
        fun setFlushInterval(flushInterval: Long): Builder {
            try {
                config.debug("Builder.setFlushInterval $flushInterval")
                this.flushInterval = flushInterval
            } catch (t: Exception) {
                config.warn("setFlushInterval error", t)
            }
            return this
        }

        /**
         * Configures the maximum allowed size for the local event cache.
         *
         * @param maxCacheSize Maximum size in bytes for pending event cache.
         * @return The builder instance for chaining.
         */
        fun setMaxCacheSize(maxCacheSize: Long): Builder {
            try {
                config.debug("Builder.setMaxCacheSize $maxCacheSize")
                this.maxCacheSize = maxCacheSize
            } catch (t: Exception) {
                config.warn("setMaxCacheSize error", t)
            }
            return this
        }

        /**
         * Builds the shared logger once; later calls return the existing instance.
         */
        override fun build(): Logger {
            try {
                // The class-level lock is shared with internalInit and getLogger, so building,
                // initializing and reading the logger never interleave.
                synchronized(AppLogger::class.java) {
                    // Only a successful build sets this flag, so a build whose handler came back
                    // as NoOpLogHandler can be retried with another builder.
                    if (built.get()) {
                        config.warn("AppLogger has already been built, please use Logger instead of AppLogger if you want build another~")
                        return AppLogger.logger
                    }

                    // Internal logging is switched before building so the debug messages that
                    // follow respect it.
                    config.setInternalLog(internalLog)

                    config.debug("Start building App Logger")

                    AppLogger.logger = super.build()

                    applyCrashDialogConfig()

                    // A NoOpLogHandler here means the base builder could not produce a working
                    // handler; the builder is kept in AppLogger.builder instead of marking the
                    // logger built.
                    if (AppLogger.logger.handler !is NoOpLogHandler) {
                        // Cache and flush settings are applied on the buffer thread, so they take
                        // effect after build returns and may follow the init event.
                        BufferManager.runAsync {
                            applyConfig()
                        }
                        logInitEvent()
                        built.set(true)
                    } else {
                        config.warn("Builder App Logger failed~")
                        AppLogger.builder = this
                    }
                }
            } catch (t: Exception) {
                config.warn("build AppLogger error", t)
            }
            return AppLogger.logger
        }
    }

    /**
     * Initializes the global logger with required dependencies.
     *
     * @param context Application or activity context.
     */
    internal fun internalInit(context: Context) {
        try {
            // Repeat calls return early once initialized, so this block runs at most once per
            // process after success.
            synchronized(AppLogger::class.java) {
                if (initialized.get()) {
                    return@synchronized
                }
                // The application context is kept instead of the caller's, so a held Activity is
                // not retained by this static field.
                this.context = context.applicationContext
                checkDebuggable(context)
                BufferManager.initialize()
                // Any crash handler left from earlier is released before the async InitTask sets
                // up services.
                CrashHandler.release()

                BufferManager.runAsync(InitTask)

                // The flag is set only after the async task is queued, not after it finishes.
                initialized.set(true)
            }
        } catch (t: Exception) {
            config.warn("internalInit error", t)
        }
    }

    /**
     * Requests removal of all locally stored log events.
     */
    @JvmStatic
    fun clearLocalLogs() {
        try {
            config.debug("AppLogger.clearLocalLogs")
            FlushManager.requestDeleteAll()
        } catch (t: Exception) {
            config.error("AppLogger.clearLocalLogs error", t)
        }
    }

    /**
     * Requests an immediate flush of pending events.
     */
    @JvmStatic
    fun flush() {
        try {
            config.debug("AppLogger.flush")
            // The flush is blocked before the queue is requested; keep this order when changing
            // the flush path.
            FlushManager.blockFlush()
            FlushManager.requestFlushQueue()
        } catch (t: Exception) {
            config.error("AppLogger.flush error", t)
        }
    }

    /**
     * Provides access to the underlying [Logger] instance configured with [Builder].
     * Logs a warning if the logger has not been built yet.
     *
     * @return Configured logger instance.
     */
    @JvmStatic
    fun getLogger(): Logger {
        // The lock makes the read wait for an in-progress build; before a build it returns the
        // NoOpLogHandler logger.
        synchronized(AppLogger::class.java) {
            if (!built.get()) {
                config.warn("AppLogger has not been built, please first call the AppLogger.Builder().build() to build AppLogger")
            }
            return AppLogger.logger
        }
    }

    /**
     * Evaluates the application's debuggable flag and enables the logcat handler when it is set.
     *
     * @param context Context used to inspect application info.
     */
    private fun checkDebuggable(context: Context) : Boolean {
        // The debuggable flag only switches the logcat handler on; it is never switched off here.
        this.debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (debuggable) {
            LogcatLogHandler.enable()
        }
        return debuggable
    }

    /**
     * Registers an [ExceptionListener] to intercept uncaught exceptions captured by the SDK.
     *
     * @param crashCallback Optional callback.
     */
    @JvmStatic
    fun setCrashCallback(crashCallback: ExceptionListener?) {
        try {
            config.debug("AppLogger.setCrashCallback $crashCallback")
            CrashHandler.crashCallback = crashCallback
        } catch (t: Exception) {
            config.error("AppLogger.setCrashCallback error", t)
        }
    }

    /**
     * Sets the crash report mode.
     *
     * @param crashReportMode The desired crash reporting mode.
     */
    @JvmStatic
    fun setCrashReportMode(crashReportMode: CrashDialogMode?) {
        try {
            config.debug("AppLogger.setCrashReportMode $crashReportMode")
            // A null mode is ignored, leaving the current report mode unchanged.
            crashReportMode?.let { CrashDialogConfig.reportMode = it }
        } catch (t: Exception) {
            config.error("AppLogger.setCrashReportMode error", t)
        }
    }
}
