package gamehub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the game's SignalR hub server (a game's server, not rebuilt here): an HTTP server
 * on 127.0.0.1 that speaks SignalR protocol 1.3 over server-sent events (negotiate, connect and
 * reconnect, abort; no WebSockets offered). It sends nothing by itself: send() pushes one hub event to every
 * connected client.
 */
public class GameHubServer {
    private final HttpServer server;
    private final List<OutputStream> clients = new CopyOnWriteArrayList<OutputStream>();
    private int messageId;

    /**
     * port 0 picks a free port.
     */
    public GameHubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/negotiate")) {
            JsonObject negotiation = new JsonObject();
            negotiation.addProperty("Url", path.substring(0, path.length() - "/negotiate".length()));
            negotiation.addProperty("ConnectionToken", UUID.randomUUID().toString());
            negotiation.addProperty("ConnectionId", UUID.randomUUID().toString());
            // No keep-alives are sent, so the client's keep-alive window is an hour.
            negotiation.addProperty("KeepAliveTimeout", 3600.0);
            negotiation.addProperty("DisconnectTimeout", 30.0);
            negotiation.addProperty("TryWebSockets", false);
            negotiation.addProperty("ProtocolVersion", "1.3");
            reply(exchange, 200, "application/json", negotiation.toString());
        } else if (path.endsWith("connect") && exchange.getRequestURI().getQuery().contains("transport=serverSentEvents")) {
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
            exchange.sendResponseHeaders(200, 0);
            OutputStream stream = exchange.getResponseBody();
            synchronized (this) {
                write(stream, "initialized");
                write(stream, "{\"C\":\"d-" + messageId + "\",\"S\":1,\"M\":[]}");
                clients.add(stream);
            }
        } else if (path.endsWith("/abort")) {
            // Every client stream is closed, whatever connection token the request carries,
            // whereas an ASP.NET SignalR server aborts only the connection that the token names.
            for (OutputStream client : clients) {
                client.close();
            }
            clients.clear();
            reply(exchange, 200, "text/plain", "");
        } else {
            reply(exchange, 404, "text/plain", "");
        }
    }

    /**
     * Sends the hub's event to every connected client, each argument given as JSON text.
     */
    public synchronized void send(String hub, String method, String... jsonArguments) throws IOException {
        JsonArray arguments = new JsonArray();
        for (String argument : jsonArguments) {
            arguments.add(JsonParser.parseString(argument));
        }
        JsonObject invocation = new JsonObject();
        invocation.addProperty("H", hub);
        invocation.addProperty("M", method);
        invocation.add("A", arguments);
        JsonArray messages = new JsonArray();
        messages.add(invocation);
        JsonObject message = new JsonObject();
        message.addProperty("C", "d-" + (++messageId));
        message.add("M", messages);
        for (OutputStream client : clients) {
            write(client, message.toString());
        }
    }

    public void stop() {
        server.stop(0);
    }

    private static void write(OutputStream stream, String data) throws IOException {
        stream.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        stream.flush();
    }

    private static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
