/*
 * Runs a three-player Game without the socket server: events are queued on the dispatcher and run
 * one at a time by hand. Money, ownership, jail and turn order are then read straight from
 * PlayerData.
 */
package monopoly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;

import monopoly.game.Game;
import monopoly.game.data.Field;
import monopoly.game.data.GameField;
import monopoly.game.data.PlayerData;
import monopoly.game.gameEvents.EVENTS;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.LeaveCommand;

import org.junit.Before;
import org.junit.Test;

/**
 * A game of three players, its events run by hand.
 */
public class GameRulesTest {

	private Game game;
	private PlayerData me, second, third;

	@Before
	public void setUp() throws IOException {
		// Touching the static context loads monopoly.xml before the game is built; LeaveCommand is
		// later fetched from CommandsManager.
		TestServer.context.getId();
		game = new Game(0, new GameField());
		for (int i = 1; i <= 3; i++) {
			PlayerData player = new PlayerData();
			// Connections are loopback sockets that nothing reads, with ids -1001 to -1003.
			player.connection = TestServer.connection(-1000 - i);
			game.gameData.addPlayer(player);
		}
		me = game.gameData.playersList.get(0);
		second = game.gameData.playersList.get(1);
		third = game.gameData.playersList.get(2);
		game.gameData.currentPlayer = me;
	}

	/**
	 * dispatch only queues the event, and runNext runs one queued event, so each call does exactly
	 * one step.
	 */
	private void run(EVENTS type) {
		game.dispatcher.dispatch(type);
		game.dispatcher.runNext();
	}

	private void land(int type) {
		// Moves the player to the first field, counting from 0, whose type matches, then runs that
		// field's action.
		for (int i = 0; game.gameField.getFieldData(me.currentField = i).type != type; i++) {
		}
		run(EVENTS.DO_FIELD_ACTION);
	}

	@Test
	public void eachFieldTypeMovesMoneyOrPlaces() {
		// Types 3 and 4 leave the 1500000 start untouched; 9 takes 150000, and 11 takes 200000,
		// down to 1150000.
		land(3);
		land(4);
		assertEquals(1500000, me.money);
		land(9);
		assertEquals(1350000, me.money);
		land(11);
		assertEquals(1150000, me.money);
		land(12);
		// Type 12 makes each of the other two pay 50000: 1150000 + 100000 = 1250000, and 1500000 −
		// 50000 = 1450000 each.
		assertEquals(Arrays.asList(1250000, 1450000, 1450000), Arrays.asList(me.money, second.money, third.money));
		land(13);
		assertTrue(me.money >= 1350000 && me.money <= 1600000);
		for (int type : new int[] { 5, 6 }) {
			int before = me.money;
			land(type);
			assertNotEquals(before, me.money);
		}
		me.money = 100;
		second.money = third.money = 300;
		// With 100 against 300 and 300, type 14 leaves 200 here and 500 between the others, so 100
		// changes hands in total.
		land(14);
		assertEquals(200, me.money);
		assertEquals(500, second.money + third.money);

		second.addOwnField(game.gameField.getFieldData(1));
		me.money = 100000;
		me.currentField = 1;
		run(EVENTS.DO_FIELD_ACTION);
		// Field 1, owned by another player, costs its staying price of 20000: 100000 − 20000 =
		// 80000.
		assertEquals(80000, me.money);

		land(8);
		// Type 8 moves the player to a field of another type and queues a further event, which
		// runNext then runs.
		assertNotEquals(8, game.gameField.getFieldData(me.currentField).type);
		assertTrue(game.dispatcher.runNext());

		land(15);
		assertTrue(me.isJail);
		// Type 15 jails the player and puts it on field 10.
		assertEquals(10, me.currentField);
	}

	@Test
	public void aWholeGroupMakesStayingDearer() {
		// Fields 1 and 3 make one group here: it gets an owner only while a single player holds
		// both.
		Field first = game.gameField.getFieldData(1), other = game.gameField.getFieldData(3);
		second.addOwnField(first);
		third.addOwnField(other);
		assertNull(first.group.owner);
		third.removeOwnField(other);
		second.addOwnField(other);
		assertSame(second, first.group.owner);
		// A whole group doubles the staying price from 20000 to 40000, and losing a field drops it
		// back.
		assertEquals(40000, first.getStayingPrice());
		second.removeOwnField(other);
		assertNull(first.group.owner);
		assertEquals(20000, first.getStayingPrice());
		assertEquals(Arrays.asList(first), second.ownFields);
	}

	@Test
	public void whoPlaysNextAfterADoubleALeaverAndABankrupt() {
		me.lastTurnDouble = true;
		run(EVENTS.NEXT_PLAYER);
		assertSame(me, game.gameData.currentPlayer);
		run(EVENTS.NEXT_PLAYER);
		assertSame(second, game.gameData.currentPlayer);

		((LeaveCommand) CommandsManager.getInstance().getCommand(LeaveCommand.class)).execute(game, second, false);
		game.dispatcher.runNext();
		assertSame(third, game.gameData.currentPlayer);

		third.money = -1;
		run(EVENTS.NEXT_PLAYER);
		assertSame(me, game.gameData.currentPlayer);
		assertEquals(Arrays.asList(me), game.gameData.currentPlayersList);
	}
}
