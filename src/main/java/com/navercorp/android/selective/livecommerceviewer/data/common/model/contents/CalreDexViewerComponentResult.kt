/*
 * Pairs a component type with its content; the annotated adapter leaves both null when parsing
 * fails.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CalreDexViewerComponentResultDeserializer::class)
data class CalreDexViewerComponentResult(
    val type: ContentsType?,
    val component: ContentItemProvider?
)
