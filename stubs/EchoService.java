// Stand-in for a remote REST service, for trying the example: answers each request on localhost
// with its method, path and query, and the body it received. Run: java stubs/EchoService.java PORT
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import static java.nio.charset.StandardCharsets.UTF_8;

public class EchoService {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ new String(exchange.getRequestBody().readAllBytes(), UTF_8)).trim().getBytes(UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
	}
}
