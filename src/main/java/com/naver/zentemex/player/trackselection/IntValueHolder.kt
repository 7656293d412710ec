/*
 * Holds one Int that callers read or write under the object's lock and that serves as an
 * IntValueSource.
 */
package com.naver.zentemex.player.trackselection

class IntValueHolder(private var value: Int = 0) : IntValueSource {
    @Synchronized
    fun getValue(): Int {
        return value
    }

    @Synchronized
    fun setValue(value: Int) {
        this.value = value
    }

    override fun getCurrentValue(): Int =
        value
}
