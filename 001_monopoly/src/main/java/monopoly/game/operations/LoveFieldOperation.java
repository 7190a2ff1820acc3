/*
 * Picks a random other player and splits the pair's combined money between them.
 */
package monopoly.game.operations;

import java.util.ArrayList;

import monopoly.game.Game;
import monopoly.game.data.PlayerData;

/**
 * The current player and another at random share their money equally.
 */
public class LoveFieldOperation {

    private Game game;

    public LoveFieldOperation(Game game) {
        this.game = game;
    }

    public void doField() {
        PlayerData player = game.gameData.currentPlayer;
        ArrayList<PlayerData> others = new ArrayList<PlayerData>(game.gameData.currentPlayersList);
        others.remove(player);
        // With no other player, nothing changes.
        if (others.isEmpty()) {
            return;
        }
        PlayerData partner = others.get(BonusFieldOperation.randInt(0, others.size() - 1));
        int total = player.money + partner.money;
        player.money = total / 2;
        // The partner gets the remainder of the integer halving: a total of 101 gives 50 and 51,
        // and a total of -101 gives -50 and -51.
        partner.money = total - player.money;
    }
}
