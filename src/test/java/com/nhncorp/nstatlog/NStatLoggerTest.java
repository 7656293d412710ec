/*
 * Starts a ReportServer, builds an AceClient for it through NStatLogger with the app name
 * garnotra, and checks the fields of the events the server collects. nextEvent waits for the first
 * event and insists it is the only one, so each test also proves that no other call sent anything.
 * The server is closed after every test.
 */
package com.nhncorp.nstatlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nhncorp.nstatlog.ace.AceClient;
import com.nhncorp.nstatlog.ace.ProductItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import report.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class NStatLoggerTest {
    private final ReportServer server;
    private final AceClient client;

    public NStatLoggerTest() throws Exception {
        server = new ReportServer();
        client = new NStatLogger(RuntimeEnvironment.getApplication(), "garnotra").createClient(server.url());
    }

    @After
    public void stop() {
        server.close();
    }

    private Map<String, String> nextEvent() throws InterruptedException {
        // Polls every 50 ms for at most 10 seconds; on timeout the size check fails with 0 rather
        // than hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (server.events().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50);
        assertEquals(1, server.events().size());
        return server.events().get(0);
    }

    @Test
    public void eventReachesTheCollector() throws Exception {
        client.sendEvent("shoppinglive", "player", "play", "1234");

        Map<String, String> event = nextEvent();
        assertEquals("shoppinglive", event.get("sn"));
        assertEquals("player", event.get("e_cat"));
        assertEquals("play", event.get("e_act"));
        assertEquals("1234", event.get("e_val"));
        assertEquals("garnotra", event.get("app"));
        assertTrue(event.get("User-Agent").startsWith("aceApps ("));
    }

    @Test
    public void ecommerceWithoutProductsSendsNothing() throws Exception {
        // The cast selects the array overload with a null array; only the item call below may
        // produce an event, since nextEvent requires exactly one.
        client.sendEcommerce("shoppinglive", (ProductItem[]) null);
        client.sendEcommerceItem("shoppinglive", "order-1", "p-7", "Kettle", 2, 15000);

        Map<String, String> event = nextEvent();
        // Count and price are sent as JSON strings, 2 as "2" and 15000 as "15000", inside a
        // one-element array.
        assertEquals("[{\"oid\":\"order-1\",\"pid\":\"p-7\",\"name\":\"Kettle\",\"cnt\":\"2\",\"price\":\"15000\"}]", event.get("order"));
    }
}
