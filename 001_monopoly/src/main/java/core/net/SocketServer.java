/*
 * Listens for clients and gives each accepted socket a PlayerConnection with the next negative id
 * (-1, -2, ...), puts it in session 0 and starts its reader thread. start must follow the setters,
 * and it registers session 0 before opening the port so every connection finds it. stop closes the
 * server socket, which ends the accept loop.
 */
package core.net;

import core.net.events.BaseEventHandler;
import core.threading.SessionManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Accepts clients on the set port; each new connection joins the login session (0) with a negative
 * temporary id until a login gives it the user's uid.
 */
public class SocketServer implements Runnable {
	private static Logger log = Logger.getLogger(SocketServer.class.getName());

	private int port;
	private SessionManager sessionManager;
	private Map<Integer, BaseEventHandler> handlers;
	private ServerSocket serverSocket;
	private int lastTemporaryId = 0;

	public void start() throws IOException {
		sessionManager.addSession(new Session("login", 0));
		serverSocket = new ServerSocket(port);
		new Thread(this, "accept " + port).start();
		log.info("listening on port " + port);
	}

	public void stop() throws IOException {
		serverSocket.close();
	}

	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				// Only the accept thread touches lastTemporaryId, so the decrement needs no lock.
				PlayerConnection connection = new PlayerConnection(socket, --lastTemporaryId, this);
				Session login = sessionManager.getSession(0);
				// Taken because reader threads already in session 0 run their handlers under this
				// same lock.
				synchronized (login) {
					login.add(connection);
				}
				Thread reader = new Thread(connection, "client " + connection.connectionId);
				// A daemon thread, so open client threads do not keep the JVM running.
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				log.debug("accept ends: " + e);
			}
		}
	}

	public BaseEventHandler getHandler(int packetId) {
		return handlers.get(packetId);
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	public void setHandlers(Map<Integer, BaseEventHandler> handlers) {
		this.handlers = handlers;
	}
}
