/*
 * Exposes a string-to-string MapStore, forwarding every member to the wrapped store.
 */
package com.naver.zentemex

import com.naver.zentemex.utils.MapStore

internal class IncludedBarBinding(
    private val baseMap: MapStore<String, String>
) : MapStore<String, String> by baseMap
