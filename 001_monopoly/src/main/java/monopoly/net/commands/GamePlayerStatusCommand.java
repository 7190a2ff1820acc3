/*
 * Broadcasts a game's state to its players: the current player's connection id and both dice, then
 * four values per player still in play. The one shared packet is rebuilt under the lock on each
 * call.
 */
package monopoly.net.commands;

import core.net.packets.BytePacket;

import java.util.ArrayList;

import monopoly.game.Game;
import monopoly.game.data.GameData;
import monopoly.game.data.PlayerData;

/**
 * Tells a game whose turn it is and the dice, then for each player: uid, field, money, in jail.
 */
public class GamePlayerStatusCommand extends BaseCommand {

	private BytePacket gameStatusPacket;

	public synchronized void execute(Game game) {
		GameData gameData = game.gameData;
		gameStatusPacket.input = new ArrayList<Object>();
		// The header takes three values: current player, first die, second die.
		gameStatusPacket.input.add(gameData.currentPlayer.connection.connectionId);
		gameStatusPacket.input.add(gameData.rollData.dice1);
		gameStatusPacket.input.add(gameData.rollData.dice2);
		// Only currentPlayersList is sent, so a player who left or went bankrupt drops out; the
		// length is 3 + 4 × players, e.g. 7 for one player, as GameTest expects after a
		// bankruptcy.
		for (PlayerData player : gameData.currentPlayersList) {
			gameStatusPacket.input.add(player.connection.connectionId);
			gameStatusPacket.input.add(player.currentField);
			gameStatusPacket.input.add(player.money);
			gameStatusPacket.input.add(player.isJail);
		}
		game.broadcastForAll(gameStatusPacket);
	}

	public void setGameStatusPacket(BytePacket gameStatusPacket) {
		this.gameStatusPacket = gameStatusPacket;
	}
}
