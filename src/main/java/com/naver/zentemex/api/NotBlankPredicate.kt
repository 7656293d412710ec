/*
 * Predicate that keeps strings with at least one non-whitespace character.
 */
package com.naver.zentemex.api

internal object NotBlankPredicate : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.isNotBlank()
    }
}
