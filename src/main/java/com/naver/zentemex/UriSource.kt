package com.naver.zentemex

import com.naver.zentemex.utils.MediaUtils

/**
 * The raw text doubles as the source id, so equal text means equal ids.
 */
class UriSource(
  val text: String,
  title: String? = null,
  description: String? = null,
  coverUrl: String? = null,
  val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
  val tag: String? = MediaUtils.defaultTag()
) : MediaItem(
    id = text,
    title = title,
    description = description,
    coverUrl = coverUrl
  ) {

  /**
   * Rebuilds the source with any field replaced; extras are not carried over because this class
   * never passes them to MediaItem.
   */
  fun copy(
    text: String = this.text,
    title: String? = this.title,
    description: String? = this.description,
    coverUrl: String? = this.coverUrl,
    apiStage: MediaApi.Stage = this.apiStage,
    tag: String? = this.tag
  ): UriSource {
    return UriSource(
      text = text,
      title = title,
      description = description,
      coverUrl = coverUrl,
      apiStage = apiStage,
      tag = tag
    )
  }
}
