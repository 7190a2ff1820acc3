/*
 * Drives the lobby over sockets: login answers, user data sent both ways, energy regeneration,
 * paid-bonus expiry, purchases and match join broadcasts. Users are made as fresh database rows,
 * and results are checked both in packets and in the saved rows.
 */
package monopoly;

import static monopoly.TestServer.row;
import static monopoly.TestServer.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import monopoly.TestServer.Client;
import monopoly.data.ApplicationData;
import monopoly.data.UserData;
import monopoly.periodicServices.EnergyService;

import org.junit.Test;

public class LobbyTest {

	@Test
	public void standardLoginAnswersAndEntersTheLobby() throws Exception {
		String login = user();
		try (Client client = new Client()) {
			client.send(1, login, "wrong");
			// A wrong password still answers with the user's uid, but with 1 as the result.
			assertEquals(Arrays.asList(row(login).uid, 1), client.expect(10));
			client.login(login);
			List<Object> data = client.expect(11);
			assertEquals(Arrays.asList(client.uid, login), data.subList(0, 2));
		}
	}

	@Test
	public void userDataGoesBothWays() throws Exception {
		try (Client first = new Client().login(user()); Client second = new Client().login(user())) {
			// expect with a first value skips the user-data packets of other users until the one
			// for the other client arrives.
			first.expect(11, second.uid);
			second.expect(11, first.uid);
		}
	}

	@Test
	public void lobbyTickRegeneratesWholeIntervalsSavesAndPushes() throws Exception {
		String login = user("energy", 3, "energyMax", 10, "lastEnergyRegenTime", System.currentTimeMillis());
		try (Client client = new Client().login(login)) {
			UserData userData = TestServer.bean(ApplicationData.class).usersMap.get(client.uid);
			// Going back 2.5 intervals adds 2 whole points, 3 to 5; the saved time moves forward
			// by exactly 2 intervals, keeping the half interval towards the next point.
			long since = System.currentTimeMillis() - EnergyService.energyRegenerationRate * 5 / 2;
			userData.lastEnergyRegenTime = since;
			assertEquals(5, client.expect(15).get(0));
			assertEquals(5, row(login).energy);
			assertEquals(since + EnergyService.energyRegenerationRate * 2, row(login).lastEnergyRegenTime);
		}
	}

	@Test
	public void paidBonusesExpireOnEnteringTheLobby() throws Exception {
		long ahead = System.currentTimeMillis() + 100000;
		try (Client client = new Client()) {
			client.login(user("mafiaBonusExpiredDate", 1000L, "vipBonusExpiredDate", ahead));
			// Mafia, expired at 1000, is off; vip, ahead, is on; the bonus column was never set,
			// so it reads false and 0L.
			assertEquals(Arrays.asList(false, 1000L, true, ahead, false, 0L), client.expect(16));
		}
	}

	@Test
	public void buyingNeedsMoneyAndKnownTypesAndValues() throws Exception {
		String login = user("money_real", 7, "energy", 1, "lastEnergyRegenTime", System.currentTimeMillis());
		try (Client client = new Client().login(login)) {
			client.expect(11);
			// Packet 4 carries two numbers per purchase; the mix includes requests that the test
			// name says must be refused, and the first energy packet afterwards is expected to
			// show 6, up from 1.
			client.send(4, 0, 1);
			client.send(4, 4, 0);
			client.send(4, 0, 2);
			client.send(4, 2, 4);
			client.send(4, 0, 0);
			assertEquals(6, client.expect(15).get(0));
			client.send(4, 1, 3);
			List<Object> bonuses = client.expect(16);
			assertEquals(true, bonuses.get(0));
			assertTrue((Long) bonuses.get(1) > System.currentTimeMillis());
			// After the bonus purchase on 1, 3 the first bonus is active with an expiry in the
			// future, and the stored real money is down from 7 to 1.
			assertEquals(1, row(login).money_real);
		}
	}

	@Test
	public void joiningIsForTheLobbyAndBroadcast() throws Exception {
		try (Client watcher = new Client().login(user()); Client player = new Client()) {
			// A join sent before login gets no broadcast; after login the watcher sees match 0,
			// the uid and place 2, and closing the socket sends match 0 and the uid.
			player.send(3, 0, 2);
			player.login(user());
			player.send(3, 0, 2);
			assertEquals(Arrays.asList(0, player.uid, 2), watcher.expect(12));
			player.close();
			assertEquals(Arrays.asList(0, player.uid), watcher.expect(13));
		}
	}
}
