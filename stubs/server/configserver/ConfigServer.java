// Stand-in for the app's config server (not reachable here): serves stubs/server/config.json on
// this machine's loopback, at the address that stringFromJNI() returns (the build's config.url).
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ConfigServer {
    public static HttpServer start() throws IOException {
        URI uri = URI.create(System.getProperty("config.url"));
        byte[] body = Files.readAllBytes(Paths.get(System.getProperty("config.file")));
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            System.out.println("config server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
