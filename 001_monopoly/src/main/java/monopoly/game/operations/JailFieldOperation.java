/*
 * Used by RollEvent on a third double in a row. It moves the current player to
 * gameField.jailField, marks it jailed and resets its counters, then sends the status command.
 */
package monopoly.game.operations;

import monopoly.game.Game;
import monopoly.game.data.PlayerData;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.GamePlayerStatusCommand;

/**
 * Puts the current player in jail, on the jail field, and ends its doubles.
 */
public class JailFieldOperation {

    private Game game;

    public JailFieldOperation(Game game) {
        this.game = game;
    }

    public void doJailFieldAction() {
        PlayerData player = game.gameData.currentPlayer;
        player.currentField = game.gameField.jailField;
        player.isJail = true;
        // Counting restarts at zero, so RollEvent's JAIL_TURNS release and its doubles chain both
        // start fresh.
        player.turnsInJail = 0;
        player.turnsInRow = 0;
        player.lastTurnDouble = false;
        GamePlayerStatusCommand gamePlayerStatusCommand = (GamePlayerStatusCommand) CommandsManager.getInstance().getCommand(GamePlayerStatusCommand.class);
        gamePlayerStatusCommand.execute(game);
    }
}
