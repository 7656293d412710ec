/*
 * Wraps a DASH manifest parser, by default ExoPlayer's DashManifestParser, so that every manifest
 * it returns is passed through interceptDashManifest with the optional transformer list. An
 * IOException from the base parser reaches the caller unchanged.
 */
package com.naver.zentemex.player.exocompat

import android.net.Uri
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.upstream.ParsingLoadable
import java.io.IOException
import java.io.InputStream

internal class CompatDashManifestParser(
    private val baseParser: ParsingLoadable.Parser<DashManifest> = DashManifestParser(),
    private val transformers: List<(DashManifest) -> DashManifest>? = null
) : ParsingLoadable.Parser<DashManifest> {
    @Throws(IOException::class)
    override fun parse(uri: Uri, inputStream: InputStream): DashManifest {
        return baseParser.parse(uri, inputStream).interceptDashManifest(transformers)
    }
}
