package monopoly.game.gameEvents;

import monopoly.game.data.GameData;
import monopoly.game.data.PlayerData;
import monopoly.game.data.RollData;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.GamePlayerStatusCommand;

/**
 * Rolls for the current player and moves it round the board. In jail only a double or the
 * JAIL_TURNS-th turn there frees it; outside a double keeps the turn and the third in a row sends
 * it to jail.
 */
public class RollEvent extends GameEvent {

    public static final int JAIL_TURNS = 3;

    public RollEvent() {
        super();
        type = EVENTS.ROLL;
    }

    @Override
    public void handle() {
        super.handle();
        GameData gameData = getGame().gameData;
        PlayerData player = gameData.currentPlayer;
        RollData rollData = gameData.rollData;
        rollData.roll();

        if (player.isJail) {
            if (!rollData.isDouble && player.turnsInJail < JAIL_TURNS) {
                GamePlayerStatusCommand gamePlayerStatusCommand = (GamePlayerStatusCommand) CommandsManager.getInstance().getCommand(GamePlayerStatusCommand.class);
                gamePlayerStatusCommand.execute(getGame());
                return;
            }
            player.isJail = false;
        } else if (rollData.isDouble) {
            player.turnsInRow++;
            if (player.turnsInRow == 3) {
                getGame().jail.doJailFieldAction();
                return;
            }
            player.lastTurnDouble = true;
        }
        player.currentField = (player.currentField + rollData.diceTotal) % getGame().gameField.fields.size();
        dispatch(EVENTS.DO_FIELD_ACTION);
    }
}
