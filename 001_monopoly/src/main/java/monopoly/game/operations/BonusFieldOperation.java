/*
 * Adds fixed or random amounts to a player's money. Every method works directly on
 * playerData.money, with no lower bound.
 */
package monopoly.game.operations;

import java.util.Random;

import monopoly.game.data.PlayerData;

import org.apache.log4j.Logger;

public class BonusFieldOperation {
    private static Logger log = Logger.getLogger(BonusFieldOperation.class.getName());

    public BonusFieldOperation() {
        super();
    }

    public void doBonus(PlayerData playerData) {
        int value = randInt(30, 150)*1000;
        playerData.money += value;
        log.debug("doBonus " + playerData + ", " + value);
    }

    public void doNegativeBonus(PlayerData playerData) {
        // A fixed loss of 200000 can push money below zero. NextPlayerEvent then makes the player
        // leave at the end of the turn.
        int value = -200000;
        playerData.money += value;
        log.debug("doNegativeBonus " + playerData + ", " + value);

    }

    public void doMoneyTree(PlayerData playerData) {
        // randInt(100, 350) times 1000 gives a value from 100000 to 350000.
        int value = randInt(100, 350)*1000;
        playerData.money += value;

        log.debug("doMoneyTree " + playerData + ", " + value);
    }

    public void doKofeeBonus(PlayerData playerData) {
        int value = randInt(30, 150)*1000;
        playerData.money += value;

        log.debug("doKofeeBonus " + playerData  + ", " + value);
    }

    /**
     * Both ends are inclusive. For 30 and 150, nextInt(121) returns 0..120, and adding 30 gives
     * 30..150.
     */
    public static int randInt(int min, int max){
        return new Random().nextInt((max - min) + 1) + min;
    }
}
