/*
 * Trims from the front after add and addAll, so with maxSize 3, adding 1, 2, 3 and 4 leaves 2, 3,
 * 4; add always returns true.
 */
package collection

/** A list that keeps at most [maxSize] items: adding beyond that drops the oldest ones first. */
class BoundedList<T>(private val maxSize: Int = Int.MAX_VALUE) : ArrayList<T>() {

    override fun add(element: T): Boolean {
        super.add(element)
        trim()
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val changed = super.addAll(elements)
        trim()
        return changed
    }

    private fun trim() {
        if (size > maxSize) {
            removeRange(0, size - maxSize)
        }
    }
}
