/*
 * Broadcasts to every connection in session 1 that a player left a match, sending match id then
 * connection id through one shared packet that each call refills.
 */
package monopoly.net.commands;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import java.util.ArrayList;

import monopoly.lobby.matchMaker.Match;

/**
 * Tells the lobby that a player left a match: match id, uid.
 */
public class GameLeaveCommand extends BaseCommand {

	private SessionManager sessionManager;
	private BytePacket gameLeavePacket;

	public void execute(PlayerConnection player, Match match) {
		gameLeavePacket.input = new ArrayList<Object>();
		gameLeavePacket.input.add(match.matchId);
		gameLeavePacket.input.add(player.connectionId);
		// Reaches all of session 1, not only the players still in the match, so the lobby can drop
		// the player from that match.
		sessionManager.getSession(1).broadcastForAll(gameLeavePacket);
	}

	public void setGameLeavePacket(BytePacket gameLeavePacket) {
		this.gameLeavePacket = gameLeavePacket;
	}

	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
}
