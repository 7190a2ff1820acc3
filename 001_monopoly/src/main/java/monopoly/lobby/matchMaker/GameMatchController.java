/*
 * Keeps a fixed set of lobby matches and moves players into and out of their seats. A join first
 * pulls the player out of any match holding them, then seats them in the requested one and
 * announces it. When that match has no free slot, the start packet goes out, the listener gets the
 * match, and the match is emptied to fill again. The listener and the three commands come from
 * setters and must be set before these methods run.
 */
package monopoly.lobby.matchMaker;

import core.net.PlayerConnection;

import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import monopoly.net.commands.GameJoinCommand;
import monopoly.net.commands.GameLeaveCommand;
import monopoly.net.commands.GameStartCommand;

import org.apache.log4j.Logger;

public class GameMatchController {

	private static Logger log = Logger.getLogger(GameMatchController.class.getName());
	
	public Vector<PlayerConnection> playersInQueue = new Vector<PlayerConnection>();
	public Vector<Match> matchesList = new Vector<Match>();
	private IGameMatchControllerListener listener;
	private GameJoinCommand gameJoinCommand;
	private GameLeaveCommand gameLeaveCommand;
	private GameStartCommand gameStartCommand;
	

	public GameMatchController() {
		this.initialize();
	}

	/**
	 * Builds three matches: id 0 seats 3, id 1 seats 2 and id 2 seats 1, so one player joining
	 * match 2 fills it and starts it at once.
	 */
	private void initialize() {
		this.createGame( 0,3);
		this.createGame( 1,2);
		this.createGame( 2,1);
	}
	
	private void createGame( int gameId, int gameSize) {
		Match newMatch = new Match(gameSize, gameId);
		
		matchesList.add(newMatch );
		
	}



	final ReentrantLock lock = new ReentrantLock();
	
	/**
	 * send info about all matches
	 */
	public void notifyAboutMatches(PlayerConnection connection) {
		
		this.lock.lock();
		try {
			for (Match match : this.matchesList) {
				for (PlayerConnection player : match.getPlayersList()) {
					// Replays a join packet for every seated player, each with the place stored on
					// their connection.
					this.gameJoinCommand.execute(player, match, player.sittingPlace);
				}	
			}
		} finally {
			this.lock.unlock();
		}
	}

	/**
	 * Unlike onPlayerLeaveMatch, this leaves sittingPlace on the connection as it was.
	 */
	public void onPlayerPart(PlayerConnection player) {
		log.debug("onPlayerPart "+player.connectionId);
		
		for (Match match : this.matchesList) {
			if (match.isContainsPlayer(player)) {
				this.leaveMatch(match, player);
				this.gameLeaveCommand.execute(player, match);
				break;
			}
		}
	}
	
	public void onPlayerLeaveMatch(PlayerConnection player) {
		log.debug("onPlayerLeaveMatch "+player.connectionId);
		
		//find match where player and remove this shit
		for (Match match : this.matchesList) {
			if (match.isContainsPlayer(player)) {
				player.sittingPlace = -1;
				this.leaveMatch(match, player);
				this.gameLeaveCommand.execute(player, match);
				break;
			}
		}
	}
	
	public void onPlayerJoinMatch(PlayerConnection player, int matchId, int placeId) {
		log.debug("onPlayerJoinMatch "+player.connectionId+", "+matchId+", "+placeId);
		
		//first remove player from any other match
		for (Match match : this.matchesList) {
			if (match.isContainsPlayer(player)) {
				// Moving between matches sends no leave packet; only the join below is announced.
				this.leaveMatch(match, player);
				break;
			}
		}
		
		//then to add to new
		for (Match match : this.matchesList) {
			// If no match has this id, the player ends up seated nowhere, having already been
			// removed above.
			if (match.matchId == matchId) {
				this.joinToMatch(match, player, placeId);
				break;
			}
		}
	}

	private void leaveMatch(Match match, PlayerConnection player) {
		log.debug("leaveMatch "+match.matchId+", "+player.connectionId);
		
		match.removePlayer(player);
	}

	private void joinToMatch(Match match, PlayerConnection player, int placeId) {
		log.debug("joinToMatch "+match.matchId+", "+player.connectionId);
		
		player.sittingPlace = placeId;
		match.addPlayer(player);
		this.gameJoinCommand.execute(player, match, placeId);
		// A match of size 2 holding one player is full after this add, so it starts.
		if(!match.isHaveFreeSlots()) {
			this.initMatch(match);
		}
	}
	
	private void initMatch(Match match) {
		
		this.gameStartCommand.execute(match);
		this.listener.handleCreateGame(match);
		// Clearing comes after the listener call so the listener still sees the full player list;
		// the same Match object then takes the next group.
		match.clear();
	}
	
	//#######################################################################
	//# SETTERS
	//#######################################################################
	
	public void setListener(IGameMatchControllerListener listener) {
		this.listener = listener;
	}
	
	public void setGameJoinCommand(GameJoinCommand gameJoinCommand) {
		this.gameJoinCommand= gameJoinCommand;
	}
	
	public void setGameLeaveCommand(GameLeaveCommand gameLeaveCommand) {
		this.gameLeaveCommand= gameLeaveCommand;
	}
	
	public void setGameStartCommand(GameStartCommand gameStartCommand) {
		this.gameStartCommand= gameStartCommand;
	}
	
	
}
