/*
 * Groups connections under one id and runs a periodic tick: run sleeps tick milliseconds, then
 * calls afterRun under the session's own lock, the same lock PlayerConnection takes around every
 * handler. add and remove keep each connection's session field pointing here while it is a member.
 * Subclasses override afterRun for per-tick work and onClose for disconnects.
 */
package core.net;

import core.net.packets.BytePacket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * A group of connections with a tick of its own. The tick and every handler of a connection in
 * this session run under the session's lock.
 */
public class Session implements Runnable {
	private static Logger log = Logger.getLogger(Session.class.getName());

	public String name;
	public int id;
	public Map<Integer, PlayerConnection> clients = new ConcurrentHashMap<Integer, PlayerConnection>();
	public long tick = 1000;
	public volatile boolean running = true;

	public Session(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public void add(PlayerConnection connection) {
		clients.put(connection.connectionId, connection);
		connection.session = this;
	}

	/**
	 * Clears the back reference only if it still points here, so removing a connection that has
	 * already joined another session leaves that session in place.
	 */
	public void remove(PlayerConnection connection) {
		clients.remove(connection.connectionId);
		if (connection.session == this) {
			connection.session = null;
		}
	}

	public boolean contains(int connectionId) {
		return clients.containsKey(connectionId);
	}

	public PlayerConnection get(int connectionId) {
		return clients.get(connectionId);
	}

	public void send(BytePacket packet, PlayerConnection connection) {
		connection.send(packet);
	}

	public void broadcastForAll(BytePacket packet) {
		for (PlayerConnection connection : clients.values()) {
			connection.send(packet);
		}
	}

	public void onClose(PlayerConnection connection) {
		remove(connection);
	}

	public void afterRun() {
	}

	/**
	 * Calls afterRun every tick until the session stops.
	 */
	public void run() {
		while (running) {
			try {
				Thread.sleep(tick);
			} catch (InterruptedException e) {
				// An interrupt ends the loop for good, while running set to false ends it after
				// the current sleep.
				return;
			}
			synchronized (this) {
				try {
					afterRun();
				} catch (RuntimeException e) {
					log.error("tick of " + name + " " + id, e);
				}
			}
		}
	}

	@Override
	public String toString() {
		return name + " " + id + " " + clients.keySet();
	}
}
