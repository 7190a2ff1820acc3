package monopoly.game.operations;

import monopoly.game.Game;
import monopoly.game.data.PlayerData;

/**
 * The player collects the racket price from each other player in the game.
 */
public class RecketFieldOperation {

    public void doBonus(PlayerData playerData, Game game) {
        int price = game.gameData.recketData.price;
        for (PlayerData other : game.gameData.currentPlayersList) {
            if (other != playerData) {
                other.money -= price;
                playerData.money += price;
            }
        }
    }
}
