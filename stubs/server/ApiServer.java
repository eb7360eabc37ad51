// Stands in for the app's API servers, which can't be had: answers each request path with the file of the same
// path under stubs/server/data (`t209sdk/qiGuoGameHomePage` -> t209sdk/qiGuoGameHomePage.json, or the file itself
// when the path names one, e.g. an .apk), 404 where there is none. It computes nothing and records what it got.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiServer {

    /** One request as received: method, path (no query) and body. */
    public static final class Request {
        public final String method, path, body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private final List<File> roots = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final List<String> missing = new CopyOnWriteArrayList<>();
    private HttpServer http;

    public ApiServer() {
        roots.add(new File("stubs/server/data"));
    }

    /** Adds a data root searched before the others. */
    public ApiServer addRoot(File dir) {
        roots.add(0, dir);
        return this;
    }

    /** Serves {@code body} for {@code path} (a file name such as "t209sdk/x.json"), ahead of the data roots. */
    public ApiServer put(String path, String body) {
        files.put(path, body.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Answers 404 for {@code path} (a file name such as "t209sdk/x.json"), as if its file were missing. */
    public ApiServer remove(String path) {
        missing.add(path);
        return this;
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** Starts on the port of the app's API address setting (the string resource api_base_url). */
    public ApiServer start(android.content.Context context) throws IOException {
        return start(java.net.URI.create(context.getString(com.tortenex.gamecenter.R.string.api_base_url)).getPort());
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        requests.add(new Request(ex.getRequestMethod(), path, new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        String name = path.matches(".*\\.[^/]*") ? path : path + ".json";
        byte[] body = path.contains("..") ? null : find(name);
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private byte[] find(String name) throws IOException {
        if (missing.contains(name)) return null;
        if (files.containsKey(name)) return files.get(name);
        for (File root : roots) {
            File f = new File(root, name);
            if (f.isFile()) return Files.readAllBytes(f.toPath());
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
