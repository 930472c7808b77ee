// Local stand-in for the app's outside web servers (cricket data API, content tables, rankings, stats, series lists, feeds), serving a data folder.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An HTTP server on 127.0.0.1 (a free port) that answers requests from the files of a data folder.
 *
 * <p>A GET (or a POST, whose body is ignored) for path P (without leading and trailing '/') is answered from the first
 * file found of:
 * <ol>
 *   <li>{@code DATA/P/<k1>=<v1>&<k2>=<v2>...json}, then the same name without ".json" (only when there are query
 *       parameters; sorted by name, URL-decoded, characters that cannot be in a file name replaced by '_');</li>
 *   <li>{@code DATA/P.json};</li>
 *   <li>{@code DATA/P} itself, when it is a file (feeds, images).</li>
 * </ol>
 * Nothing found: 404 with a small JSON body. Paths with ".." segments are refused.
 *
 * <p>Other request handlers (e.g. the community API) are added in {@link #createContexts()}, the one place where the
 * contexts are made: {@code server.createContext("/api/", handler)}; the longest matching prefix wins over "/".
 */
public final class LocalServer {

    final HttpServer server;
    final File dataDir;
    private final ExecutorService executor;

    private LocalServer(HttpServer server, File dataDir, ExecutorService executor) {
        this.server = server;
        this.dataDir = dataDir;
        this.executor = executor;
    }

    /** Starts a server on 127.0.0.1 on a free port, serving the files of {@code dataDir}. */
    public static LocalServer start(File dataDir) throws IOException {
        File dir = dataDir.getCanonicalFile();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger count = new AtomicInteger();
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "local-server-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        LocalServer local = new LocalServer(http, dir, executor);
        local.createContexts();
        http.start();
        return local;
    }

    /** The one place where the contexts are made. A later handler goes here, e.g. {@code server.createContext("/api/", h)}. */
    private void createContexts() {
        server.createContext("/", this::serveFile);
        CommunityApi community = new CommunityApi(this::serveFile);
        server.createContext("/api/", community);
        server.createContext("/pp/", community);
        server.createContext("/images/", community);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" + prefix. */
    public String url(String prefix) {
        return "http://127.0.0.1:" + port() + "/" + (prefix == null ? "" : prefix);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- data files ----

    private void serveFile(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            drain(ex.getRequestBody());
            if (!method.equals("GET") && !method.equals("POST") && !method.equals("HEAD")) {
                sendError(ex, 405, "method not allowed", method);
                return;
            }
            String path = ex.getRequestURI().getPath();
            File file = find(path == null ? "" : path, ex.getRequestURI().getRawQuery());
            if (file == null) {
                sendError(ex, 404, "not found", ex.getRequestURI().toString());
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            ex.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            if (method.equals("HEAD")) {
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** The data file for a request path and raw query, or null. */
    File find(String path, String rawQuery) throws IOException {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.isEmpty() || p.indexOf('\\') >= 0 || p.indexOf('\0') >= 0) return null;
        for (String segment : p.split("/", -1)) {
            if (segment.isEmpty() || segment.equals("..") || segment.equals(".")) return null;
        }
        List<File> candidates = new ArrayList<>();
        String params = paramsName(rawQuery);
        if (!params.isEmpty()) {
            candidates.add(new File(dataDir, p + "/" + params + ".json"));
            candidates.add(new File(dataDir, p + "/" + params));
        }
        candidates.add(new File(dataDir, p + ".json"));
        candidates.add(new File(dataDir, p));
        String root = dataDir.getPath() + File.separator;
        for (File f : candidates) {
            if (f.isFile() && f.getCanonicalPath().startsWith(root)) return f;
        }
        return null;
    }

    /** "k1=v1&k2=v2" with parameters sorted by name, decoded, and made safe for a file name; "" when none. */
    static String paramsName(String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) return "";
        List<String[]> pairs = new ArrayList<>();
        for (String part : rawQuery.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            pairs.add(new String[] {safe(decode(k)), safe(decode(v))});
        }
        pairs.sort((a, b) -> a[0].compareTo(b[0])); // stable: repeated names keep their order
        StringBuilder sb = new StringBuilder();
        for (String[] kv : pairs) {
            if (sb.length() > 0) sb.append('&');
            sb.append(kv[0]).append('=').append(kv[1]);
        }
        return sb.toString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String safe(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            sb.append(c < 0x20 || c == 0x7f || "/\\:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        String r = sb.toString();
        return r.equals("..") || r.equals(".") ? r.replace('.', '_') : r;
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".xml") || n.endsWith(".rss") || n.endsWith(".atom")) return "application/xml; charset=utf-8";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "text/plain; charset=utf-8";
    }

    private static void sendError(HttpExchange ex, int code, String error, String detail) throws IOException {
        byte[] body = ("{\"error\":\"" + error + "\",\"status\":" + code + ",\"path\":\"" + jsonEscape(detail) + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String jsonEscape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    private static void drain(InputStream in) throws IOException {
        byte[] buf = new byte[8192];
        while (in.read(buf) >= 0) { /* body ignored */ }
    }
}
