/*
 * Adapts SignalR client logging to standard output, prefixing every message and ignoring its
 * level.
 */
package org.cocos2dx.lib.lorreVex.network;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

public class ConsoleLogger implements Logger {
    public void log(String message, LogLevel level) {
        System.out.println("Pavo: "+message);
    }
}
