/*
 * Turns a JSON object that maps track names to per-frame boxes into FrameTracks of rectangles
 * scaled by the video size. Each track object holds arrays keyed "0", "1" and so on, each array
 * being [x, y, w, h] in pixels. Frame n is stamped n × (1,000,000 / frameRate) / 1000, so at 30
 * fps frame 3 gets 3 × 33333 / 1000 = 99.
 */
package com.naver.zentemex.multiview

import org.json.JSONObject

internal fun parse(
    json: String,
    width: Int,
    height: Int,
    frameRate: Int = 30
): List<FrameTrack> = try {
    parseInternal(json, width, height, frameRate)
} catch (t: Throwable) {
    emptyList()
}


private fun parseInternal(
    json: String,
    width: Int,
    height: Int,
    frameRate: Int
): List<FrameTrack> {
    var index = 0
    val frameIntervalUs = (1_000_000L / frameRate)
    val tracks = ArrayList<FrameTrack>()
    val jsonObject = JSONObject(json)
    jsonObject.keys().forEach { trackName ->
        tracks += FrameTrack(trackName)
    }
    while (true) {
        val indexKey = index.toString()
        val timestampMs = (index * frameIntervalUs) / 1000L
        var parsedCount = 0
        // Stops at the first track without a frame for this index; the tracks before it keep theirs.
        for (track in tracks) {
            val jsonArray = jsonObject.getJSONObject(track.name).optJSONArray(indexKey) ?: break
            // Dividing by the frame size scales the box, so x = 960 at width 1920 becomes 0.5; the
            // far corner is x + w, y + h.
            val x = jsonArray.getLong(0) / width.toFloat()
            val y = jsonArray.getLong(1) / height.toFloat()
            val w = jsonArray.getLong(2) / width.toFloat()
            val h = jsonArray.getLong(3) / height.toFloat()
            track.add(
                TimedRectF(timestampMs, x, y, x + w, y + h)
            )
            parsedCount++
        }
        // Parsing ends at the first index that is missing from any track.
        if (parsedCount != tracks.size) break
        ++index
    }
    return tracks
}
