/*
 * Seats a lobby player in a chosen match: packet item 0 is the match id and item 1 the seat, both
 * passed on to GameMatchController.
 */
package monopoly.net.events;

import core.net.PlayerConnection;
import core.net.Session;
import core.net.events.BaseEventHandler;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import monopoly.lobby.matchMaker.GameMatchController;

import org.apache.log4j.Logger;

/*
 * Handle query of player to join particular game
 */

public class RequestGameEventHandler extends BaseEventHandler {
	
	/**
	 * Logs under GameMatchController's logger name, not this class's.
	 */
	private static Logger log = Logger.getLogger(GameMatchController.class.getName());

	private GameMatchController gameMatchController;

	private SessionManager sessionManager;	
	

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {

		int matchId = (Integer) packet.output.get(0);
		int placeId = (Integer) packet.output.get(1);
		
		
		// check if this player realy in lobby
		Session lobbySession = this.sessionManager.getSession(1);
		// Only connections in lobby session 1 may take a seat; others are logged and ignored.
		if(!lobbySession.contains(from.connectionId)) {
			log.debug("try to join game while not in lobby "+from);
			return;
		}
		
		this.gameMatchController.onPlayerJoinMatch(from, matchId, placeId);
	}

	public void setGameMatchController(GameMatchController gameMatchController) {
		this.gameMatchController = gameMatchController;
	}

	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

}
