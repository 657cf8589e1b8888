package app.api.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the movie-database web API and the app's stream lookup (the requests of
 * app.api.BillingApiService), which can't be had here: a loopback HTTP server that answers from a
 * small in-memory catalogue filled by its caller, entry by entry or from a data file's part (the
 * start reads catalogue.json, beside this file). Searches match the query as a substring of the
 * title, lookups go by id, unknown ids answer 404, and a request whose key (api_key, or key for the
 * stream lookup) differs from the one the server was started with answers 401.
 */
public class MovieApiServer {

    /** A movie or TV show of the catalogue. */
    public static class Title {
        final int id;
        final String name;
        final String overview;
        final List<String> genres = new ArrayList<>();
        final List<Integer> cast = new ArrayList<>();
        final List<String> videos = new ArrayList<>();

        Title(int id, String name, String overview) {
            this.id = id;
            this.name = name;
            this.overview = overview;
        }

        public Title genre(String genre) {
            genres.add(genre);
            return this;
        }

        public Title cast(int... personIds) {
            for (int personId : personIds) {
                cast.add(personId);
            }
            return this;
        }

        public Title video(String key) {
            videos.add(key);
            return this;
        }
    }

    private final String key;
    private final HttpServer server;
    private final Map<Integer, Title> movies = new LinkedHashMap<>();
    private final Map<Integer, Title> shows = new LinkedHashMap<>();
    private final Map<Integer, String[]> people = new HashMap<>();
    private final Map<String, String> streams = new HashMap<>();

    public MovieApiServer(String key, int port) throws IOException {
        this.key = key;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Title addMovie(int id, String title, String overview) {
        Title movie = new Title(id, title, overview);
        movies.put(id, movie);
        return movie;
    }

    public synchronized Title addTvShow(int id, String name, String overview) {
        Title show = new Title(id, name, overview);
        shows.put(id, show);
        return show;
    }

    public synchronized void addPerson(int id, String name, String biography) {
        people.put(id, new String[]{name, biography});
    }

    public synchronized void addStream(String movieId, String url) {
        streams.put(movieId, url);
    }

    /**
     * Adds a catalogue read from a data file: "people" (id, name, biography), "movies" (id, title,
     * overview, genres, cast, videos), "tvShows" (the same with name) and "streams" (movie_id, url),
     * each part optional.
     */
    public synchronized void load(JsonObject catalogue) {
        for (JsonElement person : list(catalogue, "people")) {
            JsonObject entry = person.getAsJsonObject();
            addPerson(entry.get("id").getAsInt(), entry.get("name").getAsString(), entry.get("biography").getAsString());
        }
        for (JsonElement movie : list(catalogue, "movies")) {
            JsonObject entry = movie.getAsJsonObject();
            fill(addMovie(entry.get("id").getAsInt(), entry.get("title").getAsString(), entry.get("overview").getAsString()), entry);
        }
        for (JsonElement show : list(catalogue, "tvShows")) {
            JsonObject entry = show.getAsJsonObject();
            fill(addTvShow(entry.get("id").getAsInt(), entry.get("name").getAsString(), entry.get("overview").getAsString()), entry);
        }
        for (JsonElement stream : list(catalogue, "streams")) {
            JsonObject entry = stream.getAsJsonObject();
            addStream(entry.get("movie_id").getAsString(), entry.get("url").getAsString());
        }
    }

    private static JsonArray list(JsonObject catalogue, String name) {
        return catalogue.has(name) ? catalogue.getAsJsonArray(name) : new JsonArray();
    }

    private static void fill(Title title, JsonObject entry) {
        for (JsonElement genre : list(entry, "genres")) {
            title.genre(genre.getAsString());
        }
        for (JsonElement person : list(entry, "cast")) {
            title.cast(person.getAsInt());
        }
        for (JsonElement video : list(entry, "videos")) {
            title.video(video.getAsString());
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        boolean stream = path.length == 1 && path[0].equals("stream");
        if (!key.equals(query.get(stream ? "key" : "api_key"))) {
            send(exchange, 401, null);
            return;
        }
        JsonObject answer = null;
        try {
            if (stream) {
                String url = streams.get(query.get("movie_id"));
                if (url != null) {
                    answer = new JsonObject();
                    answer.addProperty("url", url);
                }
            } else if (path.length == 2 && path[0].equals("search")) {
                answer = search(path[1].equals("movie") ? movies : path[1].equals("tv") ? shows : null,
                        path[1].equals("movie") ? "title" : "name", query.get("query"));
            } else if (path.length == 2 && path[0].equals("person")) {
                answer = person(Integer.parseInt(path[1]));
            } else if (path.length >= 2 && (path[0].equals("movie") || path[0].equals("tv"))) {
                boolean movie = path[0].equals("movie");
                Title title = (movie ? movies : shows).get(Integer.parseInt(path[1]));
                if (title != null) {
                    answer = describe(title, movie ? "title" : "name", path.length == 2 ? "" : path[2]);
                }
            }
        } catch (NumberFormatException e) {
            answer = null;
        }
        send(exchange, answer == null ? 404 : 200, answer);
    }

    private JsonObject search(Map<Integer, Title> titles, String nameField, String text) {
        if (titles == null) {
            return null;
        }
        String wanted = text == null ? "" : text.toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        for (Title title : titles.values()) {
            if (title.name.toLowerCase(Locale.ROOT).contains(wanted)) {
                JsonObject result = new JsonObject();
                result.addProperty("id", title.id);
                result.addProperty(nameField, title.name);
                results.add(result);
            }
        }
        // Only results is sent. The real movie-database API also pages its search answers with
        // page, total_pages and total_results, which this stub never gives.
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    private JsonObject person(int id) {
        String[] person = people.get(id);
        if (person == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("name", person[0]);
        answer.addProperty("biography", person[1]);
        return answer;
    }

    private JsonObject describe(Title title, String nameField, String part) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", title.id);
        JsonArray list = new JsonArray();
        if (part.isEmpty()) {
            answer.addProperty(nameField, title.name);
            answer.addProperty("overview", title.overview);
            for (String genre : title.genres) {
                JsonObject entry = new JsonObject();
                entry.addProperty("name", genre);
                list.add(entry);
            }
            answer.add("genres", list);
        } else if (part.equals("credits")) {
            for (int personId : title.cast) {
                JsonObject entry = person(personId);
                if (entry != null) {
                    entry.remove("biography");
                    list.add(entry);
                }
            }
            // The real credits answer also carries a crew list, and its cast entries have more
            // fields, such as character. This stub sends only cast entries with id and name.
            answer.add("cast", list);
        } else if (part.equals("videos")) {
            for (String key : title.videos) {
                JsonObject entry = new JsonObject();
                // Each video is only its key here, while the real videos answer also names each
                // one's site and type.
                entry.addProperty("key", key);
                list.add(entry);
            }
            answer.add("results", list);
        } else {
            return null;
        }
        return answer;
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        // Error bodies hold only status_message here, while the real API's errors also carry
        // status_code and success.
        byte[] body = (answer == null ? "{\"status_message\":\"" + (code == 401 ? "Invalid API key" : "Not found")
                + "\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
