/*
 * Starts every wrapped condition with the same priority. The first condition whose callback fires
 * becomes current, the others are cancelled, and the composite then completes.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.Focus.Condition

/**
 * Completes as soon as any of the [conditions] is met and cancels the others.
 */
internal class CompositeCondition(private val conditions: List<Condition>) : DeferredAction() {

    /**
     * Set by whichever condition's callback fires. cancelOthers compares against it with equals,
     * so the winner, and any condition equal to it, is not cancelled.
     */
    private var current: Condition? = null

    private fun cancelOthers() {
        for (condition in conditions) {
            if (condition != current) {
                condition.cancel()
            }
        }
    }

    override fun cancel() {
        for (condition in conditions) {
            condition.cancel()
        }
    }

    override fun onStart(priority: Int) {
        for (condition in conditions) {
            condition.execute(priority) {
                current = condition
                cancelOthers()
                complete()
            }
        }
    }

    /**
     * Example: two conditions printing as A and B render as "A or B".
     */
    override fun toString(): String {
        return conditions.joinToString(separator = " or ") { condition -> "$condition" }
    }
}
