/*
 * Stand-in for the ad server that the SDK's second-click report goes to (com.velderio.ssp.ax.e.a_2.c):
 * it answers every request with 200 and prints its path and query.
 * Start: java stubs/AdServer.java PORT (listens on 127.0.0.1).
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class AdServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("ad server listening on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
