/*
 * Turns the track groups of an ExoPlayer Tracks snapshot into video, audio and text lists for a
 * UI, and turns choices from those lists back into TrackSelectionOverride parameters on a
 * DefaultTrackSelector. prepare must run first: it stores the selector and snapshot, rebuilds the
 * lists, puts an adaptive entry first for a type that has several tracks, and reports the lists
 * through onTrackReady. Before prepare, changeVideoTrack and changeAudioTrack only record the
 * request, and rebaseTracks replays it later. Each applied choice is written to selectedIds as a
 * unique id string, and the next prepare reads it back to mark which entry is selected.
 */
package com.naver.zentemex.player.trackselection

import com.naver.zentemex.player.quality.logTracks
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.exocompat.mapTrackTypeIndex
import com.naver.zentemex.player.exocompat.reverseTrackTypeIndex
import com.naver.zentemex.player.quality.AudioQuality as AudioTrack
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.quality.TextQuality
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.player.quality.VideoTrack
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor values seed the pending requests that rebaseTracks replays once the helper is
 * prepared; dolbyVisionEnabled is read only by preferVideoMimeType when the adaptive video entry
 * is chosen.
 */
class TrackChangeHelper(
    private var requestedVideoTrack: VideoTrack? = null,
    private var requestedAudioTrack: AudioTrack? = null,
    private var trackSelector: DefaultTrackSelector? = null,
    private val dolbyVisionEnabled: Boolean = false
) {
    companion object {
        private const val TAG = "TrackChangeHelper"
        /**
         * Finds a run of digits, a slash and more digits anywhere in an id; for example, it
         * matches inside "a 3/4 b" but not in "main". buildTracks uses it for audio formats that
         * carry no language, codecs or mime type.
         */
        private val fractionPattern = Regex("\\d+/\\d+")
    }

    /**
     * Set by prepare and cleared by release; while false, changeVideoTrack and changeAudioTrack
     * store the request and return true without touching the selector.
     */
    private var prepared: Boolean = false

    // Selected unique id per track type (0: video, 1: audio, 2: text)
    val selectedIds: MutableMap<Int, String> = mutableMapOf(
        0 to "none",
        1 to "none",
        2 to "none"
    )

    /**
     * Snapshot given to prepare; applyTrack and isValidUniqueId index its groups by the group
     * index stored in each unique id, so a stored id is checked against the current snapshot.
     */
    private var exoTracks: Tracks? = null

    /**
     * A var because refreshTrackList swaps in a new list; the copy-on-write list lets readers
     * iterate while prepare or release clears it.
     */
    private var videoTracks: MutableList<VideoTrack> = CopyOnWriteArrayList()
    private var audioTracks: MutableList<AudioTrack> = CopyOnWriteArrayList()
    private val textTracks: MutableList<TextQuality> = CopyOnWriteArrayList()

    /**
     * Last video track passed to changeVideoTrack while prepared; rebaseTracks replays the request
     * only when it differs from this one by equals.
     */
    private var lastVideoTrack: VideoTrack? = null
    private var lastAudioTrack: AudioTrack? = null

    /**
     * Both flags are read only in buildTracks, so a change takes effect at the next prepare.
     */
    var cea608Enabled = false
    var audioFilterEnabled = false

    private fun createSelectionOverrideForTracks(qualities: List<QualityCatalog>): TrackSelectionOverride? {
        if (qualities.isEmpty()) {
            return null
        }
        val exoTracks = exoTracks ?: return null
        val groupIndex = qualities.first().groupIndex
        val trackIndices = qualities.filter {
            // Indices -1 and -2 point to no concrete track
            it.trackIndex != -1 &&
                it.trackIndex != -2
        }.map { it.trackIndex }
        return if (trackIndices.isEmpty()) {
            null
        } else TrackSelectionOverride(
            exoTracks.groups[groupIndex].mediaTrackGroup,
            trackIndices
        )
    }

    /**
     * Builds an override for one concrete track of the group named by the id. It returns null for
     * index -1 (the adaptive entry), for -2, or before prepare; a null makes
     * applySelectionOverride only clear the overrides of that type, which leaves the choice to the
     * selector.
     */
    private fun createSelectionOverride(quality: QualityCatalog): TrackSelectionOverride? {
        val exoTracks = exoTracks ?: return null
        val groupIndex = quality.groupIndex
        val trackIndex = quality.trackIndex
        return if (trackIndex == -1 ||
            trackIndex == -2
        ) {
            // Indices -1 and -2 point to no concrete track
            null
        } else TrackSelectionOverride(
            exoTracks.groups[groupIndex].mediaTrackGroup,
            trackIndex
        )
    }

    /**
     * Edits a builder taken from the selector's current parameters: it drops every override of
     * this type, adds the new one if present, and pushes the result back. Clearing first matters:
     * switching to the adaptive entry, whose override is null, removes the fixed track that was
     * pinned before.
     */
    private fun applySelectionOverride(
        trackType: Int,
        selectionOverride: TrackSelectionOverride?,
        builder: DefaultTrackSelector.Parameters.Builder
    ) {
        val parameters = trackSelector ?: return
        builder.clearOverridesOfType(
            trackType.reverseTrackTypeIndex()
        )
        if (selectionOverride != null) {
            builder.addOverride(selectionOverride)
        }
        parameters.setParameters(builder)
    }

    /**
     * Formats without a language get "und", so entries built through this method carry a language
     * string.
     */
    private fun getLanguage(format: Format): String {
        return format.language ?: "und"
    }

    /**
     * The lists are cleared and rebuilt before prepared is set, and onTrackReady receives the
     * rebuilt lists. selectedIds is not reset here, so a choice made before a new snapshot still
     * marks the matching entry as selected.
     */
    fun prepare(
        trackSelector: DefaultTrackSelector,
        exoTracks: Tracks,
        onTrackReady: ((TrackBundle) -> Unit)? = null
    ) {
        clearTracks()
        this.trackSelector = trackSelector
        this.exoTracks = exoTracks
        buildTracks(exoTracks)

        logTracks(videoTracks, TAG, indent = " ", key = "VideoTracks")
        logTracks(audioTracks, TAG, indent = " ", key = "AudioTracks")
        logTracks(textTracks, TAG, indent = " ", key = "TextTracks")

        this.prepared = true

        onTrackReady?.let {
            TrackBundle(videoTracks, audioTracks, textTracks).let(onTrackReady)
        }
    }

    /**
     * Replays requests that were recorded before prepare or passed to the constructor. Video is
     * replayed only when its width and height are not 0; the adaptive entry has -1 for both, so it
     * passes. Audio is replayed only for a non-adaptive track.
     */
    fun rebaseTracks() {
        Logger2.e(TAG, "rebaseTracks: lastVideoInfo=$lastVideoTrack, requestedVideoInfo=$requestedVideoTrack")
        if (requestedVideoTrack != null &&
            lastVideoTrack != requestedVideoTrack &&
            requestedVideoTrack?.width != 0 &&
            requestedVideoTrack?.height != 0
        ) {
            changeVideoTrack(requestedVideoTrack!!)
        }

        if (requestedAudioTrack != null && lastAudioTrack != requestedAudioTrack) {
            Logger2.e(TAG, "rebaseTracks: lastAudioTrackInfo=$lastAudioTrack, requestedAudioTrack=$requestedAudioTrack")
            if (requestedAudioTrack!!.isAdaptive.not()) {
                changeAudioTrack(requestedAudioTrack!!)
            }
        }
    }

    /**
     * Resets everything prepare set, plus the pending and last requests; selectedIds and the two
     * filter flags keep their values.
     */
    fun release() {
        clearTracks()
        prepared = false
        trackSelector = null
        exoTracks = null
        lastVideoTrack = null
        requestedVideoTrack = null
        lastAudioTrack = null
        requestedAudioTrack = null
    }

    /**
     * Checks only that the id's group index exists in the current snapshot. The track index is not
     * checked here; createSelectionOverride deals with -1 and -2 later.
     */
    private fun isValidUniqueId(uniqueId: QualityCatalog?): Boolean {
        if (uniqueId == null) {
            Logger2.w(TAG, "validateUniqueId: uniqueId is null")
            return false
        }
        val exoTracks = this.exoTracks
        if (exoTracks == null) {
            Logger2.w(TAG, "validateUniqueId: exoTracks is null")
            return false
        }
        if (exoTracks.groups.getOrNull(uniqueId.groupIndex) == null) {
            Logger2.w(TAG, "validateUniqueId: no matched group index")
            return false
        }
        return true
    }

    /**
     * Returns 2 (selected) when this track's id equals the stored selection, or when nothing is
     * stored yet and the incoming flag is 1; otherwise the flag passes through. For example, with
     * selectedId "none", a flag of 2 stays 2 and a flag of 0 stays 0.
     */
    private fun resolveSelectionFlags(trackId: String, selectedId: String, flag: Int): Int {
        return if (trackId == selectedId ||
            (selectedId == "none" && flag == 1)
        ) {
            2
        } else {
            flag
        }
    }

    /**
     * True when the list for this type already holds an adaptive entry; createAdaptiveTrack checks
     * it so that repeated calls add no second one.
     */
    private fun isSelectedTrack(trackType: Int): Boolean {
        return tracksOfType(trackType).find { it.isAdaptive } != null
    }

    /**
     * Builds the automatic entry for a type, with track index -1 so that choosing it yields no
     * override. It is marked 2 when no id is stored yet or when the stored id is its own, else 0;
     * on a first prepare selectedIds holds "none", so auto starts selected. Mime type and codecs
     * come from the prototype track; text and other types get null.
     */
    private fun createAdaptiveTrack(
        trackType: Int,
        groupIndex: Int,
        prototype: Quality,
        selectedId: String
    ): Quality? {
        if (isSelectedTrack(trackType)) {
            return null
        }
        val uniqueId = QualityCatalog(groupIndex, -1, "adaptive", trackType).toString()
        val selectionFlags = if (selectedId == "none" ||
            selectedId == uniqueId
        ) {
            2
        } else {
            0
        }
        return when (trackType) {
            0 -> VideoTrack(
                id = uniqueId,
                bitrate = 0,
                width = -1,
                height = -1,
                frameRate = 0.0f,
                selectionState = selectionFlags,
                adaptive = true,
                mimeType = prototype.mimeType,
                codecs = prototype.codecs
            )
            1 -> AudioTrack(
                id = uniqueId,
                bitrate = 0,
                language = null,
                channelCount = 0,
                selectionFlag = selectionFlags,
                isAdaptive = true,
                mimeType = prototype.mimeType
            )
            else -> null
        }
    }

    private fun addAdaptiveTracks() {
        // Selection Option 추가한다. (Auto)
        if (videoTracks.size > 1) {
            // An adaptive entry is added only when there are at least two tracks to choose from;
            // its id carries the first track's group index, and its mime type comes from that
            // track.
            val prototype = videoTracks.first()
            (createAdaptiveTrack(
                0,
                QualityCatalog.fromUniqueId(prototype.id).groupIndex,
                prototype,
                selectedIds[0] ?: "none"
            ) as? VideoTrack)?.apply {
                // The demotion must run before the insert: refreshTrackList turns every state 2
                // into 1 when the auto entry is selected, and inserting first would demote the
                // auto entry too. Index 0 puts auto at the top of the list.
                refreshTrackList(0, selectionState)
                videoTracks.add(0, this)
            }
        }
        if (audioTracks.size > 1) {
            val prototype = audioTracks.first()
            (createAdaptiveTrack(
                1,
                QualityCatalog.fromUniqueId(prototype.id).groupIndex,
                prototype,
                selectedIds[1] ?: "none"
            ) as? AudioTrack)?.apply {
                refreshTrackList(1, selectionState)
                audioTracks.add(0, this)
            }
        }
    }

    /**
     * Walks every group of the snapshot and skips the unsupported groups whole. Each kept track
     * gets a unique id from QualityCatalog, built from its group index, track index, format id and
     * local type, and takes its selection state from resolveSelectionFlags. Types other than 0, 1
     * and 2 add nothing. Adaptive entries are added last, once all concrete tracks are known.
     */
    private fun buildTracks(exoTracks: Tracks) {
        for ((groupIndex, trackGroup) in exoTracks.groups.withIndex()) {
            val trackType = mapTrackTypeIndex(trackGroup.type)
            if (trackGroup.isSupported) {
                for (trackIndex in 0 until trackGroup.length) {
                    val trackSelected = trackGroup.isTrackSupported(trackIndex)
                    val selectionFlag = trackGroup.isTrackSelected(trackIndex)
                    val format = trackGroup.getTrackFormat(trackIndex)
                    // Tracks that trackGroup.isTrackSupported reports as not selectable on this device are logged
                    // and left out of every list.
                    if (!trackSelected) {
                        Logger2.e(
                            TAG,
                            "buildTracks: format is not supported for this device. Format bitrate = " +
                                "${format.bitrate} id = ${format.id}"
                        )
                        continue
                    }
                    val uniqueId = QualityCatalog(groupIndex, trackIndex, format.id, trackType).toString()
                    val trackId = uniqueId
                    // A type with no stored entry reads as "none".
                    val selectedId = selectedIds[trackType] ?: "none"
                    val selection = resolveSelectionFlags(
                        trackId,
                        selectedId,
                        if (selectionFlag) 2 else 0
                    )
                    when (trackType) {
                        0 -> {
                            // Bit 0x4000 of format.roleFlags marks a track that is left out of the video
                            // list, even when the device supports it.
                            val isScatteredVideo = (format.roleFlags and 0x4000) == 0x4000
                            // Tracks without bitrate, width and height are skipped
                            val isDummyVideoTrack = format.bitrate == -1 &&
                                format.width == -1 && format.height == -1
                            if (isScatteredVideo.not() && !isDummyVideoTrack) {
                                videoTracks.add(
                                    VideoTrack(
                                        id = trackId,
                                        bitrate = format.bitrate,
                                        width = format.width,
                                        height = format.height,
                                        frameRate = format.frameRate,
                                        selectionState = selection,
                                        adaptive = false,
                                        mimeType = format.sampleMimeType,
                                        codecs = format.codecs,
                                        containerMimeType = format.containerMimeType
                                    )
                                )
                            }
                        }
                        1 -> {
                            if (format.language == null && format.codecs == null && format.sampleMimeType == null) {
                                // Without language, codecs and mime type a track is kept only when
                                // filtering is enabled and its id matches the fraction pattern
                                if (audioFilterEnabled) {
                                    val id = format.id
                                    if (id != null && fractionPattern.containsMatchIn(id)) {
                                        // Here the third argument is format.id, where the other
                                        // branch passes the language from getLanguage.
                                        audioTracks.add(
                                            AudioTrack(
                                                trackId,
                                                format.bitrate,
                                                format.id,
                                                format.label,
                                                format.channelCount,
                                                selection,
                                                false,
                                                format.sampleMimeType,
                                                format.codecs,
                                                format.sampleRate,
                                                format.containerMimeType
                                            )
                                        )
                                    }
                                }
                            } else {
                                audioTracks.add(
                                    AudioTrack(
                                        trackId,
                                        format.bitrate,
                                        getLanguage(format),
                                        format.label,
                                        format.channelCount,
                                        selection,
                                        false,
                                        format.sampleMimeType,
                                        format.codecs,
                                        format.sampleRate,
                                        format.containerMimeType
                                    )
                                )
                            }
                        }
                        2 -> {
                            // CEA-608 captions are listed only when cea608Enabled is set, and they
                            // use format.id as the display name; other text tracks use the label
                            // and the container mime type.
                            if ("application/cea-608" == format.sampleMimeType) {
                                if (cea608Enabled) {
                                    textTracks.add(
                                        TextQuality(
                                            id = trackId,
                                            displayName = format.id,
                                            language = format.language,
                                            selectionFlag = selection
                                        )
                                    )
                                }
                            } else {
                                textTracks.add(
                                    TextQuality(
                                        id = trackId,
                                        displayName = format.label,
                                        language = getLanguage(format),
                                        selectionFlag = selection,
                                        mimeType = format.containerMimeType
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        addAdaptiveTracks()
    }

    /**
     * Before prepare it stores the request and returns true at once. Once prepared, it records the
     * request and the last track, then applies the list entry whose id matches through
     * NameMatchPredicate. If none matches, it applies the first entry in the order set by the two
     * comparators built from the requested track; the list is non-empty here, so first() has an
     * element.
     */
    fun changeAudioTrack(audioTrack: AudioTrack): Boolean {
        return when {
            !prepared -> {
                Logger2.e(TAG, "changeAudioTrack: not prepared")
                requestedAudioTrack = audioTrack
                true
            }
            audioTracks.isEmpty() -> {
                Logger2.e(TAG, "changeAudioTrack: audioTracks is empty")
                false
            }
            else -> {
                // save requestedAudioInfo, audioInfo
                requestedAudioTrack = audioTrack
                lastAudioTrack = audioTrack

                val qualities = findTrack(audioTracks, audioTrack.id)
                if (qualities != null) {
                    applyTrack(1, qualities.id)
                } else {
                    val orderedAudios = audioTracks.asSequence()
                        .sortedWith(BitrateProximityComparator(DescendingScoreComparator(audioTrack), audioTrack))
                    applyTrack(1, orderedAudios.first().id)
                }
            }
        }
    }

    /**
     * Same flow as changeAudioTrack, but for video and with the group-based comparators as the
     * fallback; firstOrNull gives false when no entry comes out.
     */
    fun changeVideoTrack(videoTrack: VideoTrack): Boolean {
        return when {
            !prepared -> {
                Logger2.e(TAG, "changeVideoTrack: not prepared")
                requestedVideoTrack = videoTrack
                true
            }
            videoTracks.isEmpty() -> {
                Logger2.e(TAG, "changeVideoTrack: videoTracks is empty")
                false
            }
            else -> {
                Logger2.e(TAG, "changeVideoTrack: videoTracks $videoTrack")
                // save requestedVideoInfo, videoInfo
                requestedVideoTrack = videoTrack
                lastVideoTrack = videoTrack

                val qualities = findTrack(videoTracks, videoTrack.id)
                if (qualities != null) {
                    applyTrack(0, qualities.id)
                } else {
                    val orderedVideos = videoTracks.asSequence()
                        .sortedWith(GroupProximityComparator(DescendingGroupScoreComparator(videoTrack), videoTrack))
                        .firstOrNull()
                    orderedVideos?.run {
                        applyTrack(0, id)
                    } ?: false
                }
            }
        }
    }

    /**
     * Parses the id, checks that its group exists, records the id in selectedIds, then rebuilds
     * the selector parameters from the current ones with the new override. For the adaptive id the
     * override is null, so the overrides of that type are only cleared. It returns false with no
     * side effects when the selector is missing or the group index is out of range.
     */
    private fun applyTrack(trackType: Int, uniqueId: String): Boolean {
        Logger2.e(TAG, "changeTrack: uniqueId = $uniqueId")
        val parameters = trackSelector
        if (parameters == null) {
            Logger2.e(TAG, "changeTrack: arguments are invalid (trackSelector = $trackSelector")
            return false
        }
        val trackUniqueId = QualityCatalog.fromUniqueId(uniqueId)
        if (!isValidUniqueId(trackUniqueId)) {
            return false
        }
        // Stored before applying, so the next prepare marks this entry as selected.
        selectedIds[trackType] = uniqueId
        val selectionOverride = createSelectionOverride(trackUniqueId)
        val builder = parameters.parameters.buildUpon()
        applySelectionOverride(trackType, selectionOverride, builder)
        return true
    }

    /**
     * A null id matches the first entry, so changeTextTrack(null) selects the first listed text
     * track; an empty list gives null.
     */
    private fun findTrack(qualities: List<Quality>, uniqueId: String?): Quality? {
        val predicate: (Quality) -> Boolean = if (uniqueId == null) {
            { true }
        } else {
            NameMatchPredicate(uniqueId)
        }
        return qualities.firstOrNull(predicate)
    }

    private fun clearTracks() {
        videoTracks.clear()
        audioTracks.clear()
        textTracks.clear()
    }

    /**
     * Picks the mime type to prefer. For the adaptive entry that is "video/dolby-vision" when
     * dolbyVisionEnabled is set, else null, which clears the preference; for a fixed track it is
     * the track's own sample mime type. Overrides set by applyTrack are not touched here.
     */
    fun preferVideoMimeType(videoTrack: VideoTrack, fromUser: Boolean) {
        val mimeType = if (videoTrack.isAdaptive) {
            if (dolbyVisionEnabled) {
                "video/dolby-vision"
            } else null
        } else {
            videoTrack.mimeType
        }
        Logger2.e(TAG, "preferVideoMimeType: sampleMimeType=$mimeType")
        applyPreferredMimeType(mimeType, fromUser)
    }

    /**
     * Writes only the preferred video mime type into the selector parameters. With fromUser, the
     * adaptive entry's id becomes the stored video selection, so the next prepare marks auto as
     * selected; nothing happens without a selector, and the id is not stored without an adaptive
     * entry.
     */
    private fun applyPreferredMimeType(sampleMimeType: String?, fromUser: Boolean = false) {
        val parameters = trackSelector ?: return
        parameters.setParameters(
            parameters.buildUponParameters().setPreferredVideoMimeType(sampleMimeType).build()
        )
        if (fromUser) {
            videoTracks.find { it.isAdaptive }?.apply {
                selectedIds[0] = this.id
            }
        }
    }

    /**
     * Only a role of 2 (the new auto entry is selected) has an effect: every entry with state 2 in
     * that type's list becomes 1, and the others keep their state. The list is rebuilt through
     * toBuilder and replaced, so references to the old list keep the old states.
     */
    private fun refreshTrackList(trackType: Int, role: Int) {
        if (role != 2) {
            return
        }
        if (trackType == 0) {
            videoTracks = videoTracks.map {
                it.toBuilder()
                    .setSelectionState(if (it.selectionState == 2) 1 else it.selectionState)
                    .build() as VideoTrack
            }.let(::CopyOnWriteArrayList)
        } else if (trackType == 1) {
            audioTracks = audioTracks.map {
                it.toBuilder()
                    .setSelectionState(if (it.selectionState == 2) 1 else it.selectionState)
                    .build() as AudioTrack
            }.let(::CopyOnWriteArrayList)
        }
    }

    /**
     * Unknown types yield an empty list, so selectTrack then finds nothing and returns false.
     */
    private fun tracksOfType(trackType: Int): List<Quality> {
        return when (trackType) {
            0 -> videoTracks
            1 -> audioTracks
            2 -> textTracks
            else -> listOf()
        }
    }

    fun changeTextTrack(uniqueId: String?): Boolean {
        return selectTrack(2, uniqueId)
    }

    /**
     * Returns false when the selector is missing, when no entry matches the id, or when applyTrack
     * rejects the id.
     */
    private fun selectTrack(trackType: Int, uniqueId: String?): Boolean {
        return when {
            trackSelector == null -> {
                Logger2.e(TAG, "changeTrack: trackSelector = $trackSelector")
                false
            }
            else -> tracksOfType(trackType).run {
                findTrack(this, uniqueId)?.let {
                    applyTrack(trackType, it.id)
                }
            } ?: false
        }
    }
}
