package com.naver.zentemex.player

// Calls the given receiver with the captured value.
internal class ReceiverInvoker<T>(
    private val value: T
) : ((T) -> Unit) -> Unit {
    /**
     * Each call passes the same captured value, so repeated receivers all see identical input.
     */
    override fun invoke(receiver: (T) -> Unit) {
        receiver(value)
    }
}
