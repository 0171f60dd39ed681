package microsoft.aspnet.signalr.client.hubs;

/**
 * Thin type of the SignalR Java client (outside code): hands on to signalr4j's SubscriptionHandler.
 */
public interface SubscriptionHandler extends com.github.signalr4j.client.hubs.SubscriptionHandler {
}
