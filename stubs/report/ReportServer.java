// Stands in for two servers outside this project, on a loopback port of this machine: the log
// report server that the log SDK (com.naver.nelo) posts its buffered logs to (a gzip JSON array
// per POST; it takes the logs of the project tokens registered with it and refuses others with
// 403), and the analytics collector that the nstatlog client (com.nhncorp.nstatlog) sends its
// events to (GET <server>/m?sn=...). It keeps what it takes in memory.
package report;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public final class ReportServer implements AutoCloseable {
    private final HttpServer server;
    private final Set<String> tokens = new HashSet<>();
    private final List<Map<String, Object>> logs = new ArrayList<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    private int refusedBatches;

    public ReportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/m", this::collectEvent);
        server.createContext("/", this::collectLogs);
        server.start();
    }

    /** The base URL; the log SDK's report-server setting and the collector URL point here. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void register(String token) {
        tokens.add(token);
    }

    public synchronized List<Map<String, Object>> logs() {
        return new ArrayList<>(logs);
    }

    public synchronized int refusedBatches() {
        return refusedBatches;
    }

    public synchronized List<Map<String, String>> events() {
        return new ArrayList<>(events);
    }

    private void collectLogs(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        List<Map<String, Object>> batch = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        int status;
        String answer;
        synchronized (this) {
            List<Map<String, Object>> refused = new ArrayList<>();
            for (Map<String, Object> log : batch) {
                if (!tokens.contains(String.valueOf(log.get("txtToken")))) refused.add(log);
            }
            if (batch.isEmpty() || !refused.isEmpty()) {
                refusedBatches++;
                status = 403;
                answer = "{\"refused\":" + refused.size() + "}";
            } else {
                logs.addAll(batch);
                status = 200;
                answer = "{\"accepted\":" + batch.size() + ",\"total\":" + logs.size() + "}";
            }
        }
        answer(exchange, status, answer);
    }

    private void collectEvent(HttpExchange exchange) throws IOException {
        Map<String, String> hit = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                hit.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (!hit.containsKey("sn")) {
            answer(exchange, 400, "{\"error\":\"no service id\"}");
            return;
        }
        hit.put("User-Agent", exchange.getRequestHeaders().getFirst("User-Agent"));
        int total;
        synchronized (this) {
            events.add(hit);
            total = events.size();
        }
        answer(exchange, 200, "{\"total\":" + total + "}");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
