/*
 * Logs a user in with a Facebook access token: the client sends a profile id as the login, plus
 * the token. The token must be accepted and its profile id must equal the login, else a fail
 * answer goes back. A known user gets the token stored in the password column; an unknown one is
 * inserted with it and reloaded. Both then get the profile name, are keyed by uid and join lobby
 * session 1.
 */
package monopoly.net.events;

import core.db.DBQueryData;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import org.apache.log4j.Logger;
import org.springframework.social.facebook.api.FacebookProfile;
import org.springframework.social.facebook.api.impl.FacebookTemplate;

public class FaceBookLoginEventHandler extends LoginEventHandler {

	private static Logger log = Logger.getLogger(FaceBookLoginEventHandler.class.getName());

	private DBQueryData dbQueryData = new DBQueryData();

	private String login;
	private String token;
	private FacebookTemplate facebookTemplate;
	private FacebookProfile facebookProfile;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		super.handle(packet, from);
		this.login = (String) packet.output.get(0);
		this.token = (String) packet.output.get(1);

		log.debug("handle facebook login from: " + from.getConnectionInfo());

		doLogin(this.login);
	}

	protected void checkFacebookLoginStatus() {

		this.facebookTemplate = new FacebookTemplate(token);

		if (this.facebookTemplate.isAuthorized()) {
			facebookProfile = this.facebookTemplate.userOperations().getUserProfile();

			log.debug("facebook authorized " + facebookProfile);

			if (facebookProfile == null || this.login == null || !this.login.equals(facebookProfile.getId())) {
				log.debug("facebook profile does not match login: " + this.login);
				sendLoginInFail();
				return;
			}

			checkUserData();

		} else {
			sendLoginInFail();
		}
	}

	private void checkUserData() {
		Boolean isInBase = this.checkLogin(this.login);

		if (isInBase) {
			// fill in password with the current token

			this.dbQueryData.clear()
					.addArgument("UPDATE")
					.addArgument("user")
					.addArgument("SET")
					.addData("password", this.token)
					.addArgument("WHERE")
					.addData("uid", this.userData.uid);

			this.dbManager.insert(this.dbQueryData.getData());

			this.finalizeLogin();
		}
		// not in base so perform registration
		else {
			this.register();
		}
	}

	private void finalizeLogin() {
		
		this.userData.name = this.facebookProfile.getName();
		
		// connectionId becomes the uid before the connection goes into usersMap and the lobby, so
		// later lookups by connectionId find this user.
		this.from.connectionId = this.userData.uid;
		this.applicationData.usersMap.put(this.userData.uid, this.userData);
		
		sendLogginInSucces();
		this.sessionManager.getSession(1).add(this.from);
	}

	private void register() {
		String query= "INSERT INTO "+
        "`user` (`login`, `password`) "+
        "VALUES ('"+escapeSql(this.login)+"', '"+escapeSql(this.token)+"');";
		
		this.dbManager.insert(query);

		// Reloads the just inserted row so userData holds it, including its uid.
		this.checkLogin(this.login);
		
		finalizeLogin();
	}

	// escape quotes and backslashes for use inside a quoted SQL literal
	private static String escapeSql(String value) {
		if (value == null) return null;
		// Example: O'Brien becomes O''Brien.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	protected void doLogin(String login) {
		// Replaces the base doLogin: the connection leaves session 0 before the token check,
		// whatever its result.
		this.sessionManager.getSession(0).remove(this.from);
		this.checkFacebookLoginStatus();
	}

}
