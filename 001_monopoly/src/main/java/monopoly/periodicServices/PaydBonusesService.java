/*
 * Recomputes a user's three paid-bonus flags from their expiry dates against the clock, then
 * pushes the result to that user's connection in session 1 through the registered
 * PaydBonusUpdateCommand.
 */
package monopoly.periodicServices;

import core.threading.SessionManager;

import monopoly.data.UserData;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.PaydBonusUpdateCommand;

/**
 * A paid bonus is active only while its expiry date is ahead.
 */
public class PaydBonusesService {

	private SessionManager sessionManager;

	public void checkBonusesExpired(UserData userData) {
		long currentTime = System.currentTimeMillis();
		// The test is strict: an expiry equal to now already counts as expired, and an expiry of 0
		// or 1000 is always inactive.
		userData.mafiaBonusActive = userData.mafiaBonusExpiredDate > currentTime;
		userData.vipBonusActive = userData.vipBonusExpiredDate > currentTime;
		userData.bonusBonusActive = userData.bonusBonusExpiredDate > currentTime;

		PaydBonusUpdateCommand paydBonusUpdateCommand = (PaydBonusUpdateCommand) CommandsManager.getInstance().getCommand(PaydBonusUpdateCommand.class);
		// The update is sent on every call, whether or not a flag changed; the connection is
		// looked up by uid in session 1.
		paydBonusUpdateCommand.execute(sessionManager.getSession(1).get(userData.uid), userData);
	}

	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
}
