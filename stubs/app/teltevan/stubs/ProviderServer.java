package app.teltevan.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stands in for the app's backend (the server behind ProviderApi): answers GET /legalAdviceUrl with
 * {"code": 200, "data": <the HTML of the legal advice file>}, reading the file on every request;
 * without the file it answers 404. It listens on this machine (loopback); url() is what the
 * "api_base_url" setting (r6.c_2) is set to.
 */
public final class ProviderServer implements AutoCloseable {
    private final HttpServer server;

    private final Path legalAdviceHtml;

    public ProviderServer(Path legalAdviceHtml, int port) throws IOException {
        this.legalAdviceHtml = legalAdviceHtml;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/legalAdviceUrl", this::legalAdviceUrl);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    private void legalAdviceUrl(HttpExchange exchange) throws IOException {
        int code;
        JsonObject body = new JsonObject();
        if (!"GET".equals(exchange.getRequestMethod())) {
            code = 405;
            body.addProperty("message", "Method not allowed");
        } else if (!Files.isRegularFile(legalAdviceHtml)) {
            code = 404;
            body.addProperty("message", "No legal advice");
        } else {
            code = 200;
            body.addProperty("code", code);
            body.addProperty("data", new String(Files.readAllBytes(legalAdviceHtml), StandardCharsets.UTF_8));
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
