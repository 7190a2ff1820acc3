/*
 * Plays real games over sockets against the running server: clients log in, join a match and read
 * status packets. The game's dice, money and turn are replaced under the game's lock to force
 * exact sequences.
 */
package monopoly;

import static monopoly.TestServer.bean;
import static monopoly.TestServer.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import core.net.PlayerConnection;
import core.threading.SessionManager;

import java.util.Arrays;
import java.util.List;

import monopoly.TestServer.Client;
import monopoly.game.Game;
import monopoly.game.GameFactory;
import monopoly.game.data.PlayerData;
import monopoly.game.data.RollData;
import monopoly.game.gameEvents.EVENTS;

import org.junit.Test;

public class GameTest {

	/**
	 * Rolls the given pairs, then ones and twos.
	 */
	static class Dice extends RollData {
		/**
		 * Values taken in order, two per roll.
		 */
		private int[] pairs;
		private int next = 0;

		Dice(int... pairs) {
			this.pairs = pairs;
		}

		@Override
		public void roll() {
			// Once the pairs run out, each roll is 1 and 2, a non-double total of 3; an odd-length
			// array gives a last roll of its final value and 2.
			dice1 = next < pairs.length ? pairs[next++] : 1;
			dice2 = next < pairs.length ? pairs[next++] : 2;
			diceTotal = dice1 + dice2;
			isDouble = dice1 == dice2;
		}
	}

	/**
	 * Waits until session 1 holds the client's connection, sends packet 3 with the match id and
	 * place 0, expects 14 echoing the id, then polls until GameFactory has a game for that
	 * connection.
	 */
	private static Game join(Client client, int matchId) throws Exception {
		PlayerConnection connection;
		while ((connection = bean(SessionManager.class).getSession(1).get(client.uid)) == null) {
			Thread.sleep(5);
		}
		client.send(3, matchId, 0);
		assertEquals(Arrays.asList(matchId), client.expect(14));
		Game game;
		while ((game = bean(GameFactory.class).getGameByPlayer(connection)) == null) {
			Thread.sleep(5);
		}
		return game;
	}

	/**
	 * Starts a new turn of the only player, on the first field with this money and these dice.
	 */
	private static void restart(Game game, int money, Dice dice) {
		// The state is changed under the game's lock, and NEXT_PLAYER is queued last, so the new
		// turn starts from the first field with this money and these dice.
		synchronized (game) {
			PlayerData player = game.gameData.currentPlayersList.get(0);
			game.gameData.currentPlayer = player;
			player.lastTurnDouble = false;
			player.currentField = 0;
			player.money = money;
			game.gameData.rollData = dice;
			game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
		}
	}

	@Test
	public void aFullMatchStartsAGameWhoseTurnsSendStatus() throws Exception {
		String login = user("energy", 5, "lastEnergyRegenTime", System.currentTimeMillis());
		try (Client client = new Client().login(login)) {
			join(client, 2);
			// The energy packet shows 4, one below the 5 stored before joining.
			assertEquals(4, client.expect(15).get(0));
			List<Object> status = client.expect(17);
			assertEquals(client.uid, status.get(0));
			int dice = (Integer) status.get(1) + (Integer) status.get(2);
			assertTrue(dice >= 2 && dice <= 12);
			// The status starts with this client as the current player, two dice summing to 2
			// through 12, then this client's own four values from index 3.
			assertEquals(client.uid, status.get(3));
		}
	}

	@Test
	public void threeDoublesJailAndADoubleFrees() throws Exception {
		try (Client client = new Client().login(user())) {
			Game game = join(client, 2);
			// From field 0 with 1000000: 2+2 to field 4, 5+5 to 14, then a third double 6+6 jails
			// on field 10.
			restart(game, 1000000, new Dice(2, 2, 5, 5, 6, 6, 1, 2, 4, 4));
			List<Object> status;
			do {
				status = client.expect(17);
			} while (!status.get(5).equals(900000));
			assertEquals(Arrays.asList(client.uid, 2, 2, client.uid, 4, 900000, false), status);
			assertEquals(Arrays.asList(client.uid, 5, 5, client.uid, 14, 900000, false), client.expect(17));
			assertEquals(Arrays.asList(client.uid, 6, 6, client.uid, 10, 900000, true), client.expect(17));
			// A non-double 1+2 keeps the player jailed on 10; the double 4+4 then frees it, moving
			// 8 fields to 18 with money down to 700000.
			assertEquals(Arrays.asList(client.uid, 1, 2, client.uid, 10, 900000, true), client.expect(17));
			assertEquals(Arrays.asList(client.uid, 4, 4, client.uid, 18, 700000, false), client.expect(17));
		}
	}

	@Test
	public void aBankruptPlayerLeavesTheGame() throws Exception {
		try (Client first = new Client().login(user()); Client second = new Client().login(user())) {
			// The first client's join is sent without waiting; join then waits on the second.
			first.send(3, 1, 0);
			Game game = join(second, 1);
			synchronized (game) {
				game.gameData.currentPlayer = game.gameData.getPlayer(first.uid);
				game.gameData.currentPlayer.money = -1;
				game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
			}
			// The other player gets packet 18 with the bankrupt player's uid, then a status whose
			// 7 values hold only itself.
			assertEquals(Arrays.asList(first.uid), second.expect(18));
			List<Object> status = second.expect(17);
			assertEquals(second.uid, status.get(0));
			assertEquals(7, status.size());
		}
	}

	@Test(timeout = 10000)
	public void aLeaverIsBroadcastAndBackInTheLobby() throws Exception {
		try (Client first = new Client().login(user()); Client second = new Client().login(user())) {
			first.send(3, 1, 0);
			Game game = join(second, 1);
			// Packet 5 leaves the game: the other player gets packet 18 with the leaver's uid, and
			// the leaver gets its lobby user data on 11.
			first.send(5);
			assertEquals(Arrays.asList(first.uid), second.expect(18));
			assertEquals(first.uid, first.expect(11).get(0));
			assertEquals(second.uid, second.expect(17).get(0));
			second.send(5);
			second.expect(11);
			while (game.running) {
				Thread.sleep(5);
			}
			// Once the last player leaves, the game stops and holds no current players.
			assertTrue(game.gameData.currentPlayersList.isEmpty());
		}
	}
}
