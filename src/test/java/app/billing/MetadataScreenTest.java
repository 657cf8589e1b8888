package app.billing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nst.supremekustomztvbox.LauncherActivity;
import com.nst.supremekustomztvbox.view.activity.MetadataActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.config.AppHelper;

/**
 * The launcher's metadata screen asks a loopback replacement of the web APIs and shows each answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MetadataScreenTest {
    @Test
    public void answersReachTheScreen() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/movie/1/credits", "{\"cast\":[{\"name\":\"A\"},{\"name\":\"B\"}]}");
        answers.put("/movie/1", "{\"genres\":[{\"name\":\"Drama\"}]}");
        answers.put("/search/movie", "{\"results\":[{\"id\":1,\"title\":\"T\"}]}");
        answers.put("/person/3", "{\"name\":\"P\",\"biography\":\"b\"}");
        answers.put("/movie/1/videos", "{\"results\":[{\"key\":\"k\"}]}");
        answers.put("/tv/2/credits", "{\"cast\":[{\"name\":\"C\"}]}");
        answers.put("/tv/2", "{\"name\":\"Show\",\"overview\":\"o\"}");
        answers.put("/search/tv", "{\"results\":[{\"id\":2,\"name\":\"Show\"},{\"id\":3,\"name\":\"S2\"}]}");
        answers.put("/tv/2/videos", "{\"results\":[]}");
        answers.put("/stream", "{\"url\":\"s\"}");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String answer = answers.get(exchange.getRequestURI().getPath());
            byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppHelper.movieApiBaseUrl = base;
            AppHelper.apiBaseUrl = base;

            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            click(launcher.getWindow().getDecorView(), "Movie and TV metadata");
            Intent started = shadowOf(launcher).getNextStartedActivity();
            MetadataActivity screen = Robolectric.buildActivity(MetadataActivity.class, started).setup().get();
            String shown = waitForLines(screen, 11);
            for (String line : new String[]{"Cast: 2", "Cast list: 2", "Genres: 1", "Movies found: 1", "Person: P",
                    "Trailers: 1", "Cast: 1", "TV show: Show", "TV shows found: 2", "Trailers: 0", "Stream: {\"url\":\"s\"}"}) {
                assertTrue(shown, shown.contains(line + "\n"));
            }
        } finally {
            server.stop(0);
        }
    }

    public static String waitForLines(android.app.Activity screen, int lines) throws InterruptedException {
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        long end = System.currentTimeMillis() + 10000;
        while (text.getText().toString().split("\n", -1).length <= lines && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return text.getText().toString();
    }

    public static boolean click(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
