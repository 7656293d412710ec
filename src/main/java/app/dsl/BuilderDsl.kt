@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dsl

import kotlin.contracts.ContractBuilder
import kotlin.contracts.ExperimentalContracts

/**
 * The body is empty, so the builder lambda never runs and calling this has no effect.
 */
@SinceKotlin("1.3")
@kotlin.internal.InlineOnly
@kotlin.internal.ContractsDsl
@ExperimentalContracts
private inline fun build(builder: ContractBuilder.() -> Unit) {
    // Intentionally empty: the builder is never invoked.
}
