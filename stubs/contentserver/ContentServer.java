package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Stand-in for the app's content server: serves a data folder over HTTP on 127.0.0.1 (a free
 * port). A path answers with the file of that name (cats.txt, categories/<id>.txt,
 * channels/<slug>.txt, appdata.txt, images/*.png), "{server}" in the .txt files replaced by this
 * server's address;
 * .../search.php?q=text answers with the channels of categories/*.txt whose title holds the text;
 * .../playback.php?path=p answers {"playback_url": "<this server>p"} (of each query, the first
 * parameter's value is read, whatever its name). Anything else is 404.
 */
public final class ContentServer {

    private final Path root;
    private final HttpServer http;

    /** This server's address, ending with '/'. */
    public final String baseUrl;

    public ContentServer(Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::answer);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String raw = exchange.getRequestURI().getRawQuery();
        String query = raw == null ? "" : URLDecoder.decode(raw.replaceFirst("&.*", "").replaceFirst("^[^=]*=", ""), StandardCharsets.UTF_8);
        Path file = root.resolve(path).normalize();
        String body = null;
        byte[] bytes = null;
        if (path.endsWith("search.php")) {
            body = search(query.toLowerCase(Locale.ROOT));
        } else if (path.endsWith("playback.php")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("playback_url", baseUrl + query.replaceFirst("^/", ""));
            body = answer.toString();
        } else if (file.startsWith(root) && Files.isRegularFile(file)) {
            if (path.endsWith(".txt")) body = Files.readString(file).replace("{server}", baseUrl);
            else bytes = Files.readAllBytes(file);
        }
        int status = body == null && bytes == null ? 404 : 200;
        if (bytes == null) bytes = (body == null ? "Not found: " + path : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String search(String text) throws IOException {
        JsonArray found = new JsonArray();
        Set<String> slugs = new HashSet<>();
        Path categories = root.resolve("categories");
        if (Files.isDirectory(categories)) {
            try (Stream<Path> files = Files.list(categories)) {
                for (Path list : (Iterable<Path>) files.sorted()::iterator) {
                    for (JsonElement channel : JsonParser.parseString(Files.readString(list)).getAsJsonArray()) {
                        JsonObject c = channel.getAsJsonObject();
                        if (c.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text) && slugs.add(c.get("slug").getAsString())) found.add(c);
                    }
                }
            }
        }
        return found.toString().replace("{server}", baseUrl);
    }
}
