package app.epg;

import static app.cache.store.StoresScreenTest.find;
import static app.cache.store.StoresScreenTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nst.supremekustomztvbox.view.activity.EpgActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The EPG screen stores the typed address as the guide's source and imports it on a worker thread.
 * The guide's date pattern is a hidden constant that SimpleDateFormat refuses, so load stops
 * (and logs why) before it opens the feed: the loopback server is never asked and no programme is
 * read. Stop switches parsing off, and the parser then aborts at the next element.
 */
@RunWith(RobolectricTestRunner.class)
public class EpgImportTest {
    @Test
    public void importStopsAtHiddenDatePatternBeforeFetching() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/guide.xml", exchange -> {
            requests.incrementAndGet();
            byte[] body = ("<?xml version=\"1.0\"?><tv><programme start=\"20240101120000 +0000\""
                    + " channel=\"one\"><title>News</title></programme></tv>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            EpgActivity screen = open("EPG import", EpgActivity.class);
            screen.address.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/guide.xml");
            find(screen.getWindow().getDecorView(), "Import").performClick();
            long end = System.currentTimeMillis() + 10000;
            while (!screen.status.getText().toString().startsWith("Programmes read")
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertEquals("Programmes read: 0", screen.status.getText().toString());
            assertEquals(0, requests.get());
            assertTrue(ShadowLog.getLogs().stream().anyMatch(
                    log -> log.msg.contains("Illegal pattern character")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void stopMakesParserAbort() {
        EpgActivity screen = open("EPG import", EpgActivity.class);
        find(screen.getWindow().getDecorView(), "Stop").performClick();
        assertThrows(ParseAbortException.class,
                () -> new XmlTvParser().startElement("", "programme", "programme", null));
    }
}
