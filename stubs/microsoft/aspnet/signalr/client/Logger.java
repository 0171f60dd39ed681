package microsoft.aspnet.signalr.client;

/**
 * Thin type of the SignalR Java client (outside code): hands on to signalr4j, which logs through this.
 */
public interface Logger extends com.github.signalr4j.client.Logger {
    void log(String message, LogLevel level);

    @Override
    default void log(String message, com.github.signalr4j.client.LogLevel level) {
        log(message, LogLevel.valueOf(level.name()));
    }
}
