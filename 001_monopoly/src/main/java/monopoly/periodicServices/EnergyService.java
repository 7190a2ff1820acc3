/*
 * Tracks a user's energy, adding one point for each full regeneration period elapsed since the
 * last regen time, up to the maximum, and spending one point per decrement. Any change is written
 * to the user table and pushed to the player's connection through the energy regen command. Both
 * setters must be called before any energy change is saved.
 */
package monopoly.periodicServices;

import core.db.DBManager;
import core.db.DBQueryData;
import core.net.PlayerConnection;
import core.threading.SessionManager;

import monopoly.data.UserData;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.EnergyRegenCommand;

import org.apache.log4j.Logger;

public class EnergyService {
	private static Logger log = Logger.getLogger(EnergyService.class.getName());
    public static long energyRegenerationRate = 10800000;// in milliseconds 3
														// hours;
	private DBManager dbManager;
	/**
	 * Shared query builder, reused across saves and cleared at the start of each.
	 */
	private DBQueryData dbQueryData = new DBQueryData();
	private SessionManager sessionManager;

	public void checkEnergyRegeneration(UserData userData) {
        if (userData.energy >= userData.energyMax) {
            return;
        }
		long currentTime = System.currentTimeMillis();
        Boolean isRegen = false;
        // Advancing by whole periods keeps partial progress: with last regen at 0, now at 7 hours
        // and energy 5 of 10, two points are added, energy becomes 7 and the regen time moves to 6
        // hours.
        while ((userData.lastEnergyRegenTime + energyRegenerationRate) <= currentTime && userData.energy < userData.energyMax) {
            userData.energy++;
            userData.lastEnergyRegenTime += energyRegenerationRate;
            isRegen = true;
            log.debug("Regenerate energy "+userData.name+" "+userData.energy+" "+currentTime);
		}
		if(isRegen){
			saveUserData(userData);	
		}
	}

	public void decrementEnergy(UserData userData) {
		// While full, the regen clock is idle, so it restarts now; otherwise time spent at maximum
		// would grant points at once.
		if (userData.energy == userData.energyMax) {
			userData.lastEnergyRegenTime = System.currentTimeMillis();
		}
		userData.energy--;
		saveUserData(userData);
	}

	private void saveUserData(UserData user) {
		dbQueryData.clear()
				.addArgument("UPDATE").addArgument("user").addArgument("SET")
				.addData("energy", user.energy)
				.addData("lastEnergyRegenTime", user.lastEnergyRegenTime)
				.addArgument("WHERE").addData("uid", user.uid);
		dbManager.insert(dbQueryData.getData());
		
		PlayerConnection playerConnection = sessionManager.getSession(1).get(user.uid);
		EnergyRegenCommand energyRegenCommand =  (EnergyRegenCommand)CommandsManager.getInstance().getCommand(EnergyRegenCommand.class);
		energyRegenCommand.execute(playerConnection, user);
	}

	public void setDBManager(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;

	}

}
