/*
 * Tests vmgSignalR against a local GameHubServer. A shadow records the connect-success,
 * connect-fail and message callbacks as strings in one list, guarded by that list's monitor so the
 * test thread can wait for new entries. System.out is captured to check what the client prints.
 * One test waits for three hub messages after connecting; the other connects to a port with
 * nothing listening and expects a single failure.
 */
package org.cocos2dx.lib.lorreVex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gamehub.GameHubServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = vmgSignalRTest.ShadowGame.class)
public class vmgSignalRTest {
    /**
     * Records what the game's C++ side receives.
     */
    @Implements(vmgSignalR.class)
    public static class ShadowGame {
        static final List<String> received = new ArrayList<String>();

        @Implementation
        protected static void nativeConnectSuccess() {
            // Success and failure both go through nativeOnMessage, so they share its lock and
            // ordering with hub messages. Success appears as "connected " with a trailing space.
            nativeOnMessage("connected", "");
        }

        @Implementation
        protected static void nativeConnectFail(String error) {
            nativeOnMessage("failed", error);
        }

        @Implementation
        protected static void nativeOnMessage(String nameMessage, String mess) {
            synchronized (received) {
                received.add(nameMessage + " " + mess);
                received.notifyAll();
            }
        }
    }

    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void startGame() {
        ShadowGame.received.clear();
        Robolectric.buildActivity(AppActivity.class).setup();
        // Output goes to the buffer after setup, and restoreOutput puts the original stream back.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restoreOutput() {
        System.setOut(out);
    }

    @Test
    public void hubEventsReachTheGameInOrder() throws Exception {
        GameHubServer hub = new GameHubServer(0);
        try {
            // The arguments are hub URL, query string, hub name and an empty last string. The send
            // calls below use the same hub name.
            vmgSignalR.connect("http://127.0.0.1:" + hub.getPort() + "/signalr", "player=7", "onefGamificationHub", "");
            hub.send("onefGamificationHub", "lotteryProcessingCompleted", "{\"prize\":\"gold\",\"amount\":5}");
            hub.send("onefGamificationHub", "lotteryProcessingCompleted", "{\"prize\":\"none\"}");
            hub.send("onefGamificationHub", "gameItemChanged");
            synchronized (ShadowGame.received) {
                long end = System.currentTimeMillis() + 10000;
                // Waits up to ten seconds for four entries: the connect plus three messages. wait
                // releases the lock so the shadow can add and notify.
                while (ShadowGame.received.size() < 4 && System.currentTimeMillis() < end) {
                    ShadowGame.received.wait(100);
                }
            }
        } finally {
            // The client's inner connection is reached by reflection through vmgSignalR's static
            // connection field. It is stopped before the server, even if the wait timed out.
            Object connection = ReflectionHelpers.getStaticField(vmgSignalR.class, "connection");
            ((com.github.signalr4j.client.Connection) ReflectionHelpers.getField(connection, "connection")).stop();
            hub.stop();
        }
        // Messages arrive in the order the hub sent them. A message with no payload is recorded
        // with empty text after its name.
        assertEquals(List.of("connected ", "lotteryProcessingCompleted {\"prize\":\"gold\",\"amount\":5}",
                "lotteryProcessingCompleted {\"prize\":\"none\"}",
                "gameItemChanged "), ShadowGame.received);
        assertTrue(printed.toString().contains("Pavo: "));
    }

    @Test
    public void aHubThatIsNotThereTellsTheGameItFailed() throws Exception {
        int port;
        // Binds a free port and closes it at once, so the port is most likely not listening when
        // connect runs.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        vmgSignalR.connect("http://127.0.0.1:" + port + "/signalr", "", "onefGamificationHub", "");
        // These checks run without waiting, so connect has already printed its exception and
        // reported the failure by the time it returns.
        assertTrue(printed.toString().contains("Pavo exception"));
        // There is exactly one callback, the failure, with the error text after "failed ".
        assertEquals(1, ShadowGame.received.size());
        assertTrue(ShadowGame.received.get(0), ShadowGame.received.get(0).startsWith("failed "));
    }
}
