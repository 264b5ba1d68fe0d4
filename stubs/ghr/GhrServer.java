// Stand-in for the GHR web service, which can't be reached here: a JDK-only HTTP server that answers
// the app's search and condition-summary calls from conditions.txt beside it (one condition a line,
// tab-separated: name, synonyms split by ';', inheritance patterns as code=memo split by ';', then
// the description's paragraphs). Start it from the project root: java stubs/ghr/GhrServer.java 8080
package ghr;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GhrServer {
    private final List<String[]> conditions = new ArrayList<>();
    private final HttpServer server;

    public GhrServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/ghr/conditions.txt"))) {
            conditions.add(line.split("\t"));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/search", this::search);
        server.createContext("/condition/", this::summary);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        GhrServer server = new GhrServer(Integer.parseInt(args[0]));
        System.out.println("GHR stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The page of conditions whose name holds the query; start is zero-based.
     */
    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(keyValue[0], keyValue.length < 2 ? "" : URLDecoder.decode(keyValue[1], "UTF-8"));
        }
        String query = params.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        int count = Integer.parseInt(params.getOrDefault("count", "20"));
        List<String> matches = new ArrayList<>();
        for (String[] condition : conditions) {
            if (condition[0].toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(condition[0]);
            }
        }
        String pages = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/condition/";
        StringBuilder xml = new StringBuilder("<search_results count=\"" + matches.size() + "\">");
        for (int i = start; i < Math.min(matches.size(), start + count); i++) {
            xml.append("<result><condition><name>").append(escape(matches.get(i)))
                    .append("</name></condition><url>").append(pages).append(slug(matches.get(i)))
                    .append("</url><order>").append(i + 1).append("</order></result>");
        }
        send(exchange, 200, xml.append("</search_results>").toString());
    }

    private void summary(HttpExchange exchange) throws IOException {
        String slug = exchange.getRequestURI().getPath().substring("/condition/".length());
        for (String[] condition : conditions) {
            if (slug(condition[0]).equals(slug)) {
                StringBuilder xml = new StringBuilder("<health-condition-summary><name>")
                        .append(escape(condition[0])).append("</name><synonym-list>");
                for (String synonym : condition[1].split(";")) {
                    xml.append("<synonym>").append(escape(synonym)).append("</synonym>");
                }
                xml.append("</synonym-list><inheritance-pattern-list>");
                for (String pattern : condition[2].split(";")) {
                    String[] codeMemo = pattern.split("=", 2);
                    xml.append("<inheritance-pattern><code>").append(escape(codeMemo[0]))
                            .append("</code><memo>").append(escape(codeMemo[1]))
                            .append("</memo></inheritance-pattern>");
                }
                xml.append("</inheritance-pattern-list><text-list><text><text-role>description</text-role>")
                        .append("<html xmlns:html=\"http://www.w3.org/1999/xhtml\">");
                for (int i = 3; i < condition.length; i++) {
                    xml.append("<html:p>").append(escape(condition[i])).append("</html:p>");
                }
                send(exchange, 200, xml.append("</html></text></text-list></health-condition-summary>").toString());
                return;
            }
        }
        send(exchange, 404, "<error>No condition " + escape(slug) + "</error>");
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
