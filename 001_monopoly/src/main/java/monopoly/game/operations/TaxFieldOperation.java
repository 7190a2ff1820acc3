package monopoly.game.operations;

import monopoly.game.data.PlayerData;

/**
 * Takes TAX_PERCENT of what the player has; nothing from a debt.
 */
public class TaxFieldOperation {

    public static final int TAX_PERCENT = 10;

    public void getTax(PlayerData playerData) {
        if (playerData.money > 0) {
            playerData.money -= playerData.money * TAX_PERCENT / 100;
        }
    }
}
