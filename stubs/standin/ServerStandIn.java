/*
 * Stand-in for the app's server, which is not rebuilt: its HTTP API (Constants.BASEURL "/po/...",
 * Constants.BASEPOStURL "/bbs/...") and its socket server (SocketService: frames of a 4-byte
 * big-endian length and a UTF-8 JSON body). Each HTTP path is answered with the file of that path
 * in a data folder ("/po/a/b" -> "<data>/po/a/b.json", other files such as pictures or pages as
 * they are); every request and every socket frame is recorded, frames can be pushed to the open
 * connections, and the connections can be dropped.
 * Settings (system properties): standin.port (8380), standin.socketPort (8381),
 * standin.data (stubs/data), standin.log (target/standin-requests.log).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * start() has to run before anything is answered; later calls return the same base URL, and a
 * failed bind calls stop() to clear what was half opened. From then on, three kinds of daemon
 * thread share the static lists with the caller: the HTTP pool records each request in answer()
 * before looking up the exact path and then the path plus ".json", and the accept thread adds each
 * connection and starts a reader that appends frame bodies until a read fails, then removes and
 * closes that socket. A missing file, or any path containing "..", still gets HTTP status 200 with
 * a JSON body whose code field is 404. The lists are copy-on-write, and requests() and frames()
 * hand out copies, so a test reads a fixed snapshot. dropConnections() only closes sockets; each
 * one leaves CONNECTIONS when its reader thread fails, while log lines from all threads are
 * written one at a time under the FRAMES lock.
 */
public final class ServerStandIn {

    /** One HTTP request as the stand-in received it: query and form parameters decoded (UTF-8). */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();
    private static final List<String> FRAMES = new CopyOnWriteArrayList<>();
    private static final List<Socket> CONNECTIONS = new CopyOnWriteArrayList<>();

    private static HttpServer http;
    private static ServerSocket socketServer;
    private static String baseUrl;

    private ServerStandIn() {
    }

    /** Starts the HTTP and the socket server once per JVM; returns the base URL. */
    public static synchronized String start() {
        if (http != null) {
            return baseUrl;
        }
        int port = Integer.getInteger("standin.port", 8380);
        try {
            socketServer = new ServerSocket(Integer.getInteger("standin.socketPort", 8381), 50, InetAddress.getLoopbackAddress());
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            stop();
            throw new UncheckedIOException(e);
        }
        http.createContext("/", ServerStandIn::answer);
        http.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "standin-http")));
        http.start();
        final ServerSocket server = socketServer;
        daemon(() -> accept(server), "standin-socket").start();
        baseUrl = "http://localhost:" + port;
        return baseUrl;
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (socketServer != null) {
            close(socketServer);
            socketServer = null;
        }
        for (Socket s : CONNECTIONS) {
            close(s);
        }
        CONNECTIONS.clear();
        baseUrl = null;
    }

    public static List<Request> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** The latest request to that path, or null. */
    public static Request lastRequest(String path) {
        for (int i = REQUESTS.size() - 1; i >= 0; i--) {
            if (REQUESTS.get(i).path.equals(path)) {
                return REQUESTS.get(i);
            }
        }
        return null;
    }

    public static void clearRequests() {
        REQUESTS.clear();
    }

    /** Bodies of the frames received from the app, in order. */
    public static List<String> frames() {
        return new ArrayList<>(FRAMES);
    }

    /** Sends one frame to every open connection; returns how many got it. */
    public static int push(String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        int sent = 0;
        for (Socket s : CONNECTIONS) {
            try {
                synchronized (s) {
                    DataOutputStream out = new DataOutputStream(s.getOutputStream());
                    out.writeInt(body.length);
                    out.write(body);
                    out.flush();
                }
                sent++;
            } catch (IOException e) {
                CONNECTIONS.remove(s);
                close(s);
            }
        }
        log("PUSH " + sent + " " + json);
        return sent;
    }

    /** Closes every open socket connection, as a server restart or a network break would. */
    public static void dropConnections() {
        for (Socket s : CONNECTIONS) {
            close(s);
        }
    }

    public static void main(String[] args) {
        System.out.println("server stand-in at " + start() + ", socket port " + Integer.getInteger("standin.socketPort", 8381));
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0 && (contentType == null || contentType.startsWith("application/x-www-form-urlencoded"))) {
            decode(new String(body, StandardCharsets.UTF_8), params);
        }
        // the data folder is chosen before the request is recorded, so whoever sees it recorded
        // knows which folder answers it
        File data = new File(System.getProperty("standin.data", "stubs/data"));
        Request request = new Request(exchange.getRequestMethod(), path, params);
        REQUESTS.add(request);
        log(request.toString());

        File file = new File(data, path);
        String type = null;
        if (!path.contains("..") && file.isFile()) {
            type = typeOf(file);
        } else {
            file = new File(data, path + ".json");
        }
        byte[] out;
        if (!path.contains("..") && file.isFile()) {
            out = Files.readAllBytes(file.toPath());
        } else {
            String shown = path.replace("\\", "\\\\").replace("\"", "\\\"");
            out = ("{\"code\":404,\"msg\":\"no sample data for " + shown + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String typeOf(File file) throws IOException {
        String type = file.getName().endsWith(".json") ? "application/json" : URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                type = URLConnection.guessContentTypeFromStream(in);
            }
        }
        if (type == null) {
            return "application/octet-stream";
        }
        return type.startsWith("text/") || type.equals("application/json") ? type + "; charset=UTF-8" : type;
    }

    /** Decodes "a=1&b=2" into the map; a value that is not valid URL encoding is kept as sent. */
    private static void decode(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(urlDecode(key), urlDecode(value));
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    private static void accept(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                final Socket s = server.accept();
                CONNECTIONS.add(s);
                log("CONNECT " + s.getRemoteSocketAddress());
                daemon(() -> read(s), "standin-socket-read").start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private static void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                String json = new String(body, StandardCharsets.UTF_8);
                FRAMES.add(json);
                log("FRAME " + json);
            }
        } catch (IOException e) {
            CONNECTIONS.remove(s);
            close(s);
            log("DISCONNECT " + s.getRemoteSocketAddress());
        }
    }

    private static void log(String line) {
        synchronized (FRAMES) {
            write(line);
        }
    }

    private static void write(String line) {
        File file = new File(System.getProperty("standin.log", "target/standin-requests.log"));
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            w.write(new Date() + " " + line + "\n");
        } catch (IOException e) {
            System.err.println("standin: cannot write " + file + ": " + e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private static void close(Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
