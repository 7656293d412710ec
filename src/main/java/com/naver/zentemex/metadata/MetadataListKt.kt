package com.naver.zentemex.metadata

/**
 * Keeps at most one entry per type: any existing entries of that type are dropped, then the new
 * one goes last.
 */
internal fun MutableList<Metadata2>.upsert(metadata: Metadata2) {
    removeAll { it.type == metadata.type }
    add(metadata)
}
