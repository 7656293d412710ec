/*
 * Rewrites the text of an HLS master playlist through pluggable interceptors. intercept parses
 * each #EXT-X-STREAM-INF tag and the line after it into an HlsStream. It passes the list to a list
 * interceptor that may reorder, drop or edit streams, then writes the playlist back with the
 * returned streams filling the original tag slots in order. Static factories pair the transformer
 * with sorting, closest-match selection, a resolution range filter, codec hints or resolution
 * assignment. HlsStream parses its bandwidth and resolution from the tag line when first asked and
 * caches them. Two string interceptors work on the raw text alone, inserting
 * #EXT-X-INDEPENDENT-SEGMENTS or subtitle #EXT-X-MEDIA lines before the first variant tag.
 */
package com.naver.exoplayer.upstream;

import android.media.MediaCodecInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.naver.zentemex.MediaText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites the variant streams of an HLS master playlist.
 */
public class HlsPlaylistTransformer implements Interceptor<String> {
    /**
     * Prefix of each variant tag; the rewrite and insert passes match it against trimmed lines, so
     * leading spaces don't hide a tag.
     */
    private static final String streamInfTag = "#EXT-X-STREAM-INF";
    private static final String resolutionTag = "RESOLUTION=";
    /**
     * The character before BANDWIDTH must not be '-', so AVERAGE-BANDWIDTH is skipped; on
     * "#EXT-X-STREAM-INF:AVERAGE-BANDWIDTH=900,BANDWIDTH=1200000" group 1 is 1200000.
     */
    private static final Pattern bandwidthPattern = Pattern.compile("[^-]BANDWIDTH=(\\d+)\\b");
    /**
     * Receives the parsed streams and returns the list to write back; when null, every playlist
     * passes through unchanged.
     */
    private final Interceptor<List<HlsStream>> interceptor;

    public HlsPlaylistTransformer(Interceptor<List<HlsStream>> interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Sorts the streams by bandwidth, lowest first.
     */
    private static List sortAscending(List<HlsStream> unsorted) {
        // Sorts in place and returns the same list, so rewriteMasterPlaylist sees the identical
        // instance and uses it without copying.
        Collections.sort(unsorted,
                (HlsStream m1, HlsStream m2) -> (int) (m1.getBandwidth() - m2.getBandwidth()));
        return unsorted;
    }

    /**
     * Sorts the streams by bandwidth, highest first.
     */
    private static List sortDescending(List<HlsStream> unsorted) {
        // Same in-place sort with the operands swapped, so a 300000 stream is placed before a
        // 100000 one.
        Collections.sort(unsorted,
                (HlsStream m1, HlsStream m2) -> (int) (m2.getBandwidth() - m1.getBandwidth()));
        return unsorted;
    }

    /**
     * Reorders the variant streams of a master playlist; on any parse error the text is returned unchanged.
     */
    @Override
    public String intercept(String t) {
        if (interceptor == null)
            return t;

        // Media playlists and other text without variant tags are returned as is, without parsing.
        if (!t.contains("#EXT-X-STREAM-INF"))
            return t;

        // rewriteMasterPlaylist throws IOException for empty text, a missing #EXTM3U header, a bad
        // tag and URI pairing, fewer than two streams or a null interceptor result; each of these
        // yields the input unchanged.
        try {
            return rewriteMasterPlaylist(t);
        } catch (IOException e) {
            e.printStackTrace();
            return t;
        }
    }

    /**
     * Makes two passes over the lines after the header. The first pairs each variant tag with the
     * following line as its URI. The second copies every other line and fills each tag slot, in
     * order, with the next stream from the interceptor's list. Once that list is used up, the
     * remaining tags are dropped together with their URI lines, so a one-stream result writes a
     * single variant in the first tag's place.
     */
    protected String rewriteMasterPlaylist(@NonNull String input) throws IOException {
        BufferedReader reader = new BufferedReader(new StringReader(input));
        StringBuilder rewritten = new StringBuilder();
        LinkedList<String> preprocess = null;
        // All lines are read first because both passes walk the same list.
        for (String line; (line = reader.readLine()) != null; ) {
            if (preprocess == null) {
                preprocess = new LinkedList<>();
            }
            preprocess.add(line);
        }

        // preprocess stays null only when the input has no lines at all.
        if (preprocess == null)
            throw new IOException("Empty response");

        // poll removes the header from the list, so neither pass below sees it; it is written back
        // verbatim.
        String firstLibe = preprocess.poll();
        if (firstLibe == null || !"#EXTM3U".equals(firstLibe.trim()))
            throw new IOException("Text does not start with #EXTM3U");

        rewritten.append(firstLibe).append('\n');

        HlsStream next = null;
        LinkedList<HlsStream> renderers = null;
        for (String trim : preprocess) {
            trim = trim.trim();
            // A pending tag claims the very next line as its URI; a blank line or another tag
            // there is rejected rather than mis-paired.
            if (next != null) {
                if (trim.startsWith("#") || trim.isEmpty())
                    throw new IOException("Syntax error");

                next.uri = trim;

                if (renderers == null) {
                    renderers = new LinkedList<>();
                }

                renderers.add(next);
                next = null;

            } else if (trim.startsWith(streamInfTag)) {
                // The trimmed tag line is stored; bandwidth and resolution are parsed from it
                // later, on demand.
                next = new HlsStream();
                next.streamInfLine = trim;
            }
        }

        // A single variant has nothing to reorder, so the playlist is left as it was.
        if (renderers == null || renderers.size() == 1)
            throw new IOException("Not re-orderable!");

        // The interceptor may sort, reduce or edit the streams in place, or return another list.
        List<HlsStream> sortedOut = interceptor.intercept(renderers);
        if (sortedOut == null)
            throw new IOException("Not re-orderable!");

        // A different list is copied into renderers so the second pass can poll one queue either
        // way.
        if (sortedOut != renderers) {
            renderers.clear();
            renderers.addAll(sortedOut);
        }

        // A blank HlsStream used only as a non-null marker, so the URI of a dropped tag is
        // skipped.
        next = new HlsStream();
        HlsStream pair = null;
        // Other lines are written untrimmed and blank lines keep their position; tag and URI lines
        // come from the trimmed values stored in each HlsStream.
        for (String line : preprocess) {
            if (pair != null) {
                // the uri line of the previous stream tag was already written or is dropped
                pair = null;
                continue;
            }

            String trimmed = line.trim();
            if (trimmed.isEmpty()) {
                rewritten.append('\n');
            } else if (trimmed.startsWith(streamInfTag)) {
                // now we will find the stream follow
                pair = renderers.poll();
                if (pair == null) {
                    // no stream left: drop this tag and its uri line
                    pair = next;
                } else {
                    // Tag and URI are written together so they stay adjacent even when the stream
                    // came from another slot; after a descending sort, for example, the first slot
                    // gets the highest-bandwidth stream.
                    rewritten.append(pair.streamInfLine).append('\n');
                    rewritten.append(pair.uri).append('\n');
                }
            } else {
                rewritten.append(line).append('\n');
            }
        }

        return rewritten.toString();
    }

    /**
     * Moves the stream chosen by selectClosestStream to the front and keeps the others in their
     * order, so that stream fills the first tag slot.
     */
    public static final class ClosestBandwidthInterceptor implements Interceptor<List<HlsStream>> {
        /**
         * Target for the shorter side of the resolution; -1, or any value not above zero, means
         * bandwidth alone decides.
         */
        private final int height;
        /**
         * Compared with each stream's BANDWIDTH value, either alone or to break ties on
         * resolution.
         */
        private final long bandwidth;

        public ClosestBandwidthInterceptor(long bandwidth) {
            this(-1, bandwidth);
        }

        public ClosestBandwidthInterceptor(int height, long bandwidth) {
            this.height = height;
            this.bandwidth = bandwidth;
        }

        @Override
        public List<HlsStream> intercept(List<HlsStream> t) {
            HlsStream selectClosestStream = selectClosestStream(t, height, bandwidth);
            // A null result, for example from an empty list, leaves the list untouched.
            if (selectClosestStream == null)
                return t;

            // try make mediaStream as primary selection.
            t.remove(selectClosestStream);
            t.add(0, selectClosestStream);
            return t;
        }
    }

    /**
     * Cuts the list to the single chosen stream, so the rewritten playlist holds one variant in
     * the first tag slot and drops the rest.
     */
    public static final class ClosestResolutionInterceptor implements Interceptor<List<HlsStream>> {
        private final int height;
        private final long bandwidth;

        public ClosestResolutionInterceptor(long bandwidth) {
            this(-1, bandwidth);
        }

        public ClosestResolutionInterceptor(int temporaryHeight, long bandwidth) {
            this.height = temporaryHeight;
            this.bandwidth = bandwidth;
        }

        @Override
        public List<HlsStream> intercept(List<HlsStream> t) {
            HlsStream selectClosestStream = selectClosestStream(t, height, bandwidth);
            if (selectClosestStream == null)
                return t;

            // keep only the closest stream.
            t.clear();
            t.add(selectClosestStream);
            return t;
        }
    }

    /**
     * It finds the closest media stream properly described by parameters.
     *
     * @param streams        source streams.
     * @param height         differences between resolution and parameter. -1 to if you want to skip it.
     * @param mediaBandwidth the selection rule using media bandwidth.
     */
    @Nullable
    private static HlsStream selectClosestStream(List<HlsStream> streams, int height, long mediaBandwidth) {
        HlsStream best = null;
        List<HlsStream> candidates = null;
        // The resolution pass runs only for a positive height; otherwise selection goes straight
        // to bandwidth across all streams.
        if (height > 0) {
            int diff = Integer.MAX_VALUE;
            for (HlsStream stream : streams) {
                int streamWidth = stream.getWidth();
                int streamHeight = stream.getHeight();
                // Streams without a usable RESOLUTION report -1 and take no part in the resolution
                // match.
                if (streamWidth <= 0 || streamHeight <= 0)
                    continue;

                // The shorter side is compared, so 1280x720 and 720x1280 both give delta 0 for
                // height 720.
                int delta = Math.abs(Math.min(streamWidth, streamHeight) - height);
                // A strictly closer stream discards earlier ties; an equal one starts or extends
                // the tie list, first seeding it with the current best.
                if (delta < diff) {
                    if (candidates != null) {
                        candidates.clear();
                    }
                    best = stream;
                    diff = delta;
                } else if (delta == diff) {
                    if (candidates == null) {
                        candidates = new ArrayList<>();
                    }

                    if (candidates.isEmpty()) {
                        candidates.add(best);
                    }
                    candidates.add(stream);
                }
            }

            // A unique closest resolution wins outright. Ties go on to the bandwidth pass among
            // themselves. If no stream had a resolution, best is null and every stream is
            // considered.
            if (best != null && (candidates == null || candidates.isEmpty()))
                return best;
        }

        long delta = Long.MAX_VALUE;
        // Strict < keeps the earliest stream on equal distance. Example: for height 720 with
        // 1280x720 at 3000000, 1920x1080, and 1280x720 at 2000000, both 720 streams tie at 0, and
        // a target of 2200000 picks the second (delta 200000 against 800000).
        for (HlsStream stream : candidates == null || candidates.isEmpty() ? streams : candidates) {
            // A stream without BANDWIDTH reports -1 and is measured from there.
            long bandwidth = stream.getBandwidth();
            long bandwidthDelta = Math.abs(bandwidth - mediaBandwidth);
            if (bandwidthDelta < delta) {
                best = stream;
                delta = bandwidthDelta;
            }
        }

        return best;
    }

    /**
     * Wraps the range filter below as the list interceptor; both bounds are inclusive and apply to
     * the shorter side.
     */
    public static HlsPlaylistTransformer filterByResolutionRange(int lower, int upper) {
        return new HlsPlaylistTransformer((List<HlsStream> unDividedReorder) ->
                filterByResolutionRange(lower, upper, unDividedReorder));
    }

    /**
     * Keeps the streams whose shorter side lies within the range, and those without a resolution;
     * if none remain, the input list is returned.
     */
    private static List filterByResolutionRange(int lower, int upper, List<HlsStream> unDividedReorder) {
        List finalReordered = new ArrayList(unDividedReorder.size());
        for (HlsStream renderer : unDividedReorder) {
            // A stream with either side unparsed gives -1 here and so always passes. Example: for
            // 360..720, 640x360 and an unresolved stream stay, while 1920x1080 (shorter side 1080)
            // is removed.
            int min = Math.min(renderer.getWidth(), renderer.getHeight());
            if (min < 0 || (lower <= min && min <= upper)) {
                finalReordered.add(renderer);
            }
        }

        // Returning the input when nothing fits leaves the playlist unchanged; otherwise the new
        // list replaces it and surplus tag slots are dropped.
        return finalReordered.isEmpty() ? unDividedReorder : finalReordered;
    }

    /**
     * Gives one stream that lacks RESOLUTION a size, as described at ResolutionAssignInterceptor.
     */
    public static HlsPlaylistTransformer assignResolutionFromCodec() {
        return new HlsPlaylistTransformer(new ResolutionAssignInterceptor());
    }

    public static HlsPlaylistTransformer sortAscendingFilter() {
        return new HlsPlaylistTransformer(HlsPlaylistTransformer::sortAscending);
    }

    /**
     * Puts first the stream whose shorter side, then bandwidth, is closest, keeping the others
     * after it.
     */
    public static HlsPlaylistTransformer preferClosestToResolution(int resolution, long bandwidth) {
        return new HlsPlaylistTransformer(new ClosestBandwidthInterceptor(resolution, bandwidth));
    }

    /**
     * Height -1 skips the resolution pass, so only bandwidth decides.
     */
    public static HlsPlaylistTransformer preferClosestBandwidth(long bandwidth) {
        return preferClosestToResolution(-1, bandwidth);
    }

    /**
     * Same behavior as preferClosestBandwidth, reached through the one-argument constructor.
     */
    public static HlsPlaylistTransformer preferBandwidthAlone(long bandwidth) {
        return new HlsPlaylistTransformer(new ClosestBandwidthInterceptor(bandwidth));
    }

    /**
     * The int bandwidth is widened to long; only the bandwidth-closest stream is kept.
     */
    public static HlsPlaylistTransformer onlyClosestBandwidth(int bandwidth) {
        return onlyClosestToResolution(-1, bandwidth);
    }

    /**
     * Keeps only the closest stream; ties on resolution are broken by bandwidth.
     */
    public static HlsPlaylistTransformer onlyClosestToResolution(int videoHeight, long bandwidth) {
        return new HlsPlaylistTransformer(new ClosestResolutionInterceptor(videoHeight, bandwidth));
    }

    public static HlsPlaylistTransformer sortDescendingFilter() {
        return new HlsPlaylistTransformer(HlsPlaylistTransformer::sortDescending);
    }

    /**
     * Adds CODECS to streams lacking it, using the first hint whose height range matches.
     */
    public static HlsPlaylistTransformer codecHintFilter(HlsPlaylistTransformer.CodecHint... codecHint) {
        return new HlsPlaylistTransformer(new CodecHintInterceptor(codecHint));
    }

    /**
     * Both of these return string interceptors that edit the text directly, without building
     * HlsStream objects.
     */
    public static Interceptor<String> independentSegmentsFilter() {
        return new IndependentSegmentsInterceptor();
    }

    public static Interceptor<String> subtitleTagFilter(List<MediaText> mediaTextList) {
        return new SubtitleTagInterceptor(mediaTextList);
    }

    /**
     * Holds one variant's trimmed tag line and URI; the private constructor limits creation to the
     * enclosing class.
     */
    public static class HlsStream {
        private String streamInfLine;
        private String uri;
        /**
         * -1 means not yet found; a tag without BANDWIDTH keeps -1, so the search repeats on every
         * call.
         */
        private long bandwidthValue = -1;
        /**
         * MIN_VALUE marks not yet parsed; after parsing, each side holds its value or -1.
         */
        private int width = Integer.MIN_VALUE, height = Integer.MIN_VALUE;

        private HlsStream() {
        }

        public long getBandwidth() {
            if (bandwidthValue != -1) {
                return bandwidthValue;
            }
            Matcher matcher = bandwidthPattern.matcher(streamInfLine);
            // The pattern fixes groupCount at one, so in practice only a failed find returns -1
            // here.
            if (!matcher.find() || matcher.groupCount() != 1)
                return bandwidthValue;

            String group = matcher.group(1);
            if (group == null) {
                return bandwidthValue = 0;
            }

            // Digits too long for a long fail to parse and are cached as 0.
            try {
                bandwidthValue = Long.parseLong(group);
            } catch (Exception ignored) {
                bandwidthValue = 0;
            }
            return bandwidthValue;
        }

        public int getHeight() {
            // parseResolution always returns true, so this yields the cached height, which is -1
            // when it is absent or unparsable.
            return parseResolution() ? height : -1;
        }

        public int getWidth() {
            return parseResolution() ? width : -1;
        }

        /**
         * Parses RESOLUTION=WxH once, cut at the next comma; "...,RESOLUTION=1280x720,CODECS=..."
         * gives width 1280 and height 720. A missing attribute sets both sides to -1, and each
         * side that fails to parse, including a missing part after 'x', becomes -1 on its own.
         */
        private boolean parseResolution() {
            if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
                // pursue resolution
                int resolution = streamInfLine.indexOf(resolutionTag);
                if (resolution < 0) {
                    width = height = -1;
                    return true;
                }

                String next = streamInfLine.substring(resolution + resolutionTag.length());
                int nextComma = next.indexOf(',');
                // If there is no comma, indexOf gives -1 and the whole remainder is kept, covering
                // RESOLUTION as the last attribute.
                if (nextComma > 0) {
                    next = next.substring(0, nextComma);
                }

                String[] split = next.split("x");
                try {
                    width = Integer.parseInt(split[0]);
                } catch (Exception ignored) {
                    width = -1;
                }

                try {
                    height = Integer.parseInt(split[1]);
                } catch (Exception ignored) {
                    height = -1;
                }
            }

            return true;
        }

        public String getStreamInfLine() {
            return streamInfLine;
        }

        public String getUri() {
            return uri;
        }
    }

    /**
     * Adds #EXT-X-INDEPENDENT-SEGMENTS just before the first variant tag, unless that tag already
     * appears anywhere in the text.
     */
    public static final class IndependentSegmentsInterceptor implements Interceptor<String> {
        private static final String independentSegmentsTag = "#EXT-X-INDEPENDENT-SEGMENTS";

        private String addIndependentSegmentsTag(String input) throws IOException {
            BufferedReader reader = new BufferedReader(new StringReader(input));
            StringBuilder builder = new StringBuilder(input.length() + independentSegmentsTag.length() + 3);
            boolean segment = false;
            for (; ; ) {
                String readLine = reader.readLine();
                if (readLine == null) {
                    break;
                }

                String trimmed = readLine.trim();
                if (!segment && trimmed.startsWith(streamInfTag)) {
                    builder.append(independentSegmentsTag).append('\n');
                    segment = true;
                } else if (trimmed.startsWith(independentSegmentsTag)) {
                    // An existing tag, wherever it sits, returns the original text, so the tag is
                    // never duplicated.
                    return input;
                }
                // Every copied line is trimmed, so the output can also differ from the input in
                // whitespace.
                builder.append(trimmed).append('\n');
            }

            // Without a variant tag nothing was inserted, and the original text is returned.
            if (!segment) {
                return input;
            }

            return builder.toString();
        }

        @Override
        public String intercept(String t) {
            try {
                return addIndependentSegmentsTag(t);
            } catch (IOException e) {
                e.printStackTrace();
                return t;
            }
        }
    }

    /**
     * Inserts one #EXT-X-MEDIA subtitle line per MediaText before the first variant tag.
     */
    public static final class SubtitleTagInterceptor implements Interceptor<String> {
        private final List<MediaText> subtitles;

        public SubtitleTagInterceptor(List<MediaText> subtitles) {
            // A null list is treated as empty; the text is then still re-emitted, with trimmed
            // lines.
            if (subtitles == null) {
                this.subtitles = Collections.emptyList();
            } else {
                this.subtitles = subtitles;
            }
        }

        /**
         * All entries share GROUP-ID "webvtt"; name, language and URI go between quotes exactly as
         * MediaText returns them.
         */
        private static String subtitleTagLine(MediaText text) {
            StringBuilder builder = new StringBuilder();
            builder.append("#EXT-X-MEDIA");
            builder.append(":TYPE=SUBTITLES");
            builder.append(",GROUP-ID=\"webvtt\"");
            builder.append(",NAME=\"").append(text.getDisplayName()).append('\"');
            builder.append(",LANGUAGE=\"").append(text.getLanguage()).append('\"');
            builder.append(",URI=\"").append(text.getUri()).append('\"');
            return builder.toString();
        }

        private String insertSubtitleTags(String input) throws IOException {
            BufferedReader reader = new BufferedReader(new StringReader(input));
            StringBuilder builder = new StringBuilder(input.length() + 30);

            boolean insertedTags = false;
            for (; ; ) {
                String readLine = reader.readLine();
                if (readLine == null) {
                    break;
                }

                String trimmed = readLine.trim();
                // The lines are inserted once, at the first variant tag, so all subtitle lines sit
                // together ahead of every stream.
                if (!insertedTags && trimmed.startsWith(streamInfTag)) {
                    for (MediaText subtitle : subtitles) {
                        builder.append(subtitleTagLine(subtitle)).append('\n');
                    }

                    insertedTags = true;
                }
                builder.append(trimmed).append('\n');
            }

            // Text without a variant tag comes back unchanged and untrimmed.
            if (!insertedTags) {
                return input;
            }

            return builder.toString();
        }

        @Override
        public String intercept(String t) {
            try {
                return insertSubtitleTags(t);
            } catch (IOException e) {
                e.printStackTrace();
                return t;
            }
        }
    }

    /**
     * An inclusive height range mapped to a CODECS value, used by CodecHintInterceptor.
     */
    public static final class CodecHint {
        public final int minHeight, maxHeight;
        public final String codec;

        CodecHint(int minHeight, int maxHeight, String codec) {
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
            this.codec = codec;
        }

        /**
         * For example, height 720 with errorRange 20 gives 700..740.
         */
        public static CodecHint withErrorRange(int height, int errorRange, String codec) {
            return new CodecHint(height - errorRange, height + errorRange, codec);
        }

        public static CodecHint exactHeight(int height, String codec) {
            return new CodecHint(height, height, codec);
        }

        /**
         * Both bounds are inclusive, so exactHeight(720, codec) accepts only 720.
         */
        public boolean supportsHeight(int resolution) {
            return minHeight <= resolution && maxHeight >= resolution;
        }
    }

    /**
     * Edits the streams in place and returns the same list.
     */
    public static final class CodecHintInterceptor implements Interceptor<List<HlsStream>> {
        private final CodecHint[] codecHints;

        public CodecHintInterceptor(HlsPlaylistTransformer.CodecHint... codecHints) {
            this.codecHints = codecHints;
        }

        @Override
        public List<HlsStream> intercept(List<HlsStream> t) {
            for (HlsStream stream : t) {
                // Streams that already declare CODECS are left alone.
                if (stream.streamInfLine.contains("CODECS="))
                    continue;

                String streamInfLine = stream.getStreamInfLine();
                // Hints are tried in array order, and the first match wins.
                for (CodecHint codecHint : codecHints) {
                    // getHeight is -1 without RESOLUTION, so only a hint whose range reaches -1
                    // applies to such a stream.
                    if (!codecHint.supportsHeight(stream.getHeight()))
                        continue;

                    // A separator is added only if missing;
                    // "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360" with
                    // exactHeight(360, "avc1.4d401e") becomes "...640x360,CODECS="avc1.4d401e"".
                    if (!streamInfLine.endsWith(",")) {
                        streamInfLine += ",";
                    }

                    streamInfLine += "CODECS=\"" + codecHint.codec + "\"";
                    break;
                }

                // Assigned even when no hint matched, which leaves the line as it was; the rewrite
                // pass writes out whichever line is stored.
                stream.streamInfLine = streamInfLine;
            }

            return t;
        }
    }

    /**
     * Gives the first stream with no RESOLUTION attribute a size taken from the H.264 decoder, but
     * only if another stream has a full resolution.
     */
    public static final class ResolutionAssignInterceptor implements Interceptor<List<HlsStream>> {
        @Override
        public List<HlsStream> intercept(List<HlsStream> renderers) {
            int resolutionIndex = -1;
            boolean validRenderer = false;

            int index = 0;
            for (HlsStream renderer : renderers) {
                int width = renderer.getWidth();
                int height = renderer.getHeight();
                if (width > 0 && height > 0) {
                    validRenderer = true;
                    index++;
                    continue;
                }

                // This skips streams with a non-negative side, lines that name RESOLUTION= but
                // failed to parse, and every stream after the first one chosen. As a result,
                // resolutionIndex ends at the first stream lacking the attribute.
                if (width >= 0 || height >= 0 || (resolutionIndex >= 0) || renderer.streamInfLine.contains(resolutionTag)) {
                    index++;
                    continue;
                }

                resolutionIndex = index++;
            }

            // Returning null makes rewriteMasterPlaylist throw, so the playlist is kept as is when
            // there is no stream to fill or none with a known size.
            if (resolutionIndex == -1) {
                return null;
            }

            if (!validRenderer) {
                return null;
            }

            // Fallback size, used when the decoder lookup throws or reports no video capabilities.
            int maxWidth = 96, maxHeight = 54;
            try {
                // Asks ExoPlayer for a video/avc decoder with neither secure nor tunneling
                // playback required.
                com.google.android.exoplayer2.mediacodec.MediaCodecInfo decoder =
                        MediaCodecUtil.getDecoderInfo("video/avc", false, false);
                if (decoder != null && decoder.capabilities != null) {
                    MediaCodecInfo.VideoCapabilities capabilities = decoder.capabilities.getVideoCapabilities();
                    if (capabilities != null) {
                        // The lower bounds of the supported ranges are used, that is, the smallest
                        // width and height the decoder accepts.
                        maxWidth = (int) capabilities.getSupportedWidths().getLower();
                        maxHeight = (int) capabilities.getSupportedHeights().getLower();
                    }
                }
            } catch (Exception ignored) {

            }

            HlsStream hlsRenderer = renderers.get(resolutionIndex);
            // With the fallback size, "#EXT-X-STREAM-INF:BANDWIDTH=200000" becomes
            // "...BANDWIDTH=200000,RESOLUTION=96x54"; the stream's cached width and height stay
            // -1.
            String items = hlsRenderer.streamInfLine + ',' + resolutionTag + maxWidth + 'x' + maxHeight;
            hlsRenderer.streamInfLine = items;
            // A new list makes the caller copy it back into its queue; set only puts the same
            // element back.
            ArrayList reclaimed = new ArrayList(renderers);
            reclaimed.set(resolutionIndex, hlsRenderer);
            return reclaimed;
        }
    }
}
