// Stands in for com.google.android.exoplayer2.metadata.NmssTrack of the maker's ExoPlayer fork (not
// served; stock ExoPlayer 2.19.1 has no such entry): the multiview metadata of one video frame, the
// camera track [trackId] shown at [presentationTimeUs]. Stock extractors never produce it, so
// multiview frame tracking stays idle.
package com.google.android.exoplayer2.metadata

import android.os.Parcel

class NmssTrack(val trackId: String, val presentationTimeUs: Long) : Metadata.Entry {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackId)
        dest.writeLong(presentationTimeUs)
    }
}
