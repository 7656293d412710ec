// Stands in for the live-commerce viewer's live session server outside this project: the socket.io
// server whose address v1/broadcast/{id}/auth gives (the viewer API stand-in answers it with url(id)), on
// a loopback port of this machine. It runs the served socket.io server (io.socket:socket.io-server over
// engine.io-server's long polling, in Jetty); a broadcast's viewers join its namespace "/lives/{id}". It
// sends them the events queued for their broadcast (by a broadcast's "sessionEvents" [{event, data}]
// in the seed, or a test's call), each once and in order: at once to the viewers connected, else to
// the next one to connect. A refused broadcast's viewers are refused their connection.
package viewerapi;

import io.socket.engineio.server.EngineIoServer;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LiveSessionServer implements AutoCloseable {
    private static final Pattern NAMESPACE = Pattern.compile("/lives/(\\d+)");

    private final EngineIoServer engine = new EngineIoServer();
    private final Server jetty = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    private final Map<Long, List<Object[]>> queued = new HashMap<>();
    private final Map<Long, List<SocketIoSocket>> viewers = new HashMap<>();
    private final Set<Long> refused = new HashSet<>();

    public LiveSessionServer() throws IOException {
        new SocketIoServer(engine).namespace(this::accepts).on("connection", args -> join((SocketIoSocket) args[0]));
        ServletHolder holder = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                engine.handleRequest(request, response);
            }
        });
        holder.setAsyncSupported(true);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(holder, "/socket.io/*");
        jetty.setHandler(context);
        try {
            jetty.start();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** The session address of a broadcast. */
    public String url(long broadcastId) {
        return "http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort() + "/lives/" + broadcastId;
    }

    /** Queues an event with its data (JSON) for the broadcast's viewers. */
    public synchronized void send(long broadcastId, String event, String json) {
        Object data;
        try {
            data = new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        List<SocketIoSocket> connected = viewers.getOrDefault(broadcastId, List.of());
        if (connected.isEmpty()) queued.computeIfAbsent(broadcastId, id -> new ArrayList<>()).add(new Object[] {event, data});
        for (SocketIoSocket viewer : connected) viewer.send(event, data);
    }

    /** Refuses the broadcast's viewers from now on, as a session server that is down for it would. */
    public synchronized void refuse(long broadcastId) {
        refused.add(broadcastId);
    }

    private synchronized boolean accepts(String namespace) {
        Matcher m = NAMESPACE.matcher(namespace);
        return m.matches() && !refused.contains(Long.parseLong(m.group(1)));
    }

    private synchronized void join(SocketIoSocket viewer) {
        long broadcastId = id(viewer);
        viewers.computeIfAbsent(broadcastId, id -> new ArrayList<>()).add(viewer);
        viewer.on("disconnect", args -> leave(viewer));
        for (Object[] event : queued.getOrDefault(broadcastId, List.of())) viewer.send((String) event[0], event[1]);
        queued.remove(broadcastId);
    }

    private synchronized void leave(SocketIoSocket viewer) {
        viewers.get(id(viewer)).remove(viewer);
    }

    private static long id(SocketIoSocket viewer) {
        Matcher m = NAMESPACE.matcher(viewer.getNamespace().getName());
        if (!m.matches()) throw new IllegalStateException(viewer.getNamespace().getName());
        return Long.parseLong(m.group(1));
    }

    @Override
    public void close() {
        try {
            jetty.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        engine.shutdown();
    }
}
