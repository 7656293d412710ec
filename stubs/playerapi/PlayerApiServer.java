// Stands in for the player SDK's servers outside this project, on a loopback port of this machine: the
// play API (a VOD's play info by video id: v2 JSON, v3 MPD, naming this host's /qoe/ as its QoE collector), the remote config (Gpop), the live cloud (a live's play info and
// polling status by live id) and the audio platform (audio manifest, play token, play history, and the
// play logs it takes), plus a media host serving the files the caller gives. The SDK takes these hosts
// from the native library's keys (NativeSupport.getKey); keys() gives the key numbers and the base URLs
// they take here. Every answer is computed from the state the caller seeds; DRM tokens are not issued.
package playerapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayerApiServer implements AutoCloseable {
    private record Video(String title, String url, int width, int height, double durationSec) { }
    private record Live(long streamSeq, String title, String status, String url) { }
    private record Audio(String title, String url, long durationMs) { }
    private record Media(byte[] bytes, String contentType) { }

    private static final String VOD2 = "/vod/v2/", VOD3 = "/vod/v3/", LIVE = "/livecloud/lives/v2/";
    private static final String AUDIO = "/audiopplayapiapp/play/app/audio/", TOKEN = "/audiocplayogwapp/play/audio/";
    private static final String HISTORY = "/audiopPlayHistory/users/me/", MEDIA = "/media/", GPOP = "/gpop";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Video> videos = new HashMap<>();
    private final Map<String, Live> lives = new HashMap<>();
    private final Map<String, Audio> audios = new HashMap<>();
    private final Map<String, Map<String, Object>> history = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    private final Map<String, List<Object>> metaPolicies = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private String gpop;

    public PlayerApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The native key numbers of the API hosts and their base URLs here: Gpop (0 test, 1 real), play API v2 (50-52, Japan 53-55), v3 (56-58), audio (59-61), live (62-64). */
    public Map<Integer, String> keys() {
        Map<Integer, String> keys = new LinkedHashMap<>();
        keys.put(0, url() + GPOP);
        keys.put(1, url() + GPOP);
        for (int n = 50; n <= 64; n++) keys.put(n, url() + (n <= 55 ? VOD2 : n <= 58 ? VOD3 : "/"));
        return keys;
    }

    /** A VOD: an .m3u8 or .mpd stream URL goes as an adaptive stream, any other as one progressive video of this size. */
    public synchronized void putVideo(String videoId, String title, String streamUrl, int width, int height, double durationSec) {
        videos.put(videoId, new Video(title, streamUrl, width, height, durationSec));
    }

    /** A live (status BOOKED, STARTED, STOPPED or ENDED) with its HLS or DASH stream, or none; putting it again changes it. */
    public synchronized void putLive(String liveId, String title, String status, String streamUrl) {
        Live old = lives.get(liveId);
        lives.put(liveId, new Live(old != null ? old.streamSeq() : lives.size() + 1, title, status, streamUrl));
    }

    /** A META platform policy of a VOD: its tracks of [componentType] are fetched from [tracksUrl]. */
    public synchronized void putMetaPolicy(String videoId, String componentType, String tracksUrl) {
        metaPolicies.computeIfAbsent(videoId, id -> new ArrayList<>()).add(obj("componentType", componentType, "url", tracksUrl));
    }

    /** The remote config (Gpop options JSON) served as it is given; none (null) is answered 204 No Content. */
    public synchronized void putGpop(String json) {
        gpop = json;
    }

    public synchronized void putAudio(String audioId, String title, String streamUrl, long durationMs) {
        audios.put(audioId, new Audio(title, streamUrl, durationMs));
    }

    /** A saved play-history position, as the player's position reports also set it. */
    public synchronized void putHistory(String contentsId, double positionSec, boolean complete) {
        history.put(contentsId, obj("contentsId", contentsId, "position", positionSec, "isComplete", complete));
    }

    /** Serves [bytes] at the returned URL. */
    public synchronized String putMedia(String name, byte[] bytes, String contentType) {
        media.put(name, new Media(bytes, contentType));
        return url() + MEDIA + name;
    }

    /** Each request taken: method, uri (path and query) and body. */
    public synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(requests);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(Map.of("method", exchange.getRequestMethod(), "uri", exchange.getRequestURI().toString(), "body", body));
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith(MEDIA) && media.containsKey(path.substring(MEDIA.length()))) {
            serveMedia(exchange, media.get(path.substring(MEDIA.length())));
        } else if ("POST".equals(exchange.getRequestMethod())) {
            if (path.startsWith(HISTORY + "logs/play-history") && query.containsKey("position")) {
                Map<String, Object> report = gson.fromJson(body, Map.class);
                putHistory(String.valueOf(report.get("contentsId")), ((Number) report.get("playPosition")).doubleValue(), Boolean.TRUE.equals(report.get("isComplete")));
            }
            answer(exchange, 200, "application/json", "{}");
        } else if (path.equals(GPOP)) {
            answer(exchange, gpop == null ? 204 : 200, "application/json", gpop == null ? "" : gpop);
        } else if (path.startsWith(VOD2) && videos.containsKey(path.substring(VOD2.length()))) {
            json(exchange, 200, playInfo(path.substring(VOD2.length())));
        } else if (path.startsWith(VOD3) && videos.containsKey(path.substring(VOD3.length()))) {
            answer(exchange, 200, "application/dash+xml", mpd(path.substring(VOD3.length())));
        } else if (path.startsWith(LIVE) && lives.containsKey(segment(path, LIVE, 0))) {
            String liveId = segment(path, LIVE, 0);
            Live live = lives.get(liveId);
            if ("playback".equals(segment(path, LIVE, 1))) json(exchange, 200, livePlayInfo(liveId, live));
            else if ("polling-status".equals(segment(path, LIVE, 1))) json(exchange, 200, obj("status", live.status()));
            else json(exchange, 404, obj("message", "no such live API"));
        } else if (path.startsWith(AUDIO) && audios.containsKey(path.substring(AUDIO.length()))) {
            Audio audio = audios.get(path.substring(AUDIO.length()));
            json(exchange, 200, obj("result", obj(isAdaptive(audio.url()) ? "hlsManifest" : "progressive", obj("url", audio.url()),
                    "ail", obj("du", audio.durationMs()))));
        } else if (path.startsWith(TOKEN) && audios.containsKey(segment(path, TOKEN, 0)) && path.endsWith("/token")) {
            if ("drm".equals(segment(path, TOKEN, 1))) {
                json(exchange, 403, obj("message", "no DRM play token here"));
            } else {
                String audioId = segment(path, TOKEN, 0);
                Audio audio = audios.get(audioId);
                String manifest = gson.toJson(obj("audioInfo", obj("audioId", audioId, "url", audio.url()), "ail", obj("du", audio.durationMs())));
                json(exchange, 200, obj("result", obj("playToken", Base64.getUrlEncoder().encodeToString(manifest.getBytes(StandardCharsets.UTF_8)))));
            }
        } else if (path.equals(HISTORY + "contents")) {
            List<Object> contents = new ArrayList<>();
            for (String id : query.getOrDefault("contentsIds", "").split(",")) {
                if (history.containsKey(id)) contents.add(history.get(id));
            }
            json(exchange, 200, obj("contents", contents));
        } else {
            json(exchange, 404, obj("errorCode", "NOT_FOUND", "message", "nothing at " + path));
        }
    }

    private Map<String, Object> playInfo(String videoId) {
        Video video = videos.get(videoId);
        Map<String, Object> encoding = obj("id", video.height() + "p", "name", video.height() + "P", "width", video.width(), "height", video.height());
        List<Object> list = new ArrayList<>();
        if (!isAdaptive(video.url())) {
            list.add(obj("id", videoId, "source", video.url(), "duration", video.durationSec(), "bitrate", obj(), "encodingOption", encoding));
        }
        return obj("meta", obj("masterVideoId", videoId, "contentId", videoId, "subject", video.title()), "metaPolicy", metaPolicies.get(videoId),
                "videos", obj("list", list, "isPreview", false, "isLikePreview", false),
                "streams", list.isEmpty() ? List.of(obj("type", video.url().contains(".mpd") ? "DASH" : "HLS", "source", video.url())) : null,
                "tId", "t-" + videoId, "transactionCreatedTime", System.currentTimeMillis(), "trackings", obj("stat-policy", List.of(
                        obj("type", "qoe", "name", "quality", "timetable", List.of(60), "uri", url() + "/qoe/quality"),
                        obj("type", "qoe", "name", "error", "uri", url() + "/qoe/error"))));
    }

    private String mpd(String videoId) {
        Video video = videos.get(videoId);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:nvod=\"urn:playerapi:nvod\""
                + " type=\"static\" mediaPresentationDuration=\"PT" + video.durationSec() + "S\" minBufferTime=\"PT2S\""
                + " profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\" nvod:videoId=\"" + xml(videoId) + "\">\n"
                + "<nvod:Title>" + xml(video.title()) + "</nvod:Title>\n<Period><AdaptationSet mimeType=\"video/mp4\">"
                + "<Representation id=\"" + video.height() + "p\" width=\"" + video.width() + "\" height=\"" + video.height() + "\">"
                + "<BaseURL>" + xml(video.url()) + "</BaseURL></Representation></AdaptationSet></Period>\n</MPD>\n";
    }

    private static Map<String, Object> livePlayInfo(String liveId, Live live) {
        List<Object> media = live.url() == null ? List.of() : List.of(obj("mediaId", liveId, "protocol", live.url().contains(".mpd") ? "DASH" : "HLS",
                "path", live.url(), "encodingTrack", List.of(obj("audioOnly", false))));
        return obj("meta", obj("liveId", liveId, "streamSeq", live.streamSeq(), "videoId", liveId, "cdnInfo", obj()),
                "serviceMeta", obj("subject", live.title()), "live", obj("status", live.status()), "media", media);
    }

    private static void serveMedia(HttpExchange exchange, Media media) throws IOException {
        int from = 0, to = media.bytes().length - 1, status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", -1);
            from = Integer.parseInt(bounds[0]);
            if (!bounds[1].isEmpty()) to = Math.min(Integer.parseInt(bounds[1]), to);
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + media.bytes().length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        answer(exchange, status, media.contentType(), java.util.Arrays.copyOfRange(media.bytes(), from, Math.max(from, to + 1)));
    }

    private static boolean isAdaptive(String url) {
        return url.contains(".m3u8") || url.contains(".mpd");
    }

    private static String segment(String path, String prefix, int index) {
        String[] parts = path.substring(prefix.length()).split("/");
        return index < parts.length ? parts[index] : "";
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    /** A JSON object of key-value pairs; null values are left out. */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String xml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void json(HttpExchange exchange, int status, Object body) throws IOException {
        answer(exchange, status, "application/json", gson.toJson(body));
    }

    private static void answer(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        answer(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
