/*
 * Handles a client purchase paid from the user's real money: packet item 0 picks what to buy and
 * item 1 picks a tier. Energy tiers add a fixed energy amount; the other types extend one of three
 * timed bonuses. Either path charges only if the balance covers the price, writes the changed
 * columns of the user row, and pushes the new state to the client through a command taken from
 * CommandsManager.
 */
package monopoly.net.events;

import core.db.DBManager;
import core.db.DBQueryData;
import core.net.PlayerConnection;
import core.net.events.BaseEventHandler;
import core.net.packets.BytePacket;

import monopoly.data.ApplicationData;
import monopoly.data.BuyConstants;
import monopoly.data.UserData;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.EnergyRegenCommand;
import monopoly.net.commands.PaydBonusUpdateCommand;
import monopoly.periodicServices.PaydBonusesService;

import org.apache.log4j.Logger;

public class BuyCommandEventListner extends BaseEventHandler {
	
	private static Logger log = Logger.getLogger(BuyCommandEventListner.class.getName());
	
	private ApplicationData applicationData;
	private DBQueryData dbQueryData = new DBQueryData();
	private DBManager dbManager;
	private PaydBonusesService paydBonusesService;
	
	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		
		// The user is looked up by connectionId, which login sets to the user's uid.
		UserData userData = this.applicationData.usersMap.get(from.connectionId);
		
		Integer buyType = (Integer) packet.output.get(0); 
		Integer buyValue = (Integer) packet.output.get(1); 
		
		// anty hack
		if(buyType < 0 || buyType > 3) {
			return;
		}
		
		// handle energy regen
		if(buyType == BuyConstants.BUY_ENERGY) {
			this.buyEnergy(buyValue,userData, from);
		} 
		// handle bonuses
		else {
			this.buyBonus(buyValue,buyType,userData, from);
		}
		
	}

	private void buyBonus(Integer buyValue, Integer buyType, UserData userData, PlayerConnection from) {
		
		// again anty hack
		if(buyValue < 0 || buyValue >= BuyConstants.BUY_PRICES.length) {
			return;
		}
		
		int price = BuyConstants.BUY_PRICES[buyValue];
		//default for one day
		long period = 24 * 60 * 60 * 1000;

		 if(buyValue == 3) {
			 period = 1000;
		 }
		 else {
			 if(buyValue == 2){
				 period = period * 30;
			 } else if(buyValue ==1){
				 period = period * 7;
			 } else if(buyValue == 0){
			 }
		 }
		 
		// Not enough money means nothing changes and no reply is sent.
		if(userData.money_real < price) return;
		userData.money_real -= price;
		
		long expiredDate = period; 
		long currentTime = System.currentTimeMillis(); 
		
		if(buyType == BuyConstants.BUY_MAFIA) {
			// An expired or unset date restarts from now, so a bonus that lapsed yesterday bought
			// for 7 days ends now plus 7 days, while one with 3 days left ends 10 days from now.
			if(userData.mafiaBonusExpiredDate < currentTime) { //less then current time
				userData.mafiaBonusExpiredDate = currentTime;
			} 
			userData.mafiaBonusExpiredDate += expiredDate; //modify expired date by additional period
			
			userData.mafiaBonusActive = true;
		
		} else if(buyType == BuyConstants.BUY_VIP) {
			if(userData.vipBonusExpiredDate < currentTime) { //less then current time
				userData.vipBonusExpiredDate = currentTime;
			} 
			userData.vipBonusExpiredDate += expiredDate; //modify expired date by additional period
			
			userData.vipBonusActive = true;
		
		} else if(buyType == BuyConstants.BUY_BONUS) {
			if(userData.bonusBonusExpiredDate < currentTime) { //less then current time
				userData.bonusBonusExpiredDate = currentTime;
			} 
			userData.bonusBonusExpiredDate += expiredDate; //modify expired date by additional period
			
			userData.bonusBonusActive = true;
		} 
		
		this.saveData(from, userData);
		
		PaydBonusUpdateCommand paydBonusUpdateCommand = (PaydBonusUpdateCommand)CommandsManager.getInstance().getCommand(PaydBonusUpdateCommand.class); 
		paydBonusUpdateCommand.execute(from, userData);
	}

	private void buyEnergy(Integer buyValue, UserData userData, PlayerConnection from) {
	

		// again anty hack
		if(buyValue < 0 || buyValue >= BuyConstants.ENERGY_PRICES.length) {
			return;
		}
		
		int price = BuyConstants.ENERGY_PRICES[buyValue];
		
		if(userData.money_real < price) return;
		userData.money_real -= price;
		
		// The same index picks price and amount, so ENERGY_VALUES must be at least as long as
		// ENERGY_PRICES.
		userData.energy += BuyConstants.ENERGY_VALUES[buyValue];
		
		this.saveData(from, userData);
		
		EnergyRegenCommand energyRegenCommand = (EnergyRegenCommand)CommandsManager.getInstance().getCommand(EnergyRegenCommand.class); 
		energyRegenCommand.execute(from, userData);
	}
	
	private void saveData(PlayerConnection from, UserData user){
		
		// The query object is a field reused across calls, so it is cleared first; the row is
		// chosen by uid and all five columns are written whichever item was bought.
		this.dbQueryData.clear()
				.addArgument("UPDATE")
				.addArgument("user")
				.addArgument("SET")
				.addData("mafiaBonusExpiredDate", user.mafiaBonusExpiredDate)
				.addData("vipBonusExpiredDate", user.vipBonusExpiredDate)
				.addData("bonusBonusExpiredDate", user.bonusBonusExpiredDate)
				.addData("money_real", user.money_real)
				.addData("energy", user.energy)
				.addArgument("WHERE")
				.addData("uid", user.uid);
		
		this.dbManager.insert(this.dbQueryData.getData());
		
	}
	
	public void setApplicationData(ApplicationData applicationData) {
		this.applicationData = applicationData;
	}
	
	public void setDBManager(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	
	public void setPaydBonusUpdateCommand(PaydBonusUpdateCommand paydBonusUpdateCommand) {
		this.paydBonusesService = this.paydBonusesService;
	}
	
}
