/*
 * Wraps a Kotlin lambda as a Runnable so handlers can post it.
 */
package com.naver.zentemex.scheduler

internal class RunnableBlock(private val block: () -> Unit) : Runnable {
    override fun run() {
        block()
    }
}
