/*
 * Reads a play API v3 DASH manifest into an MPD holder and turns it into a playable Media.
 * MPDParser walks the XML once with a pull parser. It takes the video id and expiry from the root
 * element's attributes and the text of the first nvod title. The whole text is kept, so MPDUtil
 * can embed it in a base64 data URI and the stream's address is the manifest itself.
 */
package com.naver.zentemex.api.playinfo.dash

import android.net.Uri
import android.util.Base64
import android.util.Xml
import com.naver.zentemex.Media
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.SourceType
import com.naver.zentemex.api.playinfo.VodName
import com.naver.zentemex.player.quality.VideoTrack
import io.reactivex.Single
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * A Play API v3 answer: a DASH manifest with the service's `nvod:` extensions. [text] is the whole
 * manifest as received.
 */
class MPD(
    val baseUrl: String,
    val text: String,
    val videoId: String?,
    val title: String?,
    val expireTime: String?
)

/** A DASH descriptor element (Role, EssentialProperty, ...). */
open class Descriptor(val schemeIdUri: String, val value: String? = null, val id: String? = null)

/** The loudness normalization a Role carries. */
class LoudnessNormalize(val mode: String?, val targetLoudness: Float?, val metadata: String?)

/**
 * The parser holds no state between calls, so one instance can parse many manifests in turn.
 */
class MPDParser {
    /** Reads the manifest's root attributes and its `nvod:Title`; fails on text that is not an MPD. */
    fun parse(baseUrl: String, text: String): MPD {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(text))
        var videoId: String? = null
        var expireTime: String? = null
        var title: String? = null
        var root = false
        // Events other than start tags are skipped. The loop runs to END_DOCUMENT, so every
        // element is visited.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if (!root) {
                // The first start tag must be MPD. Anything else, such as an HTML error page
                // starting with html, fails at once.
                if (parser.name != "MPD") throw IllegalArgumentException("Not an MPD: ${parser.name}")
                root = true
                // Attributes are read with no namespace, and a missing attribute gives null.
                videoId = parser.getAttributeValue(null, NVODConstants.VIDEO_ID)
                expireTime = parser.getAttributeValue(null, NVODConstants.EXPIRE_TIME)
            } else if (parser.name == NVODConstants.TITLE && title == null) {
                // nextText moves the parser to the title's end tag before the loop continues.
                title = parser.nextText()
            }
        }
        // Text with no start tag at all reaches this point with root still false.
        if (!root) throw IllegalArgumentException("Empty MPD")
        return MPD(baseUrl, text, videoId, title, expireTime)
    }
}

object MPDUtil {
    /**
     * The media of [mpd]: one DASH stream whose manifest is the MPD text itself, given as a data URI.
     */
    @JvmStatic
    fun loadMedia(mpd: MPD, apiStage: MediaApi.Stage, region: String?): Single<Media> = Single.fromCallable {
        // Kotlin's toByteArray encodes the text as UTF-8. NO_WRAP keeps the base64 free of line
        // breaks, so the URI stays one line.
        val uri = Uri.parse("data:application/dash+xml;base64," + Base64.encodeToString(mpd.text.toByteArray(), Base64.NO_WRAP))
        val stream = MediaStream(uri, VideoTrack("0", adaptive = true), protocol = SourceType.DASH)
        // The stream set is keyed "0_" plus the DASH source type. The stage and region go into the
        // media's API, and the meta carries the MPD's id and title under the PLAY_API3 service
        // name. Failures inside fromCallable reach subscribers as errors.
        Media(
            listOf(MediaStreamSet(listOf(stream), "0_${SourceType.DASH}")),
            mediaApi = MediaApi(region = region, stage = apiStage),
            mediaMeta = MediaMeta(id = mpd.videoId, title = mpd.title, serviceName = VodName.PLAY_API3)
        )
    }
}
