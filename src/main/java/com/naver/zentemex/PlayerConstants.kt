/*
 * Holds a shared constant: the default volume, set to zero.
 */
package com.naver.zentemex

class PlayerConstants {

    companion object {
        const val DEFAULT_VOLUME = 0F


    }
}
