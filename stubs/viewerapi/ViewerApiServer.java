// Stands in for the live-commerce viewer's API server outside this project (the API gateway's
// viewer_api_app routes that the viewer's Retrofit interfaces call: broadcasts, extras, play URLs,
// chat, likes, alarms, coupons, reports, promotions, agreements, lounges, product option sheets (cart,
// gift, purchase), replays, short clips,
// the swipe pager, recommendations, external tokens and the pre-start handshake), plus the LCS
// beacon and the notification-setting host, on a loopback port of this machine. Its state lives in
// memory, seeded from a JSON data file (see viewer-seed.json; "{base}" in it becomes url()); every
// answer is computed from that state. Errors are {"errorCode","message"} with the HTTP status the
// viewer's ApiError reads. A request is signed in through the X-EXTERNAL-USER-ACCESS-TOKEN of a
// token issued here for a user id, or through a Cookie holding a seeded user's cookie. The live
// session whose address v1/broadcast/{id}/auth gives is LiveSessionServer's, started with this one.
package viewerapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ViewerApiServer implements AutoCloseable {
    private static final Pattern API_PREFIX = Pattern.compile("^/(?:[^/]+/)?viewer_api_app[^/]*/");
    private static final long HOUR = 3_600_000L;
    private static final int PAGE = 10;

    private record Reply(int status, String type, byte[] body) { }

    private static final class Refusal extends RuntimeException {
        final int status;
        final int code;

        Refusal(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<Long, JsonObject> broadcasts = new LinkedHashMap<>();
    private final Map<Long, JsonObject> clips = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Set<String> marks = new HashSet<>();
    private final Map<String, Long> durations = new HashMap<>();
    private final Map<String, Reply> media = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final LiveSessionServer sessions = new LiveSessionServer();
    private long sequence = 1000;

    public ViewerApiServer(Path seedFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        seed = JsonParser.parseString(Files.readString(seedFile).replace("{base}", url())).getAsJsonObject();
        for (JsonElement b : array(seed, "broadcasts")) broadcasts.put(b.getAsJsonObject().getAsJsonObject("info").get("id").getAsLong(), b.getAsJsonObject());
        broadcasts.forEach((id, b) -> array(b, "sessionEvents").forEach(e -> sendSessionEvent(id, text(e.getAsJsonObject(), "event", "event"), e.getAsJsonObject().get("data").toString())));
        for (JsonElement c : array(seed, "clips")) clips.put(c.getAsJsonObject().getAsJsonObject("info").get("jalvovanId").getAsLong(), c.getAsJsonObject());
        for (JsonElement u : array(seed, "users")) users.put(u.getAsJsonObject().get("userId").getAsString(), u.getAsJsonObject());
        server.createContext("/", this::handle);
        server.start();
    }

    /** The host root; the viewer's API base is url() + "/calredex_app_sdk/viewer_api_app/" (any viewer_api_app path). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves bytes at path (e.g. "/media/live.m3u8") and gives their URL. */
    public synchronized String putMedia(String path, byte[] bytes, String contentType) {
        media.put(path, new Reply(200, contentType, bytes));
        return url() + path;
    }

    /** Changes a broadcast's status (STANDBY, ONAIR, END, ...), as the broadcaster would. */
    public synchronized void setStatus(long broadcastId, String status) {
        broadcast(broadcastId).getAsJsonObject("info").addProperty("status", status);
    }

    /** Opens or closes a broadcast's lounge, as its store would. */
    public synchronized void setLounge(long broadcastId, boolean open) {
        broadcast(broadcastId).getAsJsonObject("info").addProperty("lounge", open);
    }

    /** Keeps a broadcast's stream for the time machine or not, as the broadcaster would: its play info then gives it as a time-machine live. */
    public synchronized void setTimeMachine(long broadcastId, boolean on) {
        broadcast(broadcastId).addProperty("timeMachine", on);
    }

    /** Makes a broadcast a landscape one or not, as the broadcaster would. */
    public synchronized void setLandscape(long broadcastId, boolean landscape) {
        broadcast(broadcastId).getAsJsonObject("info").addProperty("landscapeMode", landscape);
    }

    /** Sets one switch of the service's product config (e.g. "swipe"), as the service's console would; the viewer reads it at its start. */
    public synchronized void setProductConfig(String name, String json) {
        seed.getAsJsonObject("initConfig").getAsJsonObject("customConfig").getAsJsonObject("productConfig").add(name, JsonParser.parseString(json));
    }

    /** Sets the service's account type (NAVER, EXTERNAL or NONE), as the service's console would; the viewer reads it at its start. */
    public synchronized void setAuthAccountType(String type) {
        seed.getAsJsonObject("initConfig").getAsJsonObject("customConfig").getAsJsonObject("serviceConfig").addProperty("authAccountType", type);
    }

    /** Sets one of a broadcast's extras (e.g. "extraPollingInterval") to a JSON value, as its console would. */
    public synchronized void setExtra(long broadcastId, String name, String json) {
        broadcast(broadcastId).getAsJsonObject("extras").add(name, JsonParser.parseString(json));
    }

    /** Adds a product (JSON) to a broadcast's list, as its seller would. */
    public synchronized void addProduct(long broadcastId, String json) {
        broadcast(broadcastId).getAsJsonObject("info").getAsJsonArray("shoppingProducts").add(JsonParser.parseString(json));
    }

    /** Puts a short clip's product on sale with stock left, as its seller would; the viewer reads it at its next poll. */
    public synchronized void setClipProductStock(long jalvovanId, String key, int stock) {
        for (JsonElement p : clip(jalvovanId).getAsJsonObject("info").getAsJsonArray("products")) {
            if (!key.equals(p.getAsJsonObject().get("key").getAsString())) continue;
            p.getAsJsonObject().addProperty("liveProductStatus", "ONSALE");
            p.getAsJsonObject().addProperty("stock", stock);
        }
    }

    /** Queues an event (its data as JSON) on a broadcast's live session, as the broadcast's session server would. */
    public void sendSessionEvent(long broadcastId, String event, String json) {
        sessions.send(broadcastId, event, json);
    }

    /** Refuses the viewers of a broadcast's live session, as a session server that is down would. */
    public void refuseSession(long broadcastId) {
        sessions.refuse(broadcastId);
    }

    /** Method, path (after the API prefix) and query of every request taken. */
    public synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(requests);
    }

    /** What the beacons, recommendation logs, watch events and notification settings posted. */
    public synchronized List<JsonObject> logs() {
        return new ArrayList<>(logs);
    }

    public synchronized long likeCount(long broadcastId) {
        return count(broadcast(broadcastId), "likeCount");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = API_PREFIX.matcher(exchange.getRequestURI().getPath()).replaceFirst("");
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply;
        synchronized (this) {
            requests.add(Map.of("method", method, "path", path, "query", String.valueOf(exchange.getRequestURI().getRawQuery()),
                    "slCtx", String.valueOf(exchange.getRequestHeaders().getFirst("X-SL-CTX")),
                    "userAgent", String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent"))));
            try {
                reply = media.containsKey(path) ? media.get(path) : route(method, path, query, body, exchange);
            } catch (Refusal e) {
                reply = error(e.status, e.code, e.getMessage());
            } catch (RuntimeException e) {
                reply = error(400, 1078, "invalid request: " + e.getMessage());
            }
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Map<String, List<String>> q, String body, HttpExchange exchange) {
        JsonObject user = path.startsWith("token/") ? null : user(exchange);
        Matcher m;
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)")) != null) return json(liveInfo(id(m)));
        if ((m = match(method, path, "GET", "v3/broadcast/(\\d+)/extras")) != null) return json(extras(id(m), q, user));
        if ((m = match(method, path, "GET", "v2/broadcast/(\\d+)/play-info")) != null) return json(playInfo(id(m)));
        if (match(method, path, "GET", "v2/video/hls-url") != null) return json(value(text(seed.getAsJsonObject("videos"), param(q, "vid"), "video")));
        if ((m = match(method, path, "POST", "v1/broadcast/(\\d+)/like")) != null) return json(like(id(m), body));
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/recent-comments")) != null) return json(chatList(id(m), number(q, "next", 0), (int) number(q, "size", 30)));
        if ((m = match(method, path, "POST", "v1/broadcast/(\\d+)/comment")) != null) return json(createChat(id(m), body, login(user)));
        if ((m = match(method, path, "POST", "v1/broadcast/(\\d+)/comment-report")) != null) return reportChat(id(m), body, login(user));
        if ((m = match(method, path, "GET", "v1/broadcast-group/(\\d+)")) != null) return json(groupInfo(id(m), number(q, "broadcastId", 0)));
        if ((m = match(method, path, "GET", "v1/broadcast-group/(\\d+)/counts")) != null) return json(groupCounts(id(m)));
        if (match(method, path, "POST", "v1/notice") != null) return createNotice(body, login(user));
        if ((m = match(method, path, "DELETE", "v1/notice/(\\d+)")) != null) return deleteNotice(id(m), number(q, "broadcastId", 0), login(user));
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/share-rebate-url")) != null) return json(object("shareUrl", text(broadcast(id(m)), "shareUrl", "share URL")));
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/exist-declaration")) != null) {
            broadcast(id(m));
            return json(marks.contains("report/" + key(login(user)) + "/" + id(m)));
        }
        if ((m = match(method, path, "POST", "v1/broadcast/(\\d+)/declaration")) != null) return report(id(m), body, login(user));
        if (match(method, path, "GET", "v1/promotions") != null) return json(object("events", list(broadcast(number(q, "broadcastId", 0)), "promotions")));
        if (match(method, path, "GET", "v2/user/agreement/is-accepted") != null) return json(agreements(login(user)));
        if (match(method, path, "POST", "v2/user/agreement") != null) return acceptAgreements(q.getOrDefault("types", List.of()), login(user));
        if (match(method, path, "GET", "v3/event-banner") != null) return json(object("eventBanners", list(broadcast(number(q, "broadcastId", 0)), "eventBanners")));
        if ((m = match(method, path, "GET", "v1/channels/(\\d+)/is-subscribed")) != null) return json(value(marks.contains("alarm/" + key(login(user)) + "/" + id(m))));
        if ((m = match(method, path, "POST", "v1/channels/(\\d+)/subscribe")) != null) return mark("alarm/" + key(login(user)) + "/" + id(m), true);
        if ((m = match(method, path, "DELETE", "v1/channels/(\\d+)/unsubscribe")) != null) return mark("alarm/" + key(login(user)) + "/" + id(m), false);
        if (match(method, path, "POST", "v1/notifications/subscribe") != null) return json(subscribeNotifications(q, login(user)));
        if ((m = match(method, path, "POST", "v2/members/(\\d+)/coupons")) != null) return issueCoupons(id(m), q.getOrDefault("couponPublicationNos", List.of()), login(user));
        if ((m = match(method, path, "POST", "v1/channels/(\\d+)/issue-subscribe-coupons")) != null) return issueSubscribeCoupons(id(m), login(user));
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/lounge")) != null) return json(member(broadcast(id(m)), "lounge"));
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/products/([^/]+)")) != null) return json(productDetail(id(m), m.group(2)));
        if ((m = match(method, path, "POST", "v1/broadcast/(\\d+)/products/([^/]+)/(cart|gift|purchase)")) != null) {
            return json(order(id(m), m.group(2), m.group(3), parse(body), login(user)));
        }
        if ((m = match(method, path, "POST", "v1/broadcast/(\\d+)/products/([^/]+)/log-eye")) != null) {
            sheet(id(m), m.group(2));
            return log("logEye", id(m), Map.of("key", List.of(m.group(2)), "body", List.of(body)), user);
        }
        if ((m = match(method, path, "POST", "v1/broadcast/(\\d+)/watched")) != null) return log("watched", id(m), q, user);
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/events/view")) != null) return pageView(id(m), q, user);
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/events/duration-time")) != null) return duration(id(m), q, user);
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/(?:lives|replays)/recommend-popup")) != null) return json(recommendPopup(id(m)));
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/auth")) != null) return json(session(id(m), param(q, "statUniqueId")));
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/auth/connected")) != null) {
            session(id(m), param(q, "statUniqueId"));
            return log("connected", id(m), q, user);
        }
        if ((m = match(method, path, "GET", "v2/broadcast/(\\d+)/replays/extras")) != null) return json(replayExtras(id(m), user));
        if ((m = match(method, path, "GET", "v2/broadcast/(\\d+)/replays/products")) != null) return json(replayProducts(id(m), bool(q, "includeBefore"), number(q, "next", 0)));
        if ((m = match(method, path, "GET", "v2/broadcast/(\\d+)/replays/notices")) != null) {
            return json(replayNotices(id(m), bool(q, "includeBefore"), number(q, "next", 0)));
        }
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/replays/comments")) != null) return json(replayChats(id(m), q));
        if ((m = match(method, path, "GET", "v2/broadcast/(\\d+)/faqs")) != null) return json(member(broadcast(id(m)), "faqs"));
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/reply-comments")) != null) {
            return json(object("list", page(list(broadcast(id(m)), "replies"), (int) number(q, "next", 0), (int) number(q, "size", 20))));
        }
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/subtitles-info")) != null) return json(member(broadcast(id(m)), "subtitles"));
        if ((m = match(method, path, "GET", "v1/broadcast/(\\d+)/contents")) != null) return json(contents(broadcast(id(m))));
        if (match(method, path, "GET", "token/live-solution/externals/create-token") != null) return json(createToken(q));
        if (match(method, path, "GET", "token/live-solution/externals/renew-access-token") != null) return json(renewToken(param(q, "refreshToken")));
        if (match(method, path, "GET", "v5/configurations/init-config") != null) return json(member(seed, "initConfig"));
        if (match(method, path, "GET", "v1/users") != null) return json(userResult(login(user)));
        if (match(method, path, "GET", "v1/configurations/external-link-track") != null) return json(linkTrack(q));
        if ((m = match(method, path, "GET", "v1/video-pager/(\\d+)")) != null) return json(pager(id(m), param(q, "pagerType")));
        if (match(method, path, "POST", "v1/recommend/log") != null) return log("recommend", 0, Map.of("body", List.of(body)), user);
        if ((m = match(method, path, "GET", "v1/shortclips/(\\d+)/products")) != null) return json(member(clip(id(m)), "products"));
        if ((m = match(method, path, "GET", "v1/jalvovan/(\\d+)")) != null) return json(clip(id(m)).get("info"));
        if ((m = match(method, path, "GET", "v1/jalvovan/(\\d+)/lounge")) != null) return json(member(clip(id(m)), "lounge"));
        if ((m = match(method, path, "GET", "v1/jalvovan/(\\d+)/contents")) != null) return json(contents(clip(id(m))));
        if ((m = match(method, path, "GET", "v1/jalvovan/(\\d+)/rewards")) != null) return json(rewards(id(m), null, user));
        if ((m = match(method, path, "POST", "v1/jalvovan/(\\d+)/rewards")) != null) return json(rewards(id(m), body, login(user)));
        if (match(method, path, "POST", "v1/jalvovan/events/duration-time") != null) return clipDuration(body, user);
        if (match(method, path, "POST", "/api/noti/config/services/live") != null) return log("notify", 0, Map.of("body", List.of(body)), login(user));
        if (match(method, path, "GET", "/") != null && q.containsKey("u")) return log("lcs", 0, q, user);
        throw new Refusal(404, 404, "no such API: " + method + " " + path);
    }

    // --- live

    private JsonObject liveInfo(long id) {
        JsonObject b = broadcast(id);
        JsonObject info = b.getAsJsonObject("info").deepCopy();
        if ("ONAIR".equals(status(b)) && b.has("playback")) info.add("playback", b.get("playback"));
        return info;
    }

    private JsonObject extras(long id, Map<String, List<String>> q, JsonObject user) {
        JsonObject b = broadcast(id);
        JsonObject extras = b.has("extras") ? b.getAsJsonObject("extras").deepCopy() : new JsonObject();
        for (JsonElement c : list(extras, "coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            boolean issued = marks.contains("coupon/" + key(user) + "/" + text(coupon, "couponPublicationNo", "coupon"));
            coupon.addProperty("couponIssueStatusType", issued ? "ISSUE" : "NOT_ISSUE");
        }
        extras.add("extraCount", object("likeCount", count(b, "likeCount"), "viewerCount", count(b, "viewCount")));
        extras.add("extraAuthority", object("manager", user != null && list(b, "managers").contains(user.get("userId"))));
        extras.add("liveSubscribeInfo", subscribeInfo(b, user));
        for (Map.Entry<String, List<String>> flag : q.entrySet()) {
            if ("false".equals(flag.getValue().get(0))) extras.remove("eventSupplyInfo".equals(flag.getKey()) ? "eventSupplied" : flag.getKey());
        }
        return extras;
    }

    private JsonObject recommendPopup(long id) {
        broadcast(id);
        JsonObject popup = seed.has("recommendPopup") ? seed.getAsJsonObject("recommendPopup").deepCopy() : new JsonObject();
        JsonArray others = new JsonArray();
        for (JsonObject b : broadcasts.values()) {
            JsonObject info = b.getAsJsonObject("info");
            if (info.get("id").getAsLong() == id || !List.of("ONAIR", "STANDBY").contains(status(b))) continue;
            others.add(object("broadcastId", info.get("id"), "status", status(b), "linkUrl", b.get("linkUrl"), "viewerCount", count(b, "viewCount"),
                    "imageUrl", info.get("standByImage"), "title", info.get("title")));
        }
        popup.add("recommendPopupBroadcasts", others);
        return popup;
    }

    /** The live session (socket) address of an on-air broadcast, for the statUniqueId it was opened with. */
    private JsonObject session(long id, String statUniqueId) {
        JsonObject b = broadcast(id);
        if (!statUniqueId.equals(text(b.getAsJsonObject("info"), "statUniqueId", "statUniqueId"))) throw new Refusal(400, 1078, "unknown statUniqueId");
        if (!"ONAIR".equals(status(b))) throw new Refusal(400, 4000, "the broadcast is not on air");
        return object("subscribeEvents", list(b, "subscribeEvents"), "url", sessions.url(id));
    }

    private JsonObject playInfo(long id) {
        JsonObject b = broadcast(id);
        switch (status(b)) {
            case "ONAIR": return value(b.has("timeMachine") && b.get("timeMachine").getAsBoolean() ? timeMachinePlayInfo(b) : text(b, "playback", "playback"));
            case "STANDBY": case "TEMPORARY": throw new Refusal(400, 4000, "the broadcast is not on air");
            case "BLOCK": case "BLIND": throw new Refusal(400, 4001, "the broadcast is blocked");
            default: throw new Refusal(400, 4003, "the broadcast has ended");
        }
    }

    /** A time-machine live's play info, in the player's live play-info form: the broadcast's stream, which may be played behind its live edge. */
    private String timeMachinePlayInfo(JsonObject b) {
        JsonObject info = b.getAsJsonObject("info");
        return object("meta", object("streamSeq", info.get("id"), "cdnInfo", new JsonObject()), "live", object("status", "STARTED", "timeMachine", true),
                "media", List.of(object("protocol", "HLS", "path", text(b, "playback", "playback"), "encodingTrack", List.of(object("audioOnly", false))))).toString();
    }

    private JsonObject like(long id, String body) {
        JsonObject b = broadcast(id);
        long likes = parse(body).get("likeCount").getAsLong();
        if (likes < 1) throw new Refusal(400, 1078, "likeCount must be positive");
        b.addProperty("likeCount", count(b, "likeCount") + likes);
        return object("likeCount", count(b, "likeCount"));
    }

    private JsonObject chatList(long id, long next, int size) {
        JsonArray comments = list(broadcast(id), "comments");
        JsonArray page = new JsonArray();
        for (int i = next == 0 ? Math.max(0, comments.size() - size) : 0; i < comments.size() && page.size() < size; i++) {
            if (comments.get(i).getAsJsonObject().get("commentNo").getAsLong() > next) page.add(comments.get(i));
        }
        return object("list", page, "next", page.isEmpty() ? next : page.get(page.size() - 1).getAsJsonObject().get("commentNo").getAsLong());
    }

    private JsonObject createChat(long id, String body, JsonObject user) {
        JsonObject b = broadcast(id);
        if (!"ONAIR".equals(status(b))) throw new Refusal(400, 4000, "chat is open only on air");
        JsonObject request = parse(body);
        String type = request.has("commentType") ? request.get("commentType").getAsString() : "";
        if (!request.has("contents") || request.get("contents").getAsString().isBlank() || !List.of("CHATTING", "QUESTION").contains(type)) {
            throw new Refusal(400, 1078, "a comment needs contents and a comment type");
        }
        JsonElement nickname = request.has("nickname") ? request.get("nickname") : user.get("nickName");
        JsonObject comment = object("createdAtMilli", System.currentTimeMillis(), "commentNo", ++sequence, "message", request.get("contents"),
                "commentType", type, "idNo", user.get("id"), "nickname", nickname);
        list(b, "comments").add(comment);
        return comment;
    }

    private Reply reportChat(long id, String body, JsonObject user) {
        long commentNo = parse(body).get("commentNo").getAsLong();
        boolean found = false;
        for (JsonElement c : list(broadcast(id), "comments")) found |= c.getAsJsonObject().get("commentNo").getAsLong() == commentNo;
        if (!found) throw new Refusal(404, 404, "no such comment");
        return once("commentReport/" + key(user) + "/" + commentNo, "the comment was already reported");
    }

    private JsonObject groupInfo(long groupId, long broadcastId) {
        JsonObject group = group(groupId);
        JsonArray ids = list(group, "broadcastIds");
        int at = 0;
        while (at < ids.size() && ids.get(at).getAsLong() != broadcastId) at++;
        JsonObject info = object("title", group.get("title"), "linkUrl", group.get("linkUrl"), "id", groupId,
                "liveSolutionAvailable", group.get("liveSolutionAvailable"));
        // The group goes on to its following broadcast once that one is on air.
        if (at + 1 < ids.size() && "ONAIR".equals(status(broadcast(ids.get(at + 1).getAsLong())))) info.add("nextBroadcastId", ids.get(at + 1));
        return info;
    }

    private JsonObject groupCounts(long groupId) {
        long likes = 0;
        long views = 0;
        for (JsonElement id : list(group(groupId), "broadcastIds")) {
            likes += count(broadcast(id.getAsLong()), "likeCount");
            views += count(broadcast(id.getAsLong()), "viewCount");
        }
        return object("likeCount", likes, "viewCount", views);
    }

    private Reply createNotice(String body, JsonObject user) {
        JsonObject request = parse(body);
        JsonObject b = manager(broadcast(request.get("broadcastId").getAsLong()), user);
        String type = request.get("noticeType").getAsString();
        if (!List.of("CHAT", "FIXED_CHAT", "LAYER", "MAINTENANCE", "SINGLE_USE").contains(type) || request.get("message").getAsString().isBlank()) {
            throw new Refusal(400, 1078, "a notice needs a known type and a message");
        }
        JsonObject extras = b.has("extras") ? b.getAsJsonObject("extras") : new JsonObject();
        b.add("extras", extras);
        if (!extras.has("recentNotice")) extras.add("recentNotice", new JsonObject());
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date());
        extras.getAsJsonObject("recentNotice").add(type, object("id", ++sequence, "message", request.get("message"), "consumedAt", now));
        return empty();
    }

    private Reply deleteNotice(long noticeId, long broadcastId, JsonObject user) {
        JsonObject b = manager(broadcast(broadcastId), user);
        JsonObject notices = b.has("extras") ? member(b.getAsJsonObject("extras"), "recentNotice").getAsJsonObject() : new JsonObject();
        for (String type : new ArrayList<>(notices.keySet())) {
            if (notices.getAsJsonObject(type).get("id").getAsLong() == noticeId) {
                notices.remove(type);
                return empty();
            }
        }
        throw new Refusal(404, 404, "no such notice");
    }

    private Reply report(long id, String body, JsonObject user) {
        broadcast(id);
        JsonObject request = parse(body);
        if (!request.has("userReasonType") || request.get("userReasonType").getAsString().isBlank()) throw new Refusal(400, 1078, "a report needs a reason");
        return once("report/" + key(user) + "/" + id, "the broadcast was already reported");
    }

    private JsonArray agreements(JsonObject user) {
        JsonArray result = new JsonArray();
        for (JsonElement a : array(seed, "agreements")) {
            JsonObject agreement = a.getAsJsonObject().deepCopy();
            agreement.addProperty("accepted", marks.contains("agreement/" + key(user) + "/" + agreement.get("type").getAsString()));
            result.add(agreement);
        }
        return result;
    }

    private Reply acceptAgreements(List<String> types, JsonObject user) {
        Set<String> known = new HashSet<>();
        for (JsonElement a : array(seed, "agreements")) known.add(a.getAsJsonObject().get("type").getAsString());
        if (types.isEmpty() || !known.containsAll(types)) throw new Refusal(400, 1078, "unknown agreement type");
        for (String type : types) marks.add("agreement/" + key(user) + "/" + type);
        return empty();
    }

    private JsonObject subscribeNotifications(Map<String, List<String>> q, JsonObject user) {
        boolean already = !marks.add("notifications/" + key(user));
        boolean nightPush = bool(q, "nightPushAccepted");
        if (nightPush) marks.add("nightPush/" + key(user)); else marks.remove("nightPush/" + key(user));
        return object("channel", param(q, "viewerServiceId"), "eventSupplied", !already, "idNo", user.get("id"),
                "nightPushAgreed", nightPush, "rewardCompleteAlready", already, "subscribed", true);
    }

    private Reply issueCoupons(long channelNo, List<String> numbers, JsonObject user) {
        if (numbers.isEmpty()) throw new Refusal(400, 1078, "no coupon given");
        List<JsonObject> coupons = new ArrayList<>();
        for (String number : numbers) {
            JsonObject coupon = null;
            for (JsonObject b : broadcasts.values()) {
                JsonObject extras = b.has("extras") ? b.getAsJsonObject("extras") : new JsonObject();
                boolean ofChannel = extras.has("couponConfig") && extras.getAsJsonObject("couponConfig").get("broadcasterId").getAsLong() == channelNo;
                for (JsonElement c : list(extras, "coupons")) {
                    if (ofChannel && number.equals(c.getAsJsonObject().get("couponPublicationNo").getAsString())) coupon = c.getAsJsonObject();
                }
            }
            if (coupon == null) throw new Refusal(404, 404, "no coupon " + number + " of channel " + channelNo);
            String target = coupon.has("customerManageBenefitType") ? coupon.get("customerManageBenefitType").getAsString() : "ALL";
            if ("STORE_KEEP".equals(target) && !marks.contains("alarm/" + key(user) + "/" + channelNo)) {
                throw new Refusal(400, 4001, "turn the channel alarm on first");
            }
            if ("LOUNGE_MEMBER".equals(target) && !list(user, "loungeChannels").contains(gson.toJsonTree(channelNo))) {
                throw new Refusal(400, 4003, "join the lounge first");
            }
            coupons.add(coupon);
        }
        for (JsonObject coupon : coupons) marks.add("coupon/" + key(user) + "/" + coupon.get("couponPublicationNo").getAsString());
        return empty();
    }

    private Reply issueSubscribeCoupons(long channelId, JsonObject user) {
        if (!marks.contains("alarm/" + key(user) + "/" + channelId)) throw new Refusal(400, 4000, "turn the channel alarm on first");
        for (JsonObject b : broadcasts.values()) {
            if (channelId != count(b.getAsJsonObject("info"), "broadcastOwnerId")) continue;
            for (JsonElement c : list(b.has("extras") ? b.getAsJsonObject("extras") : new JsonObject(), "coupons")) {
                JsonObject coupon = c.getAsJsonObject();
                if (coupon.has("customerManageBenefitType") && "STORE_KEEP".equals(coupon.get("customerManageBenefitType").getAsString())) {
                    marks.add("coupon/" + key(user) + "/" + coupon.get("couponPublicationNo").getAsString());
                }
            }
        }
        return empty();
    }

    private Reply pageView(long id, Map<String, List<String>> q, JsonObject user) {
        JsonObject b = broadcast(id);
        b.addProperty("viewCount", count(b, "viewCount") + 1);
        return log("view", id, q, user);
    }

    private Reply duration(long id, Map<String, List<String>> q, JsonObject user) {
        broadcast(id);
        long time = number(q, "durationTime", -1);
        if (time < 0) throw new Refusal(400, 1078, "durationTime must not be negative");
        if (bool(q, "collectDurationTime")) durations.merge(key(user) + "/" + id, time, Long::sum);
        return log("duration", id, q, user);
    }

    // --- product option sheet

    /** A product's option sheet (productDetails of the broadcast, by product key): what the sheet's lookup answers. */
    private JsonObject productDetail(long id, String key) {
        JsonObject detail = sheet(id, key).deepCopy();
        detail.addProperty("key", key);
        return detail;
    }

    private JsonObject sheet(long id, String key) {
        JsonObject sheets = broadcast(id).has("productDetails") ? broadcast(id).getAsJsonObject("productDetails") : new JsonObject();
        if (!sheets.has(key)) throw new Refusal(404, 404, "product " + key + " has no option sheet");
        return sheets.getAsJsonObject(key);
    }

    /**
     * A cart, gift or purchase of the sheet's product: its number and every chosen option must be the sheet's; a cart
     * line goes into the user's cart, whose page and size the answer gives; a gift or purchase gets an order page.
     */
    private JsonObject order(long id, String key, String kind, JsonObject body, JsonObject user) {
        JsonObject sheet = sheet(id, key);
        JsonObject product = "cart".equals(kind) ? body.getAsJsonObject("cartRequestProduct") : body;
        if (product.get("channelProductNo").getAsLong() != count(sheet, "productNo")) throw new Refusal(400, 1078, "not the product of " + key);
        Set<Long> optionIds = new HashSet<>();
        for (JsonElement o : array(sheet.getAsJsonObject("shoppingProductDetail"), "options")) optionIds.add(o.getAsJsonObject().get("id").getAsLong());
        JsonArray items = list(product, "items");
        if (items.isEmpty()) throw new Refusal(400, 1078, "nothing chosen");
        for (JsonElement item : items) {
            for (JsonElement element : list(item.getAsJsonObject(), "elements")) {
                if (!optionIds.contains(element.getAsJsonObject().get("optionGroupId").getAsLong())) throw new Refusal(400, 1078, "no such option of " + key);
            }
        }
        if (!"cart".equals(kind)) return object("linkUrl", url() + "/orders/" + (++sequence) + "?kind=" + kind, "count", items.size());
        for (JsonElement item : items) list(user, "cart").add(item.deepCopy());
        return object("linkUrl", url() + "/cart", "count", list(user, "cart").size());
    }

    // --- replay

    private JsonObject replayExtras(long id, JsonObject user) {
        JsonObject b = broadcast(id);
        JsonObject extras = b.has("replayExtras") ? b.getAsJsonObject("replayExtras").deepCopy() : new JsonObject();
        extras.addProperty("broadcastId", id);
        extras.addProperty("likeTotalCount", count(b, "likeCount"));
        extras.addProperty("viewerTotalCount", count(b, "viewCount"));
        extras.add("liveSubscribeInfo", subscribeInfo(b, user));
        return extras;
    }

    private JsonObject replayProducts(long id, boolean includeBefore, long next) {
        JsonArray snapshots = list(broadcast(id), "replayProducts");
        int from = 0;
        while (from < snapshots.size() && snapshots.get(from).getAsJsonObject().get("createdAtMilli").getAsLong() < next) from++;
        if (includeBefore && from > 0 && (from == snapshots.size() || snapshots.get(from).getAsJsonObject().get("createdAtMilli").getAsLong() > next)) from--;
        JsonArray page = page(snapshots, from, PAGE);
        JsonObject result = object("list", page);
        if (from + PAGE < snapshots.size()) result.add("next", snapshots.get(from + PAGE).getAsJsonObject().get("createdAtMilli"));
        return result;
    }

    private JsonObject replayNotices(long id, boolean includeBefore, long next) {
        JsonArray notices = list(broadcast(id), "replayNotices");
        JsonArray page = new JsonArray();
        JsonElement following = null;
        for (JsonElement n : notices) {
            long at = n.getAsJsonObject().get("createdAtMilli").getAsLong();
            if (includeBefore ? at <= next : at >= next && page.size() < PAGE) page.add(n);
            else if (at > next && following == null) following = n.getAsJsonObject().get("createdAtMilli");
        }
        return object("next", following, "list", page);
    }

    private JsonObject replayChats(long id, Map<String, List<String>> q) {
        boolean before = bool(q, "includeBeforeComment");
        long lastNo = number(q, "lastCommentNo", 0);
        long lastAt = number(q, "lastCreatedAtMilli", 0);
        int size = (int) number(q, "size", 30);
        List<JsonObject> older = new ArrayList<>();
        List<JsonObject> newer = new ArrayList<>();
        for (JsonElement c : list(broadcast(id), "comments")) {
            JsonObject comment = c.getAsJsonObject();
            long at = comment.get("createdAtMilli").getAsLong();
            boolean isOlder = at < lastAt || (at == lastAt && comment.get("commentNo").getAsLong() < lastNo);
            if (isOlder) older.add(comment); else if (at > lastAt || comment.get("commentNo").getAsLong() > lastNo) newer.add(comment);
        }
        List<JsonObject> side = before ? older : newer;
        List<JsonObject> chosen = before ? side.subList(Math.max(0, side.size() - size), side.size()) : side.subList(0, Math.min(size, side.size()));
        JsonObject last = chosen.isEmpty() ? null : before ? chosen.get(0) : chosen.get(chosen.size() - 1);
        return object("hasNext", side.size() > chosen.size(), "lastCommentNo", last == null ? lastNo : last.get("commentNo").getAsLong(),
                "lastCreatedAtMilli", last == null ? lastAt : last.get("createdAtMilli").getAsLong(), "comments", gson.toJsonTree(chosen));
    }

    // --- start-up, tokens, pager, short clips

    private JsonObject createToken(Map<String, List<String>> q) {
        if (!param(q, "externalServiceId").equals(seed.get("externalServiceId").getAsString())) throw new Refusal(400, 1078, "unknown external service");
        String userId = q.containsKey("userId") && !param(q, "userId").isBlank() ? param(q, "userId") : null;
        String nickname = q.containsKey("nickname") ? param(q, "nickname") : userId;
        if (userId != null && !users.containsKey(userId)) {
            users.put(userId, object("accountType", "EXTERNAL", "id", String.valueOf(++sequence), "userId", userId,
                    "nickName", nickname, "validNickName", nickname));
        }
        return issueToken(userId);
    }

    private JsonObject renewToken(String refreshToken) {
        JsonObject token = tokens.get("refresh/" + refreshToken);
        if (token == null || token.get("refreshTokenExpireTime").getAsLong() <= System.currentTimeMillis()) {
            throw new Refusal(401, 401, "the refresh token is not valid");
        }
        // The refresh token is used up; its access token stays valid until its time, for requests already under way.
        tokens.remove("refresh/" + refreshToken);
        return issueToken(token.has("userId") ? token.get("userId").getAsString() : null);
    }

    private JsonObject issueToken(String userId) {
        long now = System.currentTimeMillis();
        JsonObject token = object("accessToken", UUID.randomUUID().toString(), "refreshToken", UUID.randomUUID().toString(),
                "accessTokenExpireTime", String.valueOf(now + HOUR), "refreshTokenExpireTime", String.valueOf(now + 24 * HOUR));
        JsonObject held = token.deepCopy();
        if (userId != null) held.addProperty("userId", userId);
        tokens.put("access/" + token.get("accessToken").getAsString(), held);
        tokens.put("refresh/" + token.get("refreshToken").getAsString(), held);
        return token;
    }

    private JsonObject userResult(JsonObject user) {
        JsonObject result = new JsonObject();
        for (String field : List.of("accountType", "id", "userId", "validNickName", "nickName")) result.add(field, user.get(field));
        return result;
    }

    private JsonObject linkTrack(Map<String, List<String>> q) {
        String saved = q.containsKey("savedSlCtx") ? param(q, "savedSlCtx") : "";
        return object("expiredAt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date(System.currentTimeMillis() + HOUR)), "slCtx", saved.isBlank() ? UUID.randomUUID().toString() : saved);
    }

    private JsonObject pager(long id, String pagerType) {
        List<JsonObject> pages = new ArrayList<>();
        int at = -1;
        if (!"JALVOVAN".equals(pagerType)) {
            for (JsonObject b : broadcasts.values()) {
                JsonObject info = b.getAsJsonObject("info");
                if (info.get("id").getAsLong() == id) at = pages.size();
                pages.add(object("pageId", info.get("id"), "standByImageUrl", info.get("standByImage"), "vid", info.get("vid"),
                        "linkUrl", b.get("linkUrl"), "backgroundImageUrl", info.get("backgroundImageUrl")));
            }
        }
        if (!"LIVE_REPLAY".equals(pagerType)) {
            for (JsonObject c : clips.values()) {
                JsonObject info = c.getAsJsonObject("info");
                if (at < 0 && info.get("jalvovanId").getAsLong() == id) at = pages.size();
                pages.add(object("pageId", info.get("jalvovanId"), "standByImageUrl", info.get("standByImageUrl"), "vid", info.get("vid"),
                        "linkUrl", c.get("linkUrl"), "backgroundImageUrl", JsonNull.INSTANCE));
            }
        }
        if (at < 0) throw new Refusal(404, 404, "no page " + id);
        return object("current", pages.get(at), "prevPager", object("contents", gson.toJsonTree(pages.subList(0, at))),
                "nextPager", object("contents", gson.toJsonTree(pages.subList(at + 1, pages.size()))));
    }

    private JsonObject rewards(long id, String body, JsonObject user) {
        JsonObject c = clip(id);
        JsonObject result = c.has("rewards") ? c.getAsJsonObject("rewards").deepCopy() : new JsonObject();
        JsonArray active = list(c.getAsJsonObject("info"), "activeRewardUserActionTypes");
        if (body != null) {
            JsonElement action = parse(body).get("userActionType");
            if (!active.contains(action)) throw new Refusal(400, 1078, "no reward for this action");
            once("reward/" + key(user) + "/" + id + "/" + action.getAsString(), "the reward was already given");
        }
        JsonArray done = new JsonArray();
        for (JsonElement type : active) {
            if (marks.contains("reward/" + key(user) + "/" + id + "/" + type.getAsString())) done.add(object("userActionType", type));
        }
        result.add("jalvovanRewards", done);
        result.addProperty("exposeNeedLoginIcon", user == null);
        return result;
    }

    private Reply clipDuration(String body, JsonObject user) {
        JsonObject request = parse(body);
        long id = request.get("jalvovanId").getAsLong();
        clip(id);
        long time = request.get("durationTimeInMillis").getAsLong();
        if (time < 0) throw new Refusal(400, 1078, "durationTimeInMillis must not be negative");
        durations.merge(key(user) + "/clip/" + id, time, Long::sum);
        return log("clipDuration", id, Map.of("body", List.of(body)), user);
    }

    // --- helpers

    private JsonObject broadcast(long id) {
        JsonObject b = broadcasts.get(id);
        if (b == null) throw new Refusal(404, 404, "no broadcast " + id);
        return b;
    }

    private JsonObject clip(long id) {
        JsonObject c = clips.get(id);
        if (c == null) throw new Refusal(404, 404, "no short clip " + id);
        return c;
    }

    private JsonObject group(long id) {
        for (JsonElement g : array(seed, "groups")) {
            if (g.getAsJsonObject().get("id").getAsLong() == id) return g.getAsJsonObject();
        }
        throw new Refusal(404, 404, "no broadcast group " + id);
    }

    private JsonObject manager(JsonObject b, JsonObject user) {
        if (!list(b, "managers").contains(user.get("userId"))) throw new Refusal(403, 4001, "only the broadcast's managers may do this");
        return b;
    }

    private JsonObject subscribeInfo(JsonObject b, JsonObject user) {
        boolean subscribed = marks.contains("alarm/" + key(user) + "/" + count(b.getAsJsonObject("info"), "broadcastOwnerId"));
        return object("subscribed", subscribed, "eventSupplied", subscribed && marks.contains("notifications/" + key(user)));
    }

    private JsonObject contents(JsonObject entry) {
        return entry.has("contents") ? entry.getAsJsonObject("contents") : object("components", new JsonArray());
    }

    private static String status(JsonObject b) {
        JsonObject info = b.getAsJsonObject("info");
        return info.has("status") ? info.get("status").getAsString() : "NONE";
    }

    /** The signed-in user: by a token issued here, or by a seeded user's cookie; null when signed out. */
    private JsonObject user(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("X-EXTERNAL-USER-ACCESS-TOKEN");
        if (token != null && !token.isBlank()) {
            JsonObject held = tokens.get("access/" + token);
            if (held == null || held.get("accessTokenExpireTime").getAsLong() <= System.currentTimeMillis()) {
                throw new Refusal(401, 401, "the access token is not valid");
            }
            return held.has("userId") ? users.get(held.get("userId").getAsString()) : null;
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        for (JsonObject user : users.values()) {
            if (cookie != null && user.has("cookie") && cookie.contains(user.get("cookie").getAsString())) return user;
        }
        return null;
    }

    private static JsonObject login(JsonObject user) {
        if (user == null) throw new Refusal(401, 401, "login required");
        return user;
    }

    private static String key(JsonObject user) {
        return user == null ? "-" : user.get("userId").getAsString();
    }

    private Reply once(String mark, String refusal) {
        if (!marks.add(mark)) throw new Refusal(400, 1078, refusal);
        return empty();
    }

    private Reply mark(String mark, boolean on) {
        if (on) marks.add(mark); else marks.remove(mark);
        return empty();
    }

    private Reply log(String kind, long id, Map<String, List<String>> q, JsonObject user) {
        JsonObject entry = object("kind", kind, "id", id, "user", key(user));
        q.forEach((name, values) -> entry.addProperty(name, values.get(0)));
        logs.add(entry);
        return empty();
    }

    private static Matcher match(String method, String path, String wanted, String regex) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return method.equals(wanted) && m.matches() ? m : null;
    }

    private static long id(Matcher m) {
        return Long.parseLong(m.group(1));
    }

    private static String param(Map<String, List<String>> q, String name) {
        List<String> values = q.get(name);
        if (values == null) throw new Refusal(400, 1078, "missing " + name);
        return values.get(0);
    }

    private static long number(Map<String, List<String>> q, String name, long otherwise) {
        return q.containsKey(name) ? Long.parseLong(param(q, name)) : otherwise;
    }

    private static boolean bool(Map<String, List<String>> q, String name) {
        return q.containsKey(name) && Boolean.parseBoolean(param(q, name));
    }

    private static long count(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
    }

    private static String text(JsonObject o, String name, String what) {
        if (o == null || !o.has(name)) throw new Refusal(404, 404, "no " + what);
        return o.get(name).getAsString();
    }

    private static JsonElement member(JsonObject o, String name) {
        if (!o.has(name)) throw new Refusal(404, 404, "no " + name);
        return o.get(name);
    }

    private static JsonArray list(JsonObject o, String name) {
        if (!o.has(name) || o.get(name).isJsonNull()) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonArray page(JsonArray all, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < all.size() && page.size() < size; i++) page.add(all.get(i));
        return page;
    }

    private JsonObject value(Object value) {
        return object("value", value);
    }

    private JsonObject object(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        return o;
    }

    private static JsonObject parse(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private Reply json(Object value) {
        return new Reply(200, "application/json", gson.toJson(value instanceof JsonElement ? value : gson.toJsonTree(value)).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply empty() {
        return new Reply(200, "application/json", new byte[0]);
    }

    private Reply error(int status, int code, String message) {
        return new Reply(status, "application/json", gson.toJson(object("errorCode", code, "message", message)).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        server.stop(0);
        sessions.close();
    }
}
