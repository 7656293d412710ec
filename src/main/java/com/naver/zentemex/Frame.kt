/*
 * A positioned, layered rectangle with an id; EMPTY holds all defaults, with zero size.
 */
package com.naver.zentemex

data class Frame(
        val id: String = "",
        val x: Int = 0,
        val y: Int = 0,
        val width: Int = 0,
        val height: Int = 0,
        val zOrder: Int = 0
) {
    companion object {
        val EMPTY = Frame()
    }
}
