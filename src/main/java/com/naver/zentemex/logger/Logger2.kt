/*
 * Central logging entry point. Each warn, error, info and *WithThrowable call ends in dispatch,
 * which hands the entry to every registered Printer. If tagWith has set a one-shot tag, dispatch
 * then also passes the entry to customPrinter. The printer set starts with an Android system log
 * printer wrapped with a lambda that reads enabled, and addPrinter and removePrinter change the
 * set at run time. A Printer implementation only has to supply println, because its other methods
 * route there with a fixed priority.
 */
package com.naver.zentemex.logger

import android.util.Log
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 로거 유틸리티 클래스
 */
object Logger2 {
    @JvmStatic
    @Volatile
    var enabled = false
        set(value) {
            field = value
        }

    private var tag: String? = null
    private var tagPriority: Int? = null

    @JvmStatic
    @get:Synchronized
    @set:Synchronized
    var customPrinter: Printer? = null

    /**
     * Set semantics ignore a repeat add of an equal printer. forEach walks a snapshot, so printers
     * added or removed during a dispatch don't change that pass.
     */
    private val printers = CopyOnWriteArraySet<Printer>()

    init {
        // The lambda reads enabled on every call, so toggling enabled later needs no
        // re-registration.
        printers += FilteredLogPrinter(AndroidPrinter()) { _, _ -> enabled }
    }

    const val VERBOSE = Log.VERBOSE

    const val DEBUG = Log.DEBUG

    const val INFO = Log.INFO

    const val WARN = Log.WARN

    const val ERROR = Log.ERROR

    const val ASSERT = Log.ASSERT

    @JvmStatic
    @JvmOverloads
    fun warnWithThrowable(tag: String, message: String, e: Throwable? = null) {
        // warn, w and logw all end here.
        dispatch(tag, message, Log.WARN, e)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, e: Throwable? = null) {
        warnWithThrowable(tag, message, e)
    }

    @JvmStatic
    @JvmOverloads
    fun debugWithThrowable(tag: String, message: String, e: Throwable? = null) {
        dispatch(tag, message, Log.DEBUG, e)
    }

    // debug 로그는 출력하지 않는다.
    @JvmStatic
    fun debug(tag: String, message: String) {
    }

    @JvmStatic
    @JvmOverloads
    fun errorWithThrowable(tag: String, message: String, e: Throwable? = null) {
        dispatch(tag, message, Log.ERROR, e)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, e: Throwable? = null) {
        errorWithThrowable(tag, message, e)
    }

    @JvmStatic
    @JvmOverloads
    fun infoWithThrowable(tag: String, message: String, e: Throwable? = null) {
        dispatch(tag, message, Log.INFO, e)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        infoWithThrowable(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun verboseWithThrowable(tag: String, message: String, e: Throwable? = null) {
        dispatch(tag, message, Log.VERBOSE, e)
    }

    // verbose 로그는 출력하지 않는다.
    @JvmStatic
    fun verbose(tag: String, message: String) {
    }

    /**
     * 스택 트레이스에서 호출한 곳을 찾아문자열로 반환한다.
     *
     * @param depth 몇 번째 스택인지.
     *
     * @return depth에 해당하는 함수 명과 라인 넘버. 스택 트레이스길이보다 크거나 같으면 빈문자열 반환
     */
    @JvmStatic
    fun getCallerInfo(depth: Int): String {
        val stackTrace = Thread.currentThread().stackTrace
        return if (depth >= stackTrace.size) {
            ""
        } else {
            val st = stackTrace[depth]
            val className = st.className.indexOf(".").let { firstDotIndex ->
                if (firstDotIndex < 0) "" else st.className.substring(firstDotIndex + 1)
            }
            "$className.${st.methodName}() #${st.lineNumber}"
        }
    }

    @JvmStatic
    fun reset() {

    }

    @JvmStatic
    fun flush() {

    }

    interface Printer {
        /**
         * The default methods route to println with a fixed level. Implementers need only println
         * and may override the rest, as the printers here do for debug and verbose.
         */
        fun warnWithThrowable(tag: String, message: String, e: Throwable?) {
            println(WARN, tag, message, e)
        }

        fun errorWithThrowable(tag: String, message: String, e: Throwable?) {
            println(ERROR, tag, message, e)
        }

        fun warn(tag: String, message: String) {
            println(WARN, tag, message, null)
        }

        fun error(tag: String, message: String) {
            println(ERROR, tag, message, null)
        }

        fun info(tag: String, message: String) {
            println(INFO, tag, message, null)
        }

        fun verbose(tag: String, message: String) {
            println(VERBOSE, tag, message, null)
        }

        fun debug(tag: String, message: String) {
            println(DEBUG, tag, message, null)
        }

        fun println(priority: Int, tag: String, message: String, e: Throwable?)
    }

    fun forTag(tag: String): TaggedLogger {
        return TaggedLogger(tag)
    }

    fun addPrinter(printer: Printer) {
        printers += printer
    }

    fun removePrinter(printer: Printer) {
        printers -= printer
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, e: Throwable? = null) = errorWithThrowable(tag, message, e)

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, message: String, e: Throwable? = null) = warnWithThrowable(tag, message, e)

    @JvmStatic
    fun i(tag: String, message: String) = info(tag, message)

    /**
     * d and log both go through debug, whose body is empty, so they emit nothing. trace does the
     * same through verbose.
     */
    @JvmStatic
    fun d(tag: String, message: String) = debug(tag, message)

    @JvmStatic
    fun log(tag: String, message: String) = debug(tag, message)

    @JvmStatic
    fun trace(tag: String, message: String) = verbose(tag, message)

    @JvmStatic
    fun logBroadcast(tag: String, message: String) = info(tag, message)

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun withTag(tag: String): Logger2 {
        return tagWith(tag)
    }

    @JvmStatic
    @JvmOverloads
    fun tagWith(tag: String, priority: Int? = null): Logger2 {
        // The tag and priority stay pending until the next dispatch. That dispatch uses them only
        // for customPrinter, and the regular printers still get the call's own tag.
        this.tag = tag
        this.tagPriority = priority
        return this
    }

    private fun dispatch(tag: String, message: String, priority: Int, e: Throwable?) {
        printers.forEach { printer ->
            printer.println(priority, tag, message, e)
        }

        // Both fields are cleared even when customPrinter is null, so a tag from tagWith applies
        // to a single log call. For example, tagWith("Net", ERROR) followed by warn("A", "x")
        // sends WARN with "A" to every printer and ERROR with "Net" to customPrinter.
        this.tag?.let { tag ->
            this.tag = null
            val prio = tagPriority ?: priority
            tagPriority = null

            customPrinter?.println(prio, tag, message, e)
        }
    }
}

fun logd(tag: String, message: String) = Logger2.debug(tag, message)

@JvmOverloads
fun logw(tag: String, message: String, e: Throwable? = null) = Logger2.warn(tag, message, e)
