package app.epg;

import static app.cache.store.StoresScreenTest.find;
import static app.cache.store.StoresScreenTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nst.supremekustomztvbox.view.activity.EpgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.epg.server.XmlTvFeedServer;

/**
 * The EPG screen stores the typed address as the guide's source and imports it on a worker thread.
 * The guide's date pattern is a hidden constant that SimpleDateFormat refuses, so load stops
 * (and logs why) before it opens the feed: the loopback feed (stubs/) is never asked and no
 * programme is read. Stop switches parsing off, and the parser then aborts at the next element.
 */
@RunWith(RobolectricTestRunner.class)
public class EpgImportTest {
    @Test
    public void importStopsAtHiddenDatePatternBeforeFetching() throws Exception {
        XmlTvFeedServer feed = new XmlTvFeedServer("/guide.xml", 0);
        feed.addProgramme("one", "20240101120000 +0000", "20240101130000 +0000", "News & <Weather>", "d");
        try {
            EpgActivity screen = open("EPG import", EpgActivity.class);
            screen.address.setText(feed.url());
            find(screen.getWindow().getDecorView(), "Import").performClick();
            long end = System.currentTimeMillis() + 10000;
            while (!screen.status.getText().toString().startsWith("Programmes read")
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertEquals("Programmes read: 0", screen.status.getText().toString());
            assertEquals(0, feed.requests());
            assertTrue(ShadowLog.getLogs().stream().anyMatch(
                    log -> log.msg.contains("Illegal pattern character")));
        } finally {
            feed.stop();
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
