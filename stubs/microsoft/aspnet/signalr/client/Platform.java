package microsoft.aspnet.signalr.client;

import com.github.signalr4j.client.PlatformComponent;

/**
 * Thin type of the SignalR Java client (outside code): hands on to signalr4j's Platform.
 */
public class Platform {
    public static void loadPlatformComponent(PlatformComponent component) {
        com.github.signalr4j.client.Platform.loadPlatformComponent(component);
    }
}
