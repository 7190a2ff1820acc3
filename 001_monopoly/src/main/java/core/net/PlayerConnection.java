/*
 * Wraps one client socket. The server starts run on a reader thread, which decodes frames with
 * BytePacket.read and hands each to the handler registered for its id. Handlers run while holding
 * the lock of the connection's current session, or of session 0 while it has none, so they never
 * overlap that session's tick. Any thread may call send. When the stream ends or fails, the socket
 * is closed and the session is told through onClose.
 */
package core.net;

import core.net.events.BaseEventHandler;
import core.net.packets.BytePacket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.apache.log4j.Logger;

/**
 * A client socket. Its reader thread hands each packet to the handler of its id, under the lock of
 * the session the connection is in (the login session's while it is in none).
 */
public class PlayerConnection implements Runnable {
	private static Logger log = Logger.getLogger(PlayerConnection.class.getName());

	public int connectionId;
	public int sittingPlace = -1;
	public volatile Session session;

	private Socket socket;
	private DataOutputStream out;
	private SocketServer server;

	public PlayerConnection(Socket socket, int connectionId, SocketServer server) throws IOException {
		this.socket = socket;
		this.connectionId = connectionId;
		this.server = server;
		this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
	}

	/**
	 * Synchronized so frames sent from a session tick and from handler threads never interleave on
	 * the shared buffered stream.
	 */
	public synchronized void send(BytePacket packet) {
		try {
			packet.write(out);
		} catch (IOException e) {
			log.debug("send failed to " + getConnectionInfo() + ": " + e);
		}
	}

	public String getConnectionInfo() {
		return connectionId + "@" + socket.getRemoteSocketAddress();
	}

	public void run() {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			BytePacket packet;
			while ((packet = BytePacket.read(in)) != null) {
				BaseEventHandler handler = server.getHandler(packet.id);
				if (handler == null) {
					log.warn("no handler for packet " + packet + " from " + getConnectionInfo());
					continue;
				}
				synchronized (lock()) {
					try {
						handler.handle(packet, this);
					} catch (RuntimeException e) {
						log.error("handler of packet " + packet.id + " from " + getConnectionInfo(), e);
					}
				}
			}
		} catch (IOException e) {
			log.debug("connection " + getConnectionInfo() + " ends: " + e);
		}
		close();
	}

	/**
	 * Reads the volatile session once, so the lock returned belongs to one session even if a
	 * handler moves the connection meanwhile.
	 */
	private Object lock() {
		Session current = session;
		return current != null ? current : server.getSessionManager().getSession(0);
	}

	private void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
		synchronized (lock()) {
			if (session != null) {
				session.onClose(this);
			}
		}
	}

	@Override
	public String toString() {
		return getConnectionInfo();
	}
}
