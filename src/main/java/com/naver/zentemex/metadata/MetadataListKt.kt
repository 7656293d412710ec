/*
 * Replaces every entry sharing the new entry's type, then appends it last.
 */
package com.naver.zentemex.metadata

internal fun MutableList<Metadata>.upsert(metadata: Metadata) {
    removeAll { it.type == metadata.type }
    add(metadata)
}
