package com.naver.zentemex.video

/** A drawable rectangle of a [ProjectionView]. */
typealias GlSprite = ProjectionView.GlObject
