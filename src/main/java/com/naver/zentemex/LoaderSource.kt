package com.naver.zentemex

/**
 * Its media source name is loader.toString().
 */
class LoaderSource(val loader: SourceLoaderBase) : MediaSource(loader.toString())
