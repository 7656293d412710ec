/*
 * Null-tolerant List helpers that treat a null list like an empty one, or as a no-op for mutation.
 * They cover size, last element, search, filtering, pairwise comparison, index range checks,
 * joining and guarded index updates.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

internal fun List<*>?.sizeAdded(offset: Int = 0): Int {
    // Null or empty gives 0 whatever the offset. A list of 3 with offset 2 gives 5.
    return if(this.isNullOrEmpty()) 0 else this.size + offset
}

internal val <T: Any> List<T>?.last: T? get() {
    return if(this.isNullOrEmpty()) null else this[this.size - 1]
}

internal inline fun <T> List<T>?.find(condition: (T) -> Boolean): T? {
    return if(this.isNullOrEmpty()) null else firstOrNull(condition)
}

internal inline fun <T> List<T>?.filter(condition: (T) -> Boolean): List<T> {
    val filtered = mutableListOf<T>()
    if(this == null) return filtered
    this.forEach { if(condition(it)) filtered.add(it) }
    return filtered
}

fun <T: Any, R: Any> List<T>?.notMatching(rhs: List<R>?, predicate: (Pair<T, R>) -> Boolean): Boolean {
    // A null on either side counts as no mismatch. Different sizes are always a mismatch. Equal
    // sizes mismatch when the predicate is true for any pair at the same index.
    if(this == null || rhs == null) return false
    if(this.size != rhs.size) return true
    return (this zip rhs).any(predicate)
}

internal fun List<*>.isWithout(index: Int): Boolean {
    return index < 0 || index >= this.size
}

/**
 * Unlike isWithout, index == size counts as inside, as an insert position would. For size 3, index
 * 3 is inside here but outside in isWithout.
 */
internal fun List<*>.isPastEndWithout(index: Int): Boolean {
    return index < 0 || index > this.size
}

/**
 * Elements are appended by their string form, with the separator between them and none at the end.
 * So 1, 2, 3 with a comma give 1,2,3.
 */
internal fun <T: Any> List<T>?.join(seperator: String): String {
    if(this.isNullOrEmpty()) { return "" }
    val builder = StringBuilder()
    this.forEachIndexed { index, value ->
        builder.append(value)
        if(index != this.lastIndex) {
            builder.append(seperator)
        }
    }
    return builder.toString()
}

internal fun <T> List<T>?.matchEach(other: List<T>, condition: (T, T) -> Boolean): Boolean {
    // A null receiver or differing sizes give false. Two empty lists give true.
    if(this == null || this.size != other.size) return false
    for(i in 0 until this.size) {
        if(!condition(this[i], other[i])) return false
    }
    return true
}

internal fun <T: Any> List<T>?.getOrNull(index: Int): T? {
    if(this.isNullOrEmpty() || index < 0 || index >= this.size) { return null }
    return this[index]
}

internal fun MutableList<*>?.removeAt(index: Int) {
    // A null list or an out-of-range index is ignored silently, as in setAt below.
    if(this != null && index < this.size && index >= 0) {
        this.removeAt(index)
    }
}

/**
 * 주어진 인덱스에 새로운 값을 설정하는 안전한 메서드.
 *
 * @param index 새 값을 설정할 인덱스
 * @param value 설정할 새 값
 */
internal fun <T: Any> MutableList<T>?.setAt(index: Int, value: T) {
    if(this != null && index < this.size && index >= 0) {
        this[index] = value
    }
}

/**
 * Equals the list size, with 0 for null.
 */
fun countOrDefault(list: List<*>?): Int = list.sizeAdded()
