/*
 * Tells everyone in lobby session 1 that a match has started, with a packet whose only payload
 * item is the match id.
 */
package monopoly.net.commands;

import core.net.Session;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import java.util.ArrayList;

import monopoly.lobby.matchMaker.Match;

public class GameStartCommand extends BaseCommand {
	
	private SessionManager sessionManager;
	
	private BytePacket gameStartPacket;
	
	public void execute(Match match) {
		Session session = this.sessionManager.getSession(1);
		
		ArrayList<Object> data = new ArrayList<Object>();

		// The shared packet gets a new list on each call; the id added below still reaches it
		// because it is the same list object.
		this.gameStartPacket.input = data;

		data.add(match.matchId);
		session.broadcastForAll(this.gameStartPacket);
	
	}
	
	
	//#######################################################################
	//# SETTERS
	//#######################################################################
	
	public void setGameStartPacket(BytePacket gameFoundPacket) {
		this.gameStartPacket = gameFoundPacket;
	}
	
	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
}
