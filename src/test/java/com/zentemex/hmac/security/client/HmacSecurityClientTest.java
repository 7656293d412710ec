/*
 * Signs one URL with a key read from a properties file on the test classpath and checks the signed
 * form. The same key and time give the same output, a time one millisecond later gives another
 * signature, and a missing file gives an IOException. One test points the client's time URL at a
 * local HTTP server an hour ahead and checks that signing then follows that clock. The time URL
 * and server time are set through static calls, so they are reset in a finally block.
 */
package com.zentemex.hmac.security.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zentemex.hmac.util.MacKeySource;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class HmacSecurityClientTest {
    private static final String KEY_FILE = "/hmac-security-client-test.properties";
    private static final String URL = "https://localhost/api/v1/broadcast/1?viewer=2";

    @BeforeClass
    public static void writeKeyFileOnTheClassPath() throws Exception {
        // Resolves the classpath root to a directory, which holds only when test classes are on
        // disk rather than in a jar; the file written there is the one KEY_FILE names.
        File root = new File(HmacSecurityClientTest.class.getResource("/").toURI());
        Files.write(new File(root, KEY_FILE).toPath(), "key=test-only-secret\n".getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theSameKeyAndTimeSignTheSameAndAnotherTimeOtherwise() throws Exception {
        String first = HmacSecurityClient.signWithKeyAt(URL, MacKeySource.FILE, KEY_FILE, 1_700_000_000_000L);
        String again = HmacSecurityClient.signWithKeyAt(URL, MacKeySource.FILE, KEY_FILE, 1_700_000_000_000L);
        String later = HmacSecurityClient.signWithKeyAt(URL, MacKeySource.FILE, KEY_FILE, 1_700_000_000_001L);

        assertEquals(first, again);
        // URL already has a query, so the time and signature are appended as
        // &msgpad=<milliseconds>&md=<signature>.
        assertTrue(first.startsWith(URL + "&msgpad=1700000000000&md="));
        assertNotEquals(signature(first), signature(later));
    }

    @Test
    public void aServerClockFarAheadMovesTheSigningTimeWithIt() throws Exception {
        // 3_600_000 ms puts the server one hour ahead of the local clock.
        long serverTime = System.currentTimeMillis() + 3_600_000L;
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/currentTime", exchange -> {
            byte[] body = String.valueOf(serverTime).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            HmacSecurityClient.setTimeUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/currentTime");
            // Waits up to 10 seconds for the sync to finish before signing.
            HmacSecurityClient.requestTimeSync().get(10, TimeUnit.SECONDS);

            String signed = HmacSecurityClient.signWithKey(URL, MacKeySource.FILE, KEY_FILE);

            // Keeps only the digits between &msgpad= and &md=.
            long msgpad = Long.parseLong(signed.replaceAll(".*&msgpad=(\\d+)&md=.*", "$1"));
            // Signing happens after serverTime was taken, so a clock that follows the server gives
            // at least serverTime; the local clock would fall about an hour short.
            assertTrue(msgpad >= serverTime);
        } finally {
            server.stop(0);
            HmacSecurityClient.applyServerTime(0);
        }
    }

    @Test(expected = IOException.class)
    public void aMissingKeyFileIsAnError() throws Exception {
        HmacSecurityClient.signWithKeyAt(URL, MacKeySource.FILE, "/no-such-key.properties", 1L);
    }

    private static String signature(String signedUrl) {
        // 4 is the length of "&md="; the signature runs to the end of the URL.
        return signedUrl.substring(signedUrl.indexOf("&md=") + 4);
    }
}
