/*
 * Builds the list of every field index whose type is not 8 and sets the player's position to one
 * of them, picked by BonusFieldOperation.randInt. It only moves the player and runs no field
 * action.
 */
package monopoly.game.operations;

import java.util.ArrayList;

import monopoly.game.Game;
import monopoly.game.data.PlayerData;

/**
 * Moves the player to a random field that is no compass.
 */
public class CompassFieldOperation {

    public void doCompass(PlayerData playerData, Game game) {
        ArrayList<Integer> targets = new ArrayList<Integer>();
        for (int i = 0; i < game.gameField.fields.size(); i++) {
            if (game.gameField.getFieldData(i).type != 8) {
                targets.add(i);
            }
        }
        playerData.currentField = targets.get(BonusFieldOperation.randInt(0, targets.size() - 1));
    }
}
