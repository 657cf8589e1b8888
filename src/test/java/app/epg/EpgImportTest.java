/*
 * Runs the EPG screen against a local XMLTV feed server and against the parser's stop switch. The
 * import test types the server's URL, presses Import and waits for the status line, then checks
 * the count, the server's request counter and the log. The stop test presses Stop and then drives
 * a freshly built parser directly, which shows the switch is not held per parser instance.
 */
package app.epg;

import static com.nst.supremekustomztvbox.LauncherDriver.click;
import static com.nst.supremekustomztvbox.LauncherDriver.open;
import static com.nst.supremekustomztvbox.LauncherDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.nst.supremekustomztvbox.view.activity.EpgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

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
        // feed.url() supplies the address to type, so the test never depends on a fixed port.
        XmlTvFeedServer feed = new XmlTvFeedServer("/guide.xml", 0);
        // One programme whose title holds XML special characters. It would be read only if the
        // fetch took place.
        feed.addProgramme("one", "20240101120000 +0000", "20240101130000 +0000", "News & <Weather>", "d");
        try {
            EpgActivity screen = open("EPG import", EpgActivity.class);
            screen.address.setText(feed.url());
            click(screen, "Import");
            // The wait matches the prefix rather than the count, so the assertion below decides
            // the number.
            waitFor(() -> screen.status.getText().toString().startsWith("Programmes read"));
            assertEquals("Programmes read: 0", screen.status.getText().toString());
            // Zero requests shows that the load stopped before the feed was opened.
            assertEquals(0, feed.requests());
            assertTrue(ShadowLog.getLogs().stream().anyMatch(
                    log -> log.msg.contains("Illegal pattern character")));
        } finally {
            // The finally block stops the server even when an assertion fails.
            feed.stop();
        }
    }

    @Test
    public void stopMakesParserAbort() {
        EpgActivity screen = open("EPG import", EpgActivity.class);
        click(screen, "Stop");
        assertThrows(ParseAbortException.class,
                () -> new XmlTvParser().startElement("", "programme", "programme", null));
    }
}
