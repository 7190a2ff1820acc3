/*
 * Broadcasts to every connection in session 1 that a player took a place in a match, sending match
 * id, connection id and place id in that order through one shared packet.
 */
package monopoly.net.commands;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import java.util.ArrayList;

import monopoly.lobby.matchMaker.Match;

/**
 * Tells the lobby who sits where in a match: match id, uid, place.
 */
public class GameJoinCommand extends BaseCommand {

	private SessionManager sessionManager;
	private BytePacket gameJoinPacket;

	public void execute(PlayerConnection player, Match match, int placeId) {
		gameJoinPacket.input = new ArrayList<Object>();
		gameJoinPacket.input.add(match.matchId);
		gameJoinPacket.input.add(player.connectionId);
		gameJoinPacket.input.add(placeId);
		// Goes to all of session 1, not just the match's players, so a lobby connection that never
		// joined sees it too; LobbyTest's watcher receives [0, uid, 2] this way.
		sessionManager.getSession(1).broadcastForAll(gameJoinPacket);
	}

	public void setGameJoinPacket(BytePacket gameJoinPacket) {
		this.gameJoinPacket = gameJoinPacket;
	}

	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
}
