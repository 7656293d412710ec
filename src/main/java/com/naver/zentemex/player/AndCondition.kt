/*
 * Completes a deferred action only once every wrapped condition has reported ready; all conditions
 * start at the same priority and are cancelled together.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.Focus.Condition

class AndCondition(
    private val conditions: List<Condition>
) : DeferredAction() {
    private var readyCount = 0

    override fun cancel() {
        for (condition in conditions) {
            condition.cancel()
        }
    }

    override fun onStart(priority: Int) {
        for (condition in conditions) {
            condition.execute(priority) {
                readyCount++
                if (readyCount == conditions.size) {
                    complete()
                }
            }
        }
    }

    override fun toString(): String {
        return conditions.joinToString(" and ")
    }
}
