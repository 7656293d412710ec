/*
 * Implements AdTrigger as a fixed name and an optional payload that defaults to null.
 */
package com.naver.zentemex.videoadvertise

class DefaultNamedProperty @JvmOverloads constructor(
    private val name: String,
    private val value: Any? = null
) : AdTrigger {
    override fun getName() = name

    override fun getPayload(): Any? = value
}
