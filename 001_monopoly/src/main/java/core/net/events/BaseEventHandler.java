package core.net.events;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;

/**
 * Handles the packets of one id; the registry in the XML context maps each id to its handler.
 */
public class BaseEventHandler {

	public void handle(BytePacket packet, PlayerConnection from) {
	}
}
