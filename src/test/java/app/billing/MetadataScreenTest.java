/*
 * Runs the launcher's metadata screen against two local HTTP servers filled with a small
 * catalogue, then checks the lines the screen prints. The AppHelper base URLs are pointed at the
 * servers before the screen opens, since the loaders send their requests there. Further loads then
 * go straight through MovieLoader and StreamLoader with the screen as their callback, each adding
 * lines after the first eleven. The finally block stops both servers whatever fails.
 */
package app.billing;

import static org.junit.Assert.assertTrue;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.MetadataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.server.MovieApiServer;
import app.config.AppHelper;
import app.strings.StringDecoder;

/**
 * The launcher's metadata screen asks the loopback stand-ins of the web APIs (stubs/) and shows each
 * answer: lookups by id, searches for the screen's text, and the stream lookup; an unknown id
 * gives the loader's failure, and so does a stream that the service lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class MetadataScreenTest {
    /**
     * Kept encoded and passed through StringDecoder.decode, so each server expects exactly what
     * its loader sends.
     */
    private static final String MOVIE_KEY = "ScKit-8302a18bf358f84350c1fbc2b2f2fd1ed8500caec1eb38a672fd411c566cf00e7cf41b734b71cc317c3a369c286f74df";
    private static final String STREAM_KEY = "ScKit-f196da7e35a0f293c0e5243559f556b48f0dae2d506d088e7fa29901477099b1eb23857af36a30c842cc3f8574b4044d";

    @Test
    public void answersReachTheScreen() throws Exception {
        // Each server is started with the key its loader sends (the loaders' hidden constants).
        MovieApiServer movies = new MovieApiServer(StringDecoder.decode(MOVIE_KEY), 0);
        MovieApiServer streams = new MovieApiServer(StringDecoder.decode(STREAM_KEY), 0);
        movies.addPerson(3, "P", "b");
        movies.addPerson(4, "Q", "c");
        // Movie 1 has two cast members, one genre and one trailer, matching "Cast: 2", "Genres: 1"
        // and "Trailers: 1".
        movies.addMovie(1, "A Sample film", "o").genre("Drama").cast(3, 4).video("k");
        movies.addMovie(5, "Other film", "o");
        // Only one movie title but both show titles contain "sample" in some case, which fits
        // "Movies found: 1" and "TV shows found: 2".
        movies.addTvShow(2, "Sample show", "o").cast(4);
        movies.addTvShow(6, "Another sample", "o");
        // The service returns stream "1" as the JSON body that the screen prints as Stream:
        // {"url":"s"}.
        streams.addStream("1", "s");
        try {
            AppHelper.movieApiBaseUrl = movies.baseUrl();
            AppHelper.apiBaseUrl = streams.baseUrl();

            MetadataActivity screen = LauncherDriver.open("Movie and TV metadata", MetadataActivity.class);
            // The loads answer asynchronously, so this waits until the screen has printed eleven
            // lines.
            String shown = LauncherDriver.waitForLines(screen, 11);
            for (String line : new String[]{"Cast: 2", "Cast list: 2", "Genres: 1", "Movies found: 1", "Person: P",
                    "Trailers: 1", "Cast: 1", "TV show: Sample show", "TV shows found: 2", "Trailers: 0", "Stream: {\"url\":\"s\"}"}) {
                // Each line is checked with its newline, so the prefix of a longer line does not
                // count.
                assertTrue(shown, shown.contains(line + "\n"));
            }

            // An id that the catalogue lacks answers 404: the loader reports its fallback message.
            new MovieLoader(screen, screen).loadCasts(99);
            shown = LauncherDriver.waitForLines(screen, 12);
            // The twelfth line must be the failure carrying the loader's fallback message,
            // compared through the same decoded string.
            assertTrue(shown, shown.endsWith("Failed: " + StringDecoder.decode("ScKit-ea16cb27836b7d84bdb42dfb605068d1") + "\n"));

            // A stream that the service lacks answers 404 with no body: both failure callbacks run.
            new StreamLoader(screen, screen).loadStream("99", "en", "movie");
            // Two more lines, up to 14, because both failure callbacks print.
            shown = LauncherDriver.waitForLines(screen, 14);
            assertTrue(shown, shown.contains("Stream failed: "));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the servers running for
            // later tests.
            movies.stop();
            streams.stop();
        }
    }
}
