/*
 * Base login flow: handle keeps the packet and connection in fields and starts a fresh answer
 * list; then doLogin looks the login up through DBManager, takes the connection out of session 0,
 * and either keys the user by uid and adds them to lobby session 1 or answers with failure.
 * Subclasses read credentials after calling handle and override checkLogin or doLogin.
 */
package monopoly.net.events;

import core.db.DBManager;
import core.net.PlayerConnection;
import core.net.events.BaseEventHandler;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import java.util.ArrayList;

import monopoly.data.ApplicationData;
import monopoly.data.UserData;

import org.apache.log4j.Logger;

public class LoginEventHandler extends BaseEventHandler {

	private static Logger log = Logger.getLogger(LoginEventHandler.class.getName());

	protected ApplicationData applicationData;
	protected DBManager dbManager;
	protected SessionManager sessionManager;

	/**
	 * Set as a side effect of checkLogin; it stays null for an unknown login.
	 */
	protected UserData userData;
	protected BytePacket packet;
	protected PlayerConnection from;

	protected BytePacket loginAnswerPacket;

	protected ArrayList<Object> answerInput;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		this.packet = packet;
		this.from = from;
		// A new list per request keeps answers from earlier logins on this handler from piling up.
		this.answerInput = new ArrayList<Object>();
		super.handle(packet, from);
	}

	protected void doLogin(String login) {
		Boolean isLogged = checkLogin(login);
		this.sessionManager.getSession(0).remove(this.from);

		log.debug("doLogin " + isLogged);

		if (isLogged) {
			// setting correct user connection id
			this.from.connectionId = this.userData.uid;

			// add to lobby session

			this.applicationData.usersMap.put(this.userData.uid, this.userData);
			sendLogginInSucces();
			this.sessionManager.getSession(1).add(this.from);

		} else {
			sendLoginInFail();
		}
	}

	protected void sendLogginInSucces() {

		// add user data here
		this.answerInput.add(this.userData.uid);
		// The answer is [uid, 0] on success and [uid or 0, 1] on failure.
		this.answerInput.add(0);

		send();
	}

	protected void sendLoginInFail() {

		// add user data here; unknown users have no user data
		this.answerInput.add(this.userData != null ? this.userData.uid : 0);
		this.answerInput.add(1);

		send();
	}

	protected void send() {
		// The shared answer packet takes the current request's list just before it is sent.
		this.loginAnswerPacket.input = this.answerInput;
		this.from.send(loginAnswerPacket);
	}

	protected boolean checkLogin(String login) {

		this.userData = getUserFromBase(login);

		// null from getUserData means the login is not in the base.
		return this.userData != null;
	}

	/*
	 * load user data from base
	 */
	protected UserData getUserFromBase(String login) {

		return this.dbManager.getUserData(login);
	}

	// #######################################################################
	// # SETTERS
	// #######################################################################

	public void setDBManager(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	public void setLoginAnswerPacket(BytePacket loginAccess) {
		this.loginAnswerPacket = loginAccess;
	}

	public void setSessionMManager(SessionManager value) {
		this.sessionManager = value;
	}

	public void setApplicationData(ApplicationData applicationData) {
		this.applicationData = applicationData;
	}

}
