// Stand-in for Facebook's Graph API, a sign-in service that can't be had here; not Facebook.
// An HTTPS server on 127.0.0.1:443 that answers GET /v1.0/me for the token in the header
// "Authorization: OAuth <token>" from the token file, one "token id name" a line, read anew for
// each request; an unknown token gets a 400 OAuthException. start.sh beside it makes its key and
// starts it: java GraphStandIn.java <token file> <PKCS12 key store, password changeit>

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GraphStandIn {

	public static void main(String[] args) throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[1])) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/v1.0/me", exchange -> {
			String header = exchange.getRequestHeaders().getFirst("Authorization");
			String token = header != null && header.startsWith("OAuth ") ? header.substring(6).trim() : "";
			int status = 400;
			String body = "{\"error\":{\"message\":\"Invalid OAuth access token.\",\"type\":\"OAuthException\",\"code\":190}}";
			for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
				String[] words = line.trim().split("\\s+", 3);
				if (words.length == 3 && words[0].equals(token)) {
					status = 200;
					body = "{\"id\":\"" + json(words[1]) + "\",\"name\":\"" + json(words[2]) + "\"}";
				}
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		System.out.println("Graph stand-in on https://127.0.0.1:443, tokens from " + args[0]);
	}

	private static String json(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
