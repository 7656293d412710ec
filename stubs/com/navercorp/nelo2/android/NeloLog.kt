// Stand-in for the legacy log SDK's static facade (com.navercorp.nelo2.android.NeloLog), which is
// not served: the members NeloAsyncLogger calls, each forwarded to the project's own log SDK
// (com.naver.nelo), one logger per instance name.
package com.navercorp.nelo2.android

import android.app.Application
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.logger.Logger
import java.util.concurrent.ConcurrentHashMap

object NeloLog {
    private const val ERROR_CODE = "errorCode"
    private val loggers = ConcurrentHashMap<String, Logger>()

    @JvmStatic
    fun initWithInstanceName(
        name: String,
        application: Application,
        reportServer: String,
        factory: ProtocolFactory,
        instanceName: String,
        projectVersion: String,
        userId: String
    ) {
        val logger = Logger.Builder(factory.reportUrl(reportServer), instanceName, projectVersion)
            .enableMultiProcess(application)
            .build()
        logger.setUserId(userId)
        loggers[name] = logger
    }

    @JvmStatic
    fun isInit(name: String): Boolean = loggers.containsKey(name)

    @JvmStatic
    fun setUserID(name: String, userId: String) {
        loggers[name]?.setUserId(userId)
    }

    @JvmStatic
    fun putCustomMessage(name: String, key: String, value: String) {
        loggers[name]?.addAttribute(key, value)
    }

    @JvmStatic
    fun removeCustomMessage(name: String, key: String) {
        loggers[name]?.removeAttribute(key)
    }

    @JvmStatic
    fun debugWithInstanceName(name: String, e: Throwable?, errorCode: String, message: String) {
        loggers[name]?.debug(message, e, mapOf(ERROR_CODE to errorCode))
    }

    @JvmStatic
    fun infoWithInstanceName(name: String, e: Throwable?, errorCode: String, message: String) {
        loggers[name]?.info(message, e, mapOf(ERROR_CODE to errorCode))
    }

    @JvmStatic
    fun warnWithInstanceName(name: String, e: Throwable?, errorCode: String, message: String) {
        loggers[name]?.warn(message, e, mapOf(ERROR_CODE to errorCode))
    }

    @JvmStatic
    fun errorWithInstanceName(name: String, e: Throwable?, errorCode: String, message: String) {
        loggers[name]?.error(message, e, mapOf(ERROR_CODE to errorCode))
    }

    @JvmStatic
    fun fatalWithInstanceName(name: String, e: Throwable?, errorCode: String, message: String) {
        loggers[name]?.crash(message, e, mapOf(ERROR_CODE to errorCode))
    }

    @JvmStatic
    fun flush(name: String) {
        if (loggers.containsKey(name)) AppLogger.flush()
    }
}
