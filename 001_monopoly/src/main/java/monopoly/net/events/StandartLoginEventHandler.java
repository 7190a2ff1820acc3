/*
 * Logs in with a login and password from the packet: the base lookup loads the row, and the login
 * succeeds only when the stored password equals the sent one.
 */
package monopoly.net.events;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import org.apache.log4j.Logger;

public class StandartLoginEventHandler  extends LoginEventHandler {

	private static Logger log = Logger.getLogger(StandartLoginEventHandler.class.getName());
	private String password = "";

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		super.handle(packet, from);
		
		
		String login = (String) packet.output.get(0);
		// Stored in a field before doLogin, because checkLogin reads it there.
		this.password = (String) packet.output.get(1);
		
		
		log.debug("handle login from: " + from.getConnectionInfo()+", login:"+login);
		
		doLogin(login);
	}
	
	@Override
	protected boolean checkLogin(String login) {
		
		if(super.checkLogin(login)) {
			this.userData.login = login;
			this.userData.name = login;
			
			return  this.userData.password.equals(this.password);
		}
		
		return false;
	}
}
