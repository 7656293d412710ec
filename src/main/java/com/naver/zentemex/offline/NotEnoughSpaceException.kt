/*
 * Unchecked exception for when the free storage percentage is below the required minimum; its
 * message states both percentages.
 */
package com.naver.zentemex.offline

internal class NotEnoughSpaceException(freePercentage: Int, minPercentage: Int) : RuntimeException(
    "Not enough space. free space: $freePercentage%, min: $minPercentage%"
) {
    companion object {
        const val serialVersionUID = -7034807190645766931L
    }
}
