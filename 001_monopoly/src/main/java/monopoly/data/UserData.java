package monopoly.data;

/**
 * One row of the user table (schema.sql); name and the active flags are not stored.
 */
public class UserData {

	public int uid;
	public String login;
	public String password;
	public String name;

	public int money_real;
	public int money_game;
	public int level;
	public int currentExp;
	public int expToLevel;

	public int energy;
	public int energyMax;
	public long lastEnergyRegenTime;

	public long mafiaBonusExpiredDate;
	public long vipBonusExpiredDate;
	public long bonusBonusExpiredDate;
	public boolean mafiaBonusActive;
	public boolean vipBonusActive;
	public boolean bonusBonusActive;

	@Override
	public String toString() {
		return "UserData{uid=" + uid + ", login=" + login + "}";
	}
}
