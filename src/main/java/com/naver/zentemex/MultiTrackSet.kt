/*
 * Pairs a media URL template with its tracks; hasTracks is false when empty.
 */
package com.naver.zentemex

data class MultiTrackSet(val mediaUrlTemplate: String, val multiTracks: List<MultiTrack>) {

    fun hasTracks() = multiTracks.isNotEmpty()
}
