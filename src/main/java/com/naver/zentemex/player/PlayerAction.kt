package com.naver.zentemex.player

/**
 * A named command sent through the player chain ([PlayerApi.performAction]); [userObject] is its
 * argument and [isSynchronized] asks for it to be handled on the caller's thread.
 */
data class PlayerAction @JvmOverloads constructor(
    val actionName: String,
    val userObject: Any? = null,
    val isSynchronized: Boolean = false
)
