package app.epg.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the XMLTV programme-guide feed that app.epg.XmlTvParser downloads, which can't be
 * had here: a loopback HTTP server that serves, at one path, an XMLTV document built from the
 * programmes its caller adds.
 */
public class XmlTvFeedServer {
    private final HttpServer server;
    private final String path;
    private final List<String[]> programmes = new ArrayList<>();
    private int requests;

    public XmlTvFeedServer(String path, int port) throws IOException {
        this.path = path;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(path, exchange -> {
            byte[] body = document().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Number of times the guide was fetched. */
    public synchronized int requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    /** start and stop in XMLTV form, e.g. "20240101120000 +0000". */
    public synchronized void addProgramme(String channel, String start, String stop, String title, String desc) {
        programmes.add(new String[]{channel, start, stop, title, desc});
    }

    private synchronized String document() {
        requests++;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (String[] p : programmes) {
            xml.append("  <programme start=\"").append(escape(p[1])).append("\" stop=\"").append(escape(p[2]))
                    .append("\" channel=\"").append(escape(p[0])).append("\">\n    <title>").append(escape(p[3]))
                    .append("</title>\n    <desc>").append(escape(p[4])).append("</desc>\n  </programme>\n");
        }
        return xml.append("</tv>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
