// Stands in for the app's backend server (a replacement, not the real one): HTTP, routing, form and
// multipart parsing, the token check, retry de-duplication and the image files under /chef/.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final String API = "/chef-rest/api/";
    static final int OPEN = 1, ONCE = 2;
    private static final long RETRY_WINDOW = 30000;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req q) throws Fail;
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        Data.User u;
        String host;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) throws Fail {
            String v = s(k);
            if (v.isEmpty()) throw new Fail(1, msg);
            return v;
        }

        double d(String k) {
            return Data.num(p.get(k));
        }

        int i(String k) {
            return (int) d(k);
        }
    }

    final Data data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Integer> flags = new HashMap<>();
    private final Map<String, Object[]> recent = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackendServer(int port) throws IOException {
        data = new Data(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")));
        Accounts.register(this);
        Orders.register(this);
        Shop.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String smsCode(String mobile) {
        synchronized (data) {
            return data.lastSms.get(mobile);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(Integer.getInteger("backend.port", 8090));
        System.out.println("backend at http://127.0.0.1:" + s.port() + API + " (images under /chef/)");
    }

    void on(String path, int flag, Handler h) {
        routes.put(path, h);
        flags.put(path, flag);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** A reply that carries its own code and msg (raw bodies and bare beans). */
    static Map<String, Object> raw(Object... kv) {
        Map<String, Object> r = m("code", 0, "msg", "操作成功");
        r.putAll(m(kv));
        return r;
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            byte[] body = readAll(x.getRequestBody());
            if (path.startsWith("/chef/")) {
                file(x, path.substring(6));
                return;
            }
            String name = path.startsWith(API) ? path.substring(API.length()) : "";
            Handler h = routes.get(name);
            if (h == null) {
                send(x, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = new Req();
            String host = x.getRequestHeaders().getFirst("Host");
            q.host = host != null ? host : "127.0.0.1:" + port();
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(q, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                form(q, x.getRequestURI().getRawQuery());
                form(q, new String(body, StandardCharsets.UTF_8));
            }
            byte[] out;
            synchronized (data) {
                out = respond(name, h, q);
            }
            send(x, 200, "application/json;charset=utf-8", out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private byte[] respond(String name, Handler h, Req q) {
        int flag = flags.get(name);
        long now = System.currentTimeMillis();
        String key = null;
        if ((flag & ONCE) != 0) {
            key = name + "\n" + new TreeMap<>(q.p);
            recent.values().removeIf(v -> now - (Long) v[0] > RETRY_WINDOW);
            Object[] hit = recent.get(key);
            if (hit != null) return (byte[]) hit[1];
        }
        q.u = data.tokens.get(q.s("token"));
        Map<String, Object> r;
        if (q.u == null && (flag & OPEN) == 0) {
            r = m("code", 402, "msg", "登录已失效，请重新登录");
        } else {
            try {
                Object v = h.handle(q);
                r = v instanceof Map && ((Map<?, ?>) v).containsKey("code") ? castMap(v) : raw("data", v);
            } catch (Fail f) {
                r = m("code", f.code, "msg", f.getMessage());
            }
        }
        byte[] out = GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
        if (key != null && Integer.valueOf(0).equals(r.get("code"))) recent.put(key, new Object[]{now, out});
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object v) {
        return (Map<String, Object>) v;
    }

    private void file(HttpExchange x, String rel) throws IOException {
        byte[] b;
        synchronized (data) {
            b = data.uploads.get(rel);
        }
        Path f = data.root.resolve(rel).normalize();
        if (b == null && f.startsWith(data.root) && Files.isRegularFile(f)) b = Files.readAllBytes(f);
        if (b == null) {
            send(x, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(rel);
            send(x, 200, type == null ? "application/octet-stream" : type, b);
        }
    }

    private static void form(Req q, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int e = pair.indexOf('=');
            if (e > 0) q.p.put(dec(pair.substring(0, e)), dec(pair.substring(e + 1)));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    private static void multipart(Req q, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String name = attr(headers, "name");
            if (name == null) continue;
            byte[] content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String file = attr(headers, "filename");
            if (file != null) {
                q.files.put(name, content);
                q.p.put(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                q.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length);
        x.getResponseBody().write(b);
    }
}
