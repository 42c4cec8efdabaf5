// Stand-in for the entitlement server, which can't be had here: a small HTTP server on this
// machine that answers GET /entitlements with the entitlements listed in a file, in the document
// format EntitlementService reads. The file holds one entitlement a line,
// "productId,type,subscriberId,subscriberType" ('#' starts a comment); it is read again for each
// request. A file it can't read gives a 500 answer.
package entitlementserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class EntitlementServer {

    public static final int DEFAULT_PORT = 8642;
    private static final String[] FIELD_NAMES = {"productId", "type", "subscriberId", "subscriberType"};

    private final HttpServer _server;

    private EntitlementServer(HttpServer server) {
        _server = server;
    }

    /** Serves the entitlements listed in file on localhost; port 0 takes a free one. */
    public static EntitlementServer start(int port, final Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/entitlements", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body;
                int status;
                try {
                    body = render(file).getBytes(StandardCharsets.UTF_8);
                    status = 200;
                    exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
                } catch (IOException e) {
                    body = ("Can't read " + file).getBytes(StandardCharsets.UTF_8);
                    status = 500;
                }
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return new EntitlementServer(server);
    }

    static String render(Path file) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<entitlements>\n");
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split(",", -1);
            xml.append("  <entitlement");
            for (int i = 0; i < FIELD_NAMES.length && i < fields.length; i++) {
                xml.append(' ').append(FIELD_NAMES[i]).append("=\"").append(escape(fields[i].trim())).append('"');
            }
            xml.append("/>\n");
        }
        return xml.append("</entitlements>\n").toString();
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public int getPort() {
        return _server.getAddress().getPort();
    }

    public void stop() {
        _server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: EntitlementServer <entitlements file> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        EntitlementServer server = start(port, Paths.get(args[0]));
        System.out.println("Entitlement server stand-in on http://localhost:" + server.getPort() + "/entitlements");
    }
}
