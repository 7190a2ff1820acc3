/*
 * Sends one player the state of the three paid bonuses as active flag then expiry date for each,
 * through one shared packet refilled under the lock on every call.
 */
package monopoly.net.commands;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import java.util.ArrayList;

import monopoly.data.UserData;

/**
 * Sends a player each paid bonus: active, expiry date (mafia, vip, bonus).
 */
public class PaydBonusUpdateCommand extends BaseCommand {

	private BytePacket paydBonusPacket;

	public synchronized void execute(PlayerConnection connection, UserData userData) {
		// The order is mafia, vip, bonus, each as a flag then a date; LobbyTest expects [false,
		// 1000L, true, ahead, false, 0L] for one past, one future and one unset expiry.
		paydBonusPacket.input = new ArrayList<Object>();
		paydBonusPacket.input.add(userData.mafiaBonusActive);
		paydBonusPacket.input.add(userData.mafiaBonusExpiredDate);
		paydBonusPacket.input.add(userData.vipBonusActive);
		paydBonusPacket.input.add(userData.vipBonusExpiredDate);
		paydBonusPacket.input.add(userData.bonusBonusActive);
		paydBonusPacket.input.add(userData.bonusBonusExpiredDate);
		connection.send(paydBonusPacket);
	}

	public void setPaydBonusPacket(BytePacket paydBonusPacket) {
		this.paydBonusPacket = paydBonusPacket;
	}
}
