package com.naver.zentemex.videoadvertise

/**
 * The payload is the value given at construction, or null when none is passed.
 */
class DefaultNamedProperty @JvmOverloads constructor(
    override val name: String,
    private val value: Any? = null
) : AdTrigger {
    override val payload: Any?
        get() = value
}
