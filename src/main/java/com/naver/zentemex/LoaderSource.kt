/*
 * Wraps a StateSource as a MediaItem built from loader.toString().
 */
package com.naver.zentemex

class LoaderSource(val loader: StateSource) : MediaItem(loader.toString())
