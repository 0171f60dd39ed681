package microsoft.aspnet.signalr.client;

/**
 * Thin type of the SignalR Java client (outside code): hands on to signalr4j's LogLevel.
 */
public enum LogLevel {
    Critical,
    Information,
    Verbose
}
