package com.naver.zentemex

import io.reactivex.Single

class ForwardingSourceLoader(private val baseLoader: SourceLoader) : SourceLoader {
    override fun load(source: MediaSource, param: SourceLoader.LoadParam): Single<Media> {
        return when (source) {
            is FilteredMediaSource -> baseLoader.load(source.source, param).map {
                source.filter(it)
            }
            else -> baseLoader.load(source, param)
        }
    }
}
