package microsoft.aspnet.signalr.client.hubs;

import com.github.signalr4j.client.SignalRFuture;
import com.github.signalr4j.client.transport.ServerSentEventsTransport;

import microsoft.aspnet.signalr.client.Logger;

/**
 * Thin type of the SignalR Java client (outside code): hands on to signalr4j's HubConnection.
 */
public class HubConnection {
    private final com.github.signalr4j.client.hubs.HubConnection connection;
    private final Logger logger;

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        connection = new com.github.signalr4j.client.hubs.HubConnection(url, queryString, useDefaultUrl, logger);
        this.logger = logger;
    }

    public HubProxy createHubProxy(String hubName) {
        return new HubProxy(connection.createHubProxy(hubName));
    }

    /**
     * signalr4j's automatic transport tries WebSockets first, whatever the negotiation offers, and
     * ends the connection when the server refuses them; server-sent events serve every SignalR 2
     * server.
     */
    public SignalRFuture<Void> start() {
        return connection.start(new ServerSentEventsTransport(logger));
    }
}
