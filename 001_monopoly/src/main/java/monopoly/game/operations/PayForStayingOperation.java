/*
 * Moves price from guest to owner and logs it; nothing checks the guest's balance, so money can go
 * below zero.
 */
package monopoly.game.operations;

import monopoly.game.data.PlayerData;

import org.apache.log4j.Logger;

public class PayForStayingOperation {
    private static Logger log = Logger.getLogger(PayForStayingOperation.class.getName());

    public void pay(PlayerData guest, PlayerData owner, int price) {
        guest.money -= price;
        owner.money += price;
        log.debug("pay " + price + " from " + guest + " to " + owner);
    }
}
