/*
 * Registers a session by id, then starts a daemon thread that runs its tick loop and unregisters
 * the session once the loop returns.
 */
package core.threading;

import core.net.PlayerConnection;
import core.net.Session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the running sessions by id and runs each one's tick on a thread of its own.
 */
public class SessionManager {

	private Map<Integer, Session> sessions = new ConcurrentHashMap<Integer, Session>();
	private long tick = 1000;

	public void addSession(final Session session) {
		// Overwrites whatever tick the session had, so setTick only affects sessions added
		// afterwards.
		session.tick = tick;
		// Put in the map before the thread starts, so getSession finds it at once.
		sessions.put(session.id, session);
		Thread thread = new Thread(new Runnable() {
			public void run() {
				session.run();
				sessions.remove(session.id);
			}
		}, "session " + session.name + " " + session.id);
		thread.setDaemon(true);
		thread.start();
	}

	public Session getSession(int id) {
		return sessions.get(id);
	}

	public void transfer(PlayerConnection connection, Session from, Session to) {
		from.remove(connection);
		to.add(connection);
	}

	public void setTick(long tick) {
		this.tick = tick;
	}
}
