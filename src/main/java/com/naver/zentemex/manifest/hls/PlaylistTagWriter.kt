/*
 * Builds an HLS master playlist from a flat list of media playlists, appending to a StringBuilder
 * supplied by the caller. Playlists are split by media type, and audio and subtitle playlists are
 * further grouped by group id, with each group written as a run of #EXT-X-MEDIA tags. Those groups
 * are summarised into HlsVariant records and crossed into audio/text combinations. Each
 * combination then yields one block of #EXT-X-STREAM-INF entries covering every video playlist,
 * with the group's audio bitrate and codecs folded in. I-frame playlists follow, and audio-only
 * content gets stream entries pointing at its own groups.
 */
package com.naver.zentemex.manifest.hls

import java.util.Locale

object PlaylistTagWriter {

    /**
     * Group ids used by groupIdOf when a playlist's groupId is null or empty, chosen by media
     * type, so all such playlists of one type share a group.
     */
    const val DEFAULT_AUDIO_GROUP = "default-audio-group"
    const val DEFAULT_TEXT_GROUP = "default-text-group"
    const val DEFAULT_UNEXPECTED_GROUP = "default-unexpected-group"

    /**
     * Appends to the given builder and returns that same builder; an empty contents list writes
     * nothing.
     */
    fun writeMasterPlaylist(
        builder: StringBuilder,
        defaultAudioLanguage: String?,
        defaultTextLanguage: String?,
        uriPrefix: String,
        contents: List<HlsMediaPlaylist>
    ): StringBuilder {
        return this.appendMasterPlaylist(
            builder,
            defaultAudioLanguage,
            defaultTextLanguage,
            uriPrefix,
            contents
        )
    }

    private fun appendMasterPlaylist(
        builder: StringBuilder,
        defaultAudioLanguage: String?,
        defaultTextLanguage: String?,
        uriPrefix: String,
        contents: List<HlsMediaPlaylist>
    ): StringBuilder {
        // LinkedHashMap here, and groupBy below, keep keys in first-seen order of contents, which
        // fixes the order of groups in the output.
        val mediaTypeGroupMap = contents
            .groupByTo(LinkedHashMap()) { it.mediaType }

        val audioGroup = mediaTypeGroupMap[MediaType.AUDIO]?.groupBy { this.groupIdOf(it) }
        val textGroup = mediaTypeGroupMap[MediaType.SUBTITLE]?.groupBy { this.groupIdOf(it) }
        val videoGroup = mediaTypeGroupMap[MediaType.VIDEO]
        val iframeGroup = mediaTypeGroupMap[MediaType.VIDEO_IFRAME_ONLY]

        // #EXT-X-MEDIA
        if (!audioGroup.isNullOrEmpty()) {
            // Each section is preceded by an appendLine call, separating it from whatever the
            // builder already holds.
            builder.appendLine().appendMediaGroups(
                groupMap = audioGroup,
                defaultLanguage = defaultAudioLanguage,
                uriPrefix = uriPrefix
            )
        }
        if (!textGroup.isNullOrEmpty()) {
            builder.appendLine().appendMediaGroups(
                groupMap = textGroup,
                defaultLanguage = defaultTextLanguage,
                uriPrefix = uriPrefix
            )
        }

        // #EXT-X-STREAM-INF
        val groupInfos = this.combineStreamInfos(audioGroup, textGroup)
        // groupInfos has one entry per audio group, per text group, or per audio-text pair. For
        // example, 2 audio and 3 text groups give 6 entries, so every video playlist is written in
        // 6 blocks.
        if (!videoGroup.isNullOrEmpty()) {
            if (groupInfos.isEmpty()) {
                builder.appendLine()
                // With no audio or subtitle groups, a single block is written using a fresh
                // HlsVariant instead of any group summary.
                videoGroup.forEach { builder.appendStreamInf(it, HlsVariant(), uriPrefix) }
            } else {
                for (groupInfo in groupInfos) {
                    builder.appendLine()
                    videoGroup.forEach { builder.appendStreamInf(it, groupInfo, uriPrefix) }
                }
            }
        }
        // I-frame entries are written once, not once per combination, and always with a fresh
        // HlsVariant.
        if (!iframeGroup.isNullOrEmpty()) {
            builder.appendLine()
            iframeGroup.forEach { builder.appendStreamInf(it, HlsVariant(), uriPrefix) }
        }
        // Audio-only case: with no video and no subtitles, each audio playlist gets its own stream
        // entry naming its group. If subtitles exist, this block is skipped.
        if (!audioGroup.isNullOrEmpty() && videoGroup.isNullOrEmpty() && textGroup.isNullOrEmpty()) {
            for ((audioGroupId, audioMedias) in audioGroup) {
                val groupInfo = HlsVariant(audioGroupId = audioGroupId)
                audioMedias.forEach { builder.appendStreamInf(it, groupInfo, uriPrefix) }
            }
        }

        return builder
    }

    /**
     * Summarises each audio group into one HlsVariant holding its distinct codecs and the highest
     * peak and average bitrates among its members. A null map yields an empty list.
     */
    private fun groupStreamInfos(
        audioGroup: Map<String, List<HlsMediaPlaylist>>?
    ): List<HlsVariant> {
        if (null == audioGroup) return emptyList()
        val audioGroupInfos = ArrayList<HlsVariant>(audioGroup.size)
        for ((groupId, group) in audioGroup) {
            audioGroupInfos.add(
                HlsVariant(
                    audioCodecs = collectCodecs(group),
                    audioGroupId = groupId,
                    maxAudioBitrate = maxBandwidth(group),
                    avgAudioBitrate = maxAverageBandwidth(group)
                )
            )
        }
        return audioGroupInfos
    }

    private fun StringBuilder.appendMediaTag(
        variant: HlsMediaPlaylist,
        groupId: String,
        default: Boolean,
        autoSelect: Boolean,
        uriPrefix: String = ""
    ) {
        val tag = TagWriter("#EXT-X-MEDIA", this)
        // Only AUDIO and SUBTITLE get a TYPE, and the subtitle media type maps to the plural
        // SUBTITLES.
        when (variant.mediaType) {
            MediaType.AUDIO -> tag.attribute("TYPE=AUDIO")
            MediaType.SUBTITLE -> tag.attribute("TYPE=SUBTITLES")
            else -> {
                // Other media types get no TYPE attribute.
            }
        }
        tag.attribute("URI=\"$uriPrefix${variant.fileName}\"")
        tag.attribute("GROUP-ID=\"$groupId\"")

        // Null or empty language and name are left out rather than written as empty quotes.
        variant.language?.takeIf { it.isNotEmpty() }?.let { tag.attribute("LANGUAGE=\"$it\"") }
        variant.name?.takeIf { it.isNotEmpty() }?.let { tag.attribute("NAME=\"$it\"") }

        if (default) tag.attribute("DEFAULT=YES")
        if (autoSelect) tag.attribute("AUTOSELECT=YES")

        when {
            // Branches are checked in order, so the two mimeType cases take precedence over the
            // plain channel count. Non-audio media get no CHANNELS at all.
            variant.mediaType == MediaType.AUDIO && variant.track.mimeType == "audio/eac3-joc" -> {
                tag.attribute("CHANNELS=\"${variant.jocChannels}/JOC\"")
            }
            variant.mediaType == MediaType.AUDIO && variant.track.mimeType == "audio/ac4" -> {
                tag.attribute("CHANNELS=\"${variant.channelCount}/IMSA\"")
            }
            variant.mediaType == MediaType.AUDIO -> {
                tag.attribute("CHANNELS=\"${variant.channelCount}\"")
            }
        }

        appendLine()
    }

    private fun StringBuilder.appendMediaGroups(
        groupMap: Map<String, List<HlsMediaPlaylist>>,
        defaultLanguage: String? = null,
        uriPrefix: String
    ) {
        for ((groupId, group) in groupMap) {
            // NOTE:
            //   Within a group, the first entry of each language is marked "AUTOSELECT".
            val uniquedLanguages = mutableSetOf<String>()
            for (variant in group) {
                val lang = variant.language
                // A null language never auto-selects; an empty one can, because only null is
                // excluded here.
                val autoSelect = lang != null && uniquedLanguages.none { it == lang }
                // For languages en, en, ko with defaultLanguage ko: the first en is AUTOSELECT
                // only, the second en gets neither flag, and ko gets both. An empty language is
                // never DEFAULT.
                val default = autoSelect && !lang.isNullOrEmpty() && lang == defaultLanguage
                if (autoSelect && lang != null) {
                    uniquedLanguages.add(lang)
                }
                appendMediaTag(variant, groupId, default, autoSelect, uriPrefix)
            }
        }
    }

    private fun StringBuilder.appendStreamInf(
        variant: HlsMediaPlaylist,
        streamInfo: HlsVariant,
        uriPrefix: String
    ) {
        // Subtitles and any other media type produce no stream entry and return early.
        val tag = when (variant.mediaType) {
            MediaType.VIDEO, MediaType.AUDIO -> "#EXT-X-STREAM-INF"
            MediaType.VIDEO_IFRAME_ONLY -> "#EXT-X-I-FRAME-STREAM-INF"
            else -> null
        }?.let { TagWriter(it, this) } ?: return
        // Each sum adds the variant's own rate to the combination's audio rate. For example, a
        // video bandwidth of 5000000 plus a group peak of 128000 gives BANDWIDTH=5128000.
        val audioPeakBitrate = streamInfo.maxAudioBitrate + variant.bandwidth
        val audioAvgBitrate = streamInfo.avgAudioBitrate + variant.bitrate

        if (audioAvgBitrate > 0) {
            tag.attribute("AVERAGE-BANDWIDTH=$audioAvgBitrate")
        }

        // BANDWIDTH falls back to the average sum when the peak sum is not positive, and is
        // omitted when both sums are not positive.
        if (audioPeakBitrate > 0) {
            tag.attribute("BANDWIDTH=$audioPeakBitrate")
        } else if (audioAvgBitrate > 0) {
            tag.attribute("BANDWIDTH=$audioAvgBitrate")
        }

        // CODECS is written only when the variant has codecs, with the group's audio codecs
        // appended. For example, avc1.640028 with {mp4a.40.2} gives "avc1.640028,mp4a.40.2".
        variant.codecs?.takeIf { it.isNotEmpty() }?.let { codecs ->
            val audioCodecs = streamInfo.audioCodecs
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString(separator = ",", prefix = ",")
                ?: ""
            tag.attribute("CODECS=\"${codecs}${audioCodecs}\"")
        }

        // FRAME-RATE and VIDEO-RANGE appear only together with a non-empty resolution. Locale.US
        // keeps a dot as the decimal mark, so a frame rate of 29.97 is written as 29.970.
        variant.resolution?.takeIf { it.isNotEmpty() }?.let { resolution ->
            tag.attribute("RESOLUTION=$resolution")
            if ((variant.frameRate ?: 0F) > 0F) {
                tag.attribute("FRAME-RATE=${String.format(Locale.US, "%.3f", variant.frameRate)}")
            }
            variant.videoRange?.takeIf { it.isNotEmpty() }?.let { range -> tag.attribute("VIDEO-RANGE=$range") }
        }

        // Group references come from the combination passed in, not from the variant itself.
        streamInfo.audioGroupId?.takeIf { it.isNotEmpty() }
            ?.let { tag.attribute("AUDIO=\"$it\"") }
        streamInfo.textGroupId?.takeIf { it.isNotEmpty() }
            ?.let { tag.attribute("SUBTITLES=\"$it\"") }

        // I-frame tags carry the URI as an attribute. Other stream tags end their line and put the
        // URI alone on the next line.
        if (variant.mediaType == MediaType.VIDEO_IFRAME_ONLY) {
            tag.attribute("URI=\"$uriPrefix${variant.fileName}\"")
            appendLine()
        } else {
            appendLine().append(uriPrefix + variant.fileName).appendLine()
        }
    }

    /**
     * Cross-joins audio and text summaries. If one side is empty, the other is returned unchanged,
     * so the result is empty only when both sides are.
     */
    private fun combineStreamInfos(
        audioGroup: Map<String, List<HlsMediaPlaylist>>?,
        textGroup: Map<String, List<HlsMediaPlaylist>>?
    ): List<HlsVariant> {
        var audioGroupInfos = groupStreamInfos(audioGroup)
        val textGroupInfos = buildGroupInfos(textGroup)

        audioGroupInfos = when {
            audioGroupInfos.isEmpty() -> textGroupInfos
            textGroupInfos.isNotEmpty() -> {
                val avgAvgAudioGroupInfos = ArrayList<HlsVariant>()
                for (audioGroupInfo in audioGroupInfos) {
                    for (textGroupInfo in textGroupInfos) {
                        avgAvgAudioGroupInfos.add(
                            HlsVariant(
                                audioCodecs = audioGroupInfo.audioCodecs,
                                textCodecs = textGroupInfo.textCodecs,
                                audioGroupId = audioGroupInfo.audioGroupId,
                                textGroupId = textGroupInfo.textGroupId,
                                maxAudioBitrate = audioGroupInfo.maxAudioBitrate,
                                avgAudioBitrate = audioGroupInfo.avgAudioBitrate
                            )
                        )
                    }
                }
                avgAvgAudioGroupInfos
            }
            else /* textGroupInfos.isEmpty() */ -> audioGroupInfos
        }
        return audioGroupInfos
    }

    private fun groupIdOf(playlist: HlsMediaPlaylist): String {
        // Used as the grouping key for audio and subtitle playlists.
        return playlist.groupId?.takeIf { it.isNotEmpty() } ?: when (playlist.mediaType) {
            MediaType.AUDIO -> DEFAULT_AUDIO_GROUP
            MediaType.SUBTITLE -> DEFAULT_TEXT_GROUP
            else -> DEFAULT_UNEXPECTED_GROUP
        }
    }

    /**
     * Highest bitrate in the group, stored as avgAudioBitrate; an empty group gives 0.
     */
    private fun maxAverageBandwidth(group: List<HlsMediaPlaylist>): Long {
        return group.maxOfOrNull { it.bitrate } ?: 0L
    }

    /**
     * Highest bandwidth in the group, stored as maxAudioBitrate; an empty group gives 0.
     */
    private fun maxBandwidth(group: List<HlsMediaPlaylist>): Long {
        return group.maxOfOrNull { it.bandwidth } ?: 0L
    }

    /**
     * Subtitle counterpart of groupStreamInfos: each group gets only its codecs and group id, with
     * no bitrates.
     */
    private fun buildGroupInfos(
        textGroup: Map<String, List<HlsMediaPlaylist>>?
    ): List<HlsVariant> {
        if (null == textGroup) return emptyList()
        val textGroupInfos = ArrayList<HlsVariant>(textGroup.size)
        for ((groupId, group) in textGroup) {
            textGroupInfos.add(
                HlsVariant(
                    textCodecs = collectCodecs(group),
                    textGroupId = groupId
                )
            )
        }
        return textGroupInfos
    }

    /**
     * Returns the distinct codec strings in first-seen order, since toSet keeps insertion order.
     * The filter must run before CodecsSelector, which requires codecs to be non-null.
     */
    private fun collectCodecs(group: List<HlsMediaPlaylist>): Set<String> {
        return group
            .asSequence()
            .filter(CodecsPresentFilter)
            .map(CodecsSelector)
            .toSet()
    }
}
