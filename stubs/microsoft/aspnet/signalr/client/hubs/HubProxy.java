package microsoft.aspnet.signalr.client.hubs;

/**
 * Thin type of the SignalR Java client (outside code): hands on to signalr4j's HubProxy.
 */
public class HubProxy {
    private final com.github.signalr4j.client.hubs.HubProxy proxy;

    HubProxy(com.github.signalr4j.client.hubs.HubProxy proxy) {
        this.proxy = proxy;
    }

    public void on(String eventName, SubscriptionHandler handler) {
        proxy.on(eventName, handler);
    }

    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        proxy.on(eventName, handler, parameter1);
    }
}
