// Stand-in for the app's backend server (R.string.url, http://127.0.0.1:8974): the HTTP side, which
// reads query strings, form bodies and multipart bodies and hands them to Backend.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend: an HTTP server on 127.0.0.1:8974 (R.string.url) answering the
 * paths the app calls with {"code":0,"msg":...,"data":...}. It reads query strings, form bodies
 * and multipart bodies; Backend keeps the state and the catalogue. Requests are handled one at a
 * time on the server's own thread, so the state needs no locks.
 */
public class Server {
    public static final int PORT = 8974;
    static final Gson GSON = new GsonBuilder().setDateFormat(Backend.DATE).create();
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /**
     * Starts the server and keeps the process running.
     */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("play0974 server on " + Backend.BASE);
    }

    /**
     * Starts the server in this process, on daemon threads, unless something already answers on
     * the port.
     */
    public static synchronized void ensureRunning() throws Exception {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 500);
            return;
        } catch (IOException e) {
            // nothing answers: start one here
        }
        // The server's thread inherits the daemon flag of the thread that starts it.
        FutureTask<HttpServer> task = new FutureTask<>(Server::start);
        Thread thread = new Thread(task, "play0974-server-start");
        thread.setDaemon(true);
        thread.start();
        task.get();
    }

    static HttpServer start() throws IOException {
        Backend backend = new Backend();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> serve(backend, exchange));
        server.start();
        return server;
    }

    private static void serve(Backend backend, HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            byte[] file = backend.file(path);
            if (file != null) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, 200, type == null ? "application/octet-stream" : type, file);
                return;
            }
            Map<String, String> params = new HashMap<>();
            form(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Backend.Part part = null;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                part = multipart(body, contentType, params);
            } else {
                form(new String(body, UTF_8), params);
            }
            Object reply = backend.route(exchange.getRequestMethod(), path, params, part);
            send(exchange, reply == null ? 404 : 200, "application/json;charset=utf-8",
                    GSON.toJson(reply == null ? Backend.fail("无此接口") : reply).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=utf-8", GSON.toJson(Backend.fail(String.valueOf(e))).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Adds the pairs of a query string or url-encoded form body to params.
     */
    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!key.isEmpty()) {
                params.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    /**
     * Adds the text parts of a multipart body to params and answers its (last) file part.
     */
    private static Backend.Part multipart(byte[] body, String contentType, Map<String, String> params) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        Backend.Part file = null;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(end < 0 ? "" : part.substring(0, end));
            if (!name.find()) {
                continue;
            }
            String data = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher fileName = FILE_NAME.matcher(part.substring(0, end));
            if (fileName.find()) {
                file = new Backend.Part(fileName.group(1), data.getBytes(ISO_8859_1));
            } else {
                params.put(name.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
            }
        }
        return file;
    }
}
