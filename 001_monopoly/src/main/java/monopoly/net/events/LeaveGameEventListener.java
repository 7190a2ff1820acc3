/*
 * Takes a player out of their running game on request by handing the game and their PlayerData to
 * LeaveCommand, which also moves them back to lobby session 1 and passes the turn on.
 */
package monopoly.net.events;

import core.net.PlayerConnection;
import core.net.events.BaseEventHandler;
import core.net.packets.BytePacket;

import monopoly.game.Game;
import monopoly.game.GameFactory;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.LeaveCommand;

public class LeaveGameEventListener extends BaseEventHandler {

	private GameFactory gameFactory;
	
	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		
		Game game = this.gameFactory.getGameByPlayer(from);
		
		// A player not in any game gets no reply.
		if(game != null) {
			//remove player from session
			LeaveCommand leaveCommand = (LeaveCommand)CommandsManager.getInstance().getCommand(LeaveCommand.class); 
			leaveCommand.execute(game, game.gameData.getPlayer(from.connectionId), true);
		}
		
		
	}
	
	
	//#######################################################################
	//# SETTERS
	//#######################################################################
	
	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}
}
