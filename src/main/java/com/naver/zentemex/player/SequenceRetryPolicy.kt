/*
 * Hands out the given results in order, one per handle call, whatever the error, attempt or
 * player, then returns null once all are used.
 */
package com.naver.zentemex.player

class SequenceRetryPolicy(
    vararg results: RecoveryHandler.Result
) : RecoveryHandler {

    private val results = mutableListOf(*results)

    override fun handle(
        error: Throwable,
        attempt: Int,
        elapsedMs: Long,
        player: PlayerApi
    ): RecoveryHandler.Result? {
        if (results.isEmpty()) {
            return null
        }
        return results.removeAt(0)
    }
}
