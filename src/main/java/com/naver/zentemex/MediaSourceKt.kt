package com.naver.zentemex

/** Wraps this loader as a media source. */
fun SourceLoaderBase.toSource(): MediaSource = LoaderSource(this)

/**
 * Falls back to a fresh default dimension when none is set; the result is not stored back into
 * extras.
 */
fun MediaSource.getDimension(): MediaDimension =
    (extras["Source.MediaDimension"] as? MediaDimension) ?: MediaDimension()

/**
 * Returns 0 when no position was stored or the stored value is not a Long, so playback starts from
 * the beginning by default.
 */
fun MediaSource.getInitialPosition(): Long =
    (extras["Source.initialPosition"] as? Long) ?: 0L

fun MediaSource.getNextSource(): MediaSource? =
    extras["Source.nextSource"] as? MediaSource

/**
 * Returns 0 when no resolution has been set.
 */
fun MediaSource.getResolution(): Int =
    (extras["Source.Resolution"] as? Int) ?: 0

fun MediaSource.getServiceName(): String? =
    extras["Source.serviceName"] as? String

fun MediaSource.isLive(): Boolean =
    (extras["Source.isLive"] as? Boolean) ?: false

/** Returns a [FilteredMediaSource] that overrides media obtained by source.*/
fun MediaSource.overrideMedia(filter: (media: Media) -> Media): MediaSource =
    FilteredMediaSource(this, filter)

fun MediaSource.setDimension(value: MediaDimension) {
    extras["Source.MediaDimension"] = value
}

fun MediaSource.setInitialPosition(value: Long) {
    extras["Source.initialPosition"] = value
}

/**
 * A null clears the key instead of storing null, so the getter's safe cast yields null for both
 * cases.
 */
fun MediaSource.setNextSource(value: MediaSource?) {
    if (value == null) {
        extras.remove("Source.nextSource")
    } else {
        extras["Source.nextSource"] = value
    }
}

fun MediaSource.setResolution(value: Int) {
    extras["Source.Resolution"] = value
}

/**
 * Like setNextSource, a null removes the entry rather than storing it.
 */
fun MediaSource.setServiceName(value: String?) {
    if (value == null) {
        extras.remove("Source.serviceName")
    } else {
        extras["Source.serviceName"] = value
    }
}

fun MediaSource.setLive(value: Boolean) {
    extras["Source.isLive"] = value
}
