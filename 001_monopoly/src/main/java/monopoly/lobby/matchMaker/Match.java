/*
 * Holds one lobby match: its id, its seat count and the connections seated in it, in join order;
 * fullness is judged by comparing that count with the list size.
 */
package monopoly.lobby.matchMaker;

import core.net.PlayerConnection;

import java.util.Vector;

public class Match {
	
	public int matchSizeTotal;
	public int matchId;
	private Vector<PlayerConnection> playersList = new Vector<PlayerConnection>();
	public double matchInitTime = 0;

	public Match(int matchSizeTotal, int matchId) {
		this.matchId= matchId;
		this.matchSizeTotal = matchSizeTotal;
	}
	
	public Vector<PlayerConnection> getPlayersList(){
		return this.playersList;		
	}
	
	public void clear(){
		this.playersList.clear();
	}

	public void addPlayer(PlayerConnection player) {
		this.playersList.add(player);
	}

	public boolean isHaveFreeSlots() {
		// A total of 3 with 3 players gives false.
		return this.matchSizeTotal > this.playersList.size();
	}
	
	public void removePlayer(PlayerConnection player) {
		this.playersList.remove(player);
	}
	
	public boolean isContainsPlayer(PlayerConnection player) {
		return this.playersList.contains(player);
	}
}
