package monopoly;

import core.db.DBManager;
import core.db.DBQueryData;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import monopoly.data.UserData;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import static org.junit.Assert.assertEquals;

/**
 * The server of monopoly.xml, started once for every test on the port that the build sets, and a
 * socket client for it.
 */
public class TestServer {

	public static final ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("monopoly.xml");
	private static final AtomicInteger users = new AtomicInteger();

	public static <T> T bean(Class<T> type) {
		return context.getBean(type);
	}

	/**
	 * Adds a user with a new login, password "pw" and the given column, value pairs; returns the
	 * login.
	 */
	public static String user(Object... columnValues) {
		String login = "t" + System.nanoTime() + "_" + users.incrementAndGet();
		DBQueryData query = new DBQueryData().addArgument("INSERT INTO user SET").addData("login", login).addData("password", "pw");
		for (int i = 0; i < columnValues.length; i += 2) {
			query.addData((String) columnValues[i], columnValues[i + 1]);
		}
		bean(DBManager.class).insert(query.getData());
		return login;
	}

	public static UserData row(String login) {
		return bean(DBManager.class).getUserData(login);
	}

	/**
	 * A connection over a loopback socket that no server reads, for rules tested without the
	 * server.
	 */
	public static PlayerConnection connection(int id) throws IOException {
		try (ServerSocket server = new ServerSocket(0)) {
			Socket socket = new Socket("localhost", server.getLocalPort());
			server.accept();
			return new PlayerConnection(socket, id, null);
		}
	}

	public static class Client implements Closeable {
		private Socket socket = new Socket("localhost", context.getEnvironment().getProperty("port", Integer.class));
		private DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		private DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		public int uid;

		public Client() throws IOException {
			socket.setSoTimeout(5000);
		}

		public void send(int id, Object... values) throws IOException {
			BytePacket packet = new BytePacket(id);
			packet.input.addAll(Arrays.asList(values));
			packet.write(out);
		}

		/**
		 * The values of the next packet of this id; packets of other ids are passed over.
		 */
		public List<Object> expect(int id) throws IOException {
			BytePacket packet;
			do {
				packet = BytePacket.read(in);
			} while (packet.id != id);
			return packet.output;
		}

		/**
		 * The values of the next packet of this id that begins with this value.
		 */
		public List<Object> expect(int id, Object first) throws IOException {
			List<Object> values;
			do {
				values = expect(id);
			} while (!values.get(0).equals(first));
			return values;
		}

		/**
		 * Logs in with password "pw" and reads the answer; the user's data follows.
		 */
		public Client login(String login) throws IOException {
			send(1, login, "pw");
			List<Object> answer = expect(10);
			assertEquals(0, answer.get(1));
			uid = (Integer) answer.get(0);
			return this;
		}

		public void close() throws IOException {
			socket.close();
		}
	}
}
