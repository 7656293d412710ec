package com.naver.zentemex.logger

import com.naver.zentemex.logger.Logger2.Printer

/**
 * 여러 [Printer] 를 하나로 묶어서 운용할 수 있는 [Printer] 입니다.
 */
class CompositePrinter(private val printers: List<Printer>) : Printer {

    constructor(vararg printers: Printer) : this(printers.asList())

    override fun verbose(tag: String, message: String) {
        // NOP
    }

    override fun debug(tag: String, message: String) {
        // NOP
    }

    /**
     * verbose and debug are dropped here and are not forwarded to the children.
     */
    override fun println(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // Printers are called in list order; an exception from one stops the rest from receiving
        // the message.
        printers.forEach { logger -> logger.println(priority, tag, message, throwable) }
    }

}
