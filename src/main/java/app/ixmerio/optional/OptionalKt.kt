package app.ixmerio.optional

import java.util.Optional

/**
 * Optional 이 값을 가지고 있으면 해당 값만 1개의 엘리먼트로 갖는 Sequence 로 변환합니다.
 * Optional 이 값이 존재하지 않으면 빈 Sequence 를 반환합니다.
 */
internal fun <T : Any> Optional<out T>.toSequence(): Sequence<T> {
    // The value is read once, when the sequence is built, not lazily.
    return if (isPresent) sequenceOf(get()) else emptySequence()
}

/**
 * Optional 이 값이 존재하면 해당 값을 반환합니다.
 * Optional 이 값을 갖지 않은 경우, [defaultValue] 를 반환합니다.
 */
internal fun <T : Any> Optional<out T>.getOrDefault(defaultValue: T): T {
    return if (isPresent) get() else defaultValue
}

/**
 * Optional 이 값이 존재하면 해당 값을 반환합니다.
 * Optional 이 값을 갖지 않은 경우, [defaultValue] 를 호출하여 결과를 반환합니다.
 */
internal inline fun <T : Any> Optional<out T>.getOrElseGet(defaultValue: () -> T): T {
    return if (isPresent) get() else defaultValue()
}

/**
 * Optional 이 값이 존재하면 해당 값을 그대로 반환합니다.
 * Optional 이 값을 갖지 않으면 `null` 을 반환합니다.
 */
internal fun <T : Any> Optional<T>.orNull(): T? {
    // This bridges a Java Optional to a Kotlin nullable so callers can use ?. and ?: instead of
    // isPresent checks.
    return orElse(null)
}

/**
 * Optional 이 값이 존재하면 해당 값을 [destination] 에 추가합니다.
 */
internal inline fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    // The same destination is returned so calls can be chained, and nothing is added when the
    // Optional is empty.
    if (isPresent) destination.add(get())
    return destination
}

/**
 * Optional 이 값을 가지고 있으면 해당 값만 1개의 엘리먼트로 갖는 List 로 변환합니다.
 * Optional 이 값이 존재하지 않으면 빈 List 를 반환합니다.
 */
internal fun <T : Any> Optional<out T>.toList(): List<T> {
    return if (isPresent) listOf(get()) else emptyList()
}

/**
 * Optional 이 값을 가지고 있으면 해당 값만 1개의 엘리먼트로 갖는 Set 으로 변환합니다.
 * Optional 이 값이 존재하지 않으면 빈 Set 을 반환합니다.
 */
internal fun <T : Any> Optional<out T>.toSet(): Set<T> {
    return if (isPresent) setOf(get()) else emptySet()
}
