/*
 * Opens a SignalR hub connection and relays its events to native code through three native
 * callbacks. Init must run first so the Android platform component is loaded before connect builds
 * a HubConnection. connect then attaches two hub event handlers, blocks until the connection has
 * started, and reports either success or the exception text to native code. The connection and
 * proxy live in static fields, so each connect call reassigns them.
 */
package org.cocos2dx.lib.lorreVex.network;

import android.app.Activity;

import com.google.gson.JsonElement;

import java.util.concurrent.Semaphore;

import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

public class vmgSignalR {
    private static HubProxy proxy;
    private static HubConnection connection;
    private static String[] list_proxy;
    private static Activity sActivity = null;
    private static int index;
    private static Semaphore semaphore;
    private static SubscriptionHandler1 subscriptionhandle;

    public static void Init(Activity activity) {
        sActivity = activity;
        Platform.loadPlatformComponent(new AndroidPlatformComponent());
    }

    public static void connect(String url,String query,String hubProxy ,String listProxyOn){

        try {
            // Passing false keeps the URL as given instead of appending the default SignalR path,
            // and ConsoleLogger receives the client's log output.
            connection = new HubConnection(url,query, false,new ConsoleLogger());
            proxy = connection.createHubProxy("onefGamificationHub");

            // The event payload arrives as a JsonElement and is forwarded as its JSON text, tagged
            // with the event name so native code can tell the events apart.
            proxy.on("lotteryProcessingCompleted", new SubscriptionHandler1<JsonElement>() {
                @Override
                public void run(JsonElement val) {
                    System.out.println("Pavo 1 " + val);
                    nativeOnMessage("lotteryProcessingCompleted",val.toString());
                }
            }, JsonElement.class);
            // This event carries no arguments, so native code receives its name with an empty
            // string as the message.
            proxy.on("gameItemChanged", new SubscriptionHandler() {
                @Override
                public void run() {
                    nativeOnMessage("gameItemChanged","");
                }
            });

            // Blocks until the connection has been started
            connection.start().get();
            // This is reached only if start completed without throwing, and it runs on the thread
            // that called connect, which stayed blocked until then.
            nativeConnectSuccess();
        } catch (Exception e) {
            // Any failure to create or start the connection ends up here and is passed to native
            // code.
            System.out.println("Pavo exception");
            nativeConnectFail(e.toString());
        }
    }

    /**
     * These are implemented in a loaded native library; calling them before that library is
     * registered throws UnsatisfiedLinkError.
     */
    private static native  void nativeConnectSuccess();
    private static native void nativeConnectFail(String error);
    private static native void nativeOnMessage(String nameMessage, String mess);
}
