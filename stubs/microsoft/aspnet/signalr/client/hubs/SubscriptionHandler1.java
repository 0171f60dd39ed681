package microsoft.aspnet.signalr.client.hubs;

/**
 * Thin type of the SignalR Java client (outside code): hands on to signalr4j's SubscriptionHandler1.
 */
public interface SubscriptionHandler1<E1> extends com.github.signalr4j.client.hubs.SubscriptionHandler1<E1> {
}
