/*
 * Fills the one shared packet with a user's energy, its maximum and the time the next point is
 * due, then sends it to that single connection.
 */
package monopoly.net.commands;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import java.util.ArrayList;

import monopoly.data.UserData;
import monopoly.periodicServices.EnergyService;

/**
 * Sends a player its energy, maximum and the time of the next point.
 */
public class EnergyRegenCommand extends BaseCommand {

	private BytePacket energyPacket;

	/**
	 * Synchronized because each call replaces the input list of the one shared packet; the fresh
	 * list keeps an earlier send's values out of this one.
	 */
	public synchronized void execute(PlayerConnection connection, UserData userData) {
		energyPacket.input = new ArrayList<Object>();
		energyPacket.input.add(userData.energy);
		energyPacket.input.add(userData.energyMax);
		// Due time of the next point: last regeneration at T plus one interval R gives T + R.
		energyPacket.input.add(userData.lastEnergyRegenTime + EnergyService.energyRegenerationRate);
		connection.send(energyPacket);
	}

	public void setEnergyPacket(BytePacket energyPacket) {
		this.energyPacket = energyPacket;
	}
}
