/*
 * Groups a list of stream sources into one object that acts as its base source by delegation.
 */
package com.naver.zentemex.player

class ConcatenatedSource(
    baseSource: MediaStreamSource,
    val concatenatedSources: List<MediaStreamSource> = emptyList(),
) : MediaStreamSource by baseSource {
    /**
     * Takes the first entry as the base, so an empty list throws IndexOutOfBoundsException.
     */
    constructor(concatenatedSources: List<MediaStreamSource>) : this(
        baseSource = concatenatedSources[0],
        concatenatedSources = concatenatedSources,
    )
}
