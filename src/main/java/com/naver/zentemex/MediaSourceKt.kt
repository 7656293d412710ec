/*
 * Typed getters and setters over a MediaItem's extras map, each pair sharing one string key; a
 * getter returns its default when the key is missing or holds a value of another type.
 */
package com.naver.zentemex

/** Wraps this loader as a media source. */
fun StateSource.toSource(): MediaItem = LoaderSource(this)

/**
 * An empty MediaDimension() is the default, so callers always get a non-null dimension.
 */
fun MediaItem.getDimension(): MediaDimension =
    (extras["Source.MediaDimension"] as? MediaDimension) ?: MediaDimension()

/**
 * 0 is the default, which loadMedia also treats as "no initial position".
 */
fun MediaItem.getInitialPosition(): Long =
    (extras["Source.initialPosition"] as? Long) ?: 0L

fun MediaItem.getNextSource(): MediaItem? =
    extras["Source.nextSource"] as? MediaItem

fun MediaItem.getResolution(): Int =
    (extras["Source.Resolution"] as? Int) ?: 0

fun MediaItem.getServiceName(): String? =
    extras["Source.serviceName"] as? String

fun MediaItem.isLive(): Boolean =
    (extras["Source.isLive"] as? Boolean) ?: false

/** Returns a [FilteredMediaSource] that overrides media obtained by source.*/
fun MediaItem.overrideMedia(filter: (media: Media) -> Media): MediaItem =
    FilteredMediaSource(this, filter)

fun MediaItem.setDimension(value: MediaDimension) {
    extras["Source.MediaDimension"] = value
}

fun MediaItem.setInitialPosition(value: Long) {
    extras["Source.initialPosition"] = value
}

/**
 * Null removes the key rather than storing null, so getNextSource then returns null.
 */
fun MediaItem.setNextSource(value: MediaItem?) {
    if (value == null) {
        extras.remove("Source.nextSource")
    } else {
        extras["Source.nextSource"] = value
    }
}

fun MediaItem.setResolution(value: Int) {
    extras["Source.Resolution"] = value
}

/**
 * As with setNextSource, null removes the key and getServiceName then returns null.
 */
fun MediaItem.setServiceName(value: String?) {
    if (value == null) {
        extras.remove("Source.serviceName")
    } else {
        extras["Source.serviceName"] = value
    }
}

fun MediaItem.setLive(value: Boolean) {
    extras["Source.isLive"] = value
}
