/*
 * Draws a number with BonusFieldOperation.randInt(0, 3) and applies the matching
 * BonusFieldOperation call to the current player.
 */
package monopoly.game.operations;

import monopoly.game.Game;
import monopoly.game.data.PlayerData;

/**
 * The current player gets one of the bonuses at random, or the penalty.
 */
public class SurprizeFieldOperation {

    private Game game;
    private BonusFieldOperation bonusFieldOperation = new BonusFieldOperation();

    public SurprizeFieldOperation(Game game) {
        this.game = game;
    }

    public void doField() {
        PlayerData player = game.gameData.currentPlayer;
        switch (BonusFieldOperation.randInt(0, 3)) {
        case 0:
            bonusFieldOperation.doBonus(player);
            break;
        case 1:
            bonusFieldOperation.doKofeeBonus(player);
            break;
        case 2:
            bonusFieldOperation.doMoneyTree(player);
            break;
        // Catches 3 and any other value, so every draw applies something; 0 to 2 pick doBonus,
        // doKofeeBonus and doMoneyTree.
        default:
            bonusFieldOperation.doNegativeBonus(player);
        }
    }
}
