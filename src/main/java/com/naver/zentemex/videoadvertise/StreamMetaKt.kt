/*
 * These extension properties read a StreamMetaInfo stored in AdInfo.extra under
 * STREAM_META_INFO_KEY. Each yields null when that entry is missing or is not a StreamMetaInfo.
 */
package com.naver.zentemex.videoadvertise

const val ADVERTISEMENT_CHANNEL = "ncast.advertisement"

const val STREAM_META_INFO_KEY = "EXTRA_STREAM_META_INFO_KEY"

val AdInfo.channel: String? get() = (extra[STREAM_META_INFO_KEY] as? StreamMetaInfo)?.channel

val AdInfo.currentEvent: String? get() = (extra[STREAM_META_INFO_KEY] as? StreamMetaInfo)?.currentEvent

val AdInfo.streamMetaInfo: StreamMetaInfo? get() = extra[STREAM_META_INFO_KEY] as? StreamMetaInfo

val AdInfo.streamMetaType: AdResumeTarget? get() = (extra[STREAM_META_INFO_KEY] as? StreamMetaInfo)?.streamMetaType
