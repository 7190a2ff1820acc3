package monopoly.net.commands;

import core.net.packets.BytePacket;
import core.threading.SessionManager;

import java.util.ArrayList;

import monopoly.game.Game;
import monopoly.game.data.Field;
import monopoly.game.data.PlayerData;
import monopoly.game.gameEvents.EVENTS;

import org.apache.log4j.Logger;

public class LeaveCommand extends BaseCommand {

	private static Logger log = Logger.getLogger(LeaveCommand.class.getName());
	
	private BytePacket leaveGamePacket;
	private SessionManager sessionManager;

	public void execute(Game game, PlayerData playerData, Boolean isRemoveFromSession) {
		
		execute(game, playerData, isRemoveFromSession, true);
	}
	
	
	/*
	* Make player leave the game, remove him from all events cue and begin next turn if it currently turn of
	* this player
	*/
	public void execute(Game game, PlayerData playerData, Boolean isRemoveFromSession, Boolean proceedTurn) {
		
		log.debug("player leave "+playerData);
		
		if(playerData == null) return;
		
		for (Field field : playerData.ownFields) {
			field.clear();
		}
		
		//check is this player currently play
		boolean isThatPlayerTurn= game.gameData.currentPlayer == playerData; 
		
		//make player leave the game
		game.gameData.currentPlayersList.remove(playerData);
		game.removePlayer(playerData.connection);
		playerData.lastTurnDouble = false;
		playerData.leave = true;
		
		this.leaveGamePacket.input = new ArrayList<Object>();
		this.leaveGamePacket.input.add(playerData.connection.connectionId);
		game.broadcastForAll(this.leaveGamePacket);
		
		//remove user from game session and insert to lobby session
		if(isRemoveFromSession) this.sessionManager.transfer(playerData.connection, game, this.sessionManager.getSession(1));
		
		if(proceedTurn){
			//if current player preformed action
			if(isThatPlayerTurn) {
				//begin next turn
				game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
			}
			else {
				game.gameData.turnQueue.remove(playerData);
			}
		}
		
	}
	
	
	//#######################################################################
	//# SETTERS
	//#######################################################################
	
	public void setLeaveGamePacket(BytePacket leaveGamePacket) {
		this.leaveGamePacket = leaveGamePacket;
	}
	
	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
	
}
