package app.dsl

/**
 * The body is empty, so the builder lambda never runs and calling this has no effect.
 */
@SinceKotlin("1.3")
@kotlin.internal.b_2
@kotlin.internal.f_2
@BuilderDsl
private inline fun build(builder: Builder.() -> Unit) {
    // Intentionally empty: the builder is never invoked.
}
