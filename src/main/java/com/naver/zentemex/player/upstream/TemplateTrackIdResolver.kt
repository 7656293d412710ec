/*
 * Rewrites segment URIs by replacing every case-insensitive match of the template regex with the
 * current track id. Only URIs whose last path segment ends in .ts or .m4v, in any case, are
 * changed. A null track id, a null URI or a template that does not compile leaves the DataSpec as
 * it is.
 */
package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.naver.zentemex.utils.parseUri
import java.util.regex.Pattern

/**
 * Template uri 에 trackId 를 치환하여 [DataSpec]을 생성한다.
 *
 * @suppress
 */
internal class TemplateTrackIdResolver(
    template: String,
    private val trackIdProvider: () -> String?
) : ResolvingDataSource.Resolver {
    /**
     * The pattern is compiled once; an invalid regex gives null, and the resolver then passes
     * every request through.
     */
    private val pattern = template.runCatching {
        Pattern.compile(this, Pattern.CASE_INSENSITIVE)
    }.getOrNull()

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val pattern = pattern ?: return dataSpec
        // The provider is called on each request, so a new track id applies from the next segment.
        return trackIdProvider()
            ?.let { trackId ->
                dataSpec.uri?.run {
                    when {
                        lastPathSegment?.endsWith(".ts", true) == true ||
                                lastPathSegment?.endsWith(".m4v", true) == true -> dataSpec.withUri(
                            pattern.matcher(toString())
                                .replaceAll(trackId)
                                .parseUri()
                        )
                        else -> null
                    }
                }
            } ?: dataSpec
    }
}
