/*
 * Handles DO_FIELD_ACTION. It looks up the field under the current player, picks an operation by
 * the field's numeric type, then pushes the player status to clients through
 * GamePlayerStatusCommand. The field types are tested before ownership, so only a field whose type
 * matches none of the listed values can charge rent. gameData and gameField must be assigned
 * before handle runs, because handle dereferences both without checks.
 */
package monopoly.game.gameEvents;

import monopoly.game.Game;
import monopoly.game.data.Field;
import monopoly.game.data.GameData;
import monopoly.game.data.GameField;
import monopoly.game.data.PlayerData;
import monopoly.game.operations.BonusFieldOperation;
import monopoly.game.operations.CompassFieldOperation;
import monopoly.game.operations.LoveFieldOperation;
import monopoly.game.operations.PayForStayingOperation;
import monopoly.game.operations.RecketFieldOperation;
import monopoly.game.operations.SurprizeFieldOperation;
import monopoly.game.operations.TaxFieldOperation;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.GamePlayerStatusCommand;

import org.apache.log4j.Logger;

public class FieldActionEvent extends GameEvent {
    private static Logger log = Logger.getLogger(FieldActionEvent.class.getName());


    public GameData gameData;
    public GameField gameField;

    /**
     * These operations keep no game reference, so they can be built with the event. The two
     * operations that need the Game are built in setGame.
     */
    public PayForStayingOperation payForStayingOperation = new PayForStayingOperation();
    public BonusFieldOperation bonusFieldOperation = new BonusFieldOperation();
    public TaxFieldOperation taxFieldOperation = new TaxFieldOperation();
    public CompassFieldOperation compassFieldOperation = new CompassFieldOperation();
    public RecketFieldOperation recketFieldOperation = new RecketFieldOperation();
    public SurprizeFieldOperation surprizeFieldOperation;
    public LoveFieldOperation loveFieldOperation;

    public FieldActionEvent() {
        super();
        type = EVENTS.DO_FIELD_ACTION;
    }

    @Override
    public void setGame(Game game) {
        super.setGame(game);
        // loveFieldOperation and surprizeFieldOperation stay null until setGame is called, so
        // handle must not run before it.
        loveFieldOperation = new LoveFieldOperation(game);
        surprizeFieldOperation = new SurprizeFieldOperation(game);
    }

    @Override
    public void handle() {
        super.handle();
        PlayerData currentPlayer = gameData.currentPlayer;
        Field currentField = gameField.getFieldData(currentPlayer.currentField);
        log.debug("FieldActionEvent " + currentField);
        // The jail operation takes over this type completely. The early return skips the status
        // command at the end of handle.
        if (currentField.type == 15) {
            getGame().jail.doJailFieldAction();
            return;
        } else if (currentField.type == 3) {
            // no action on this field
        } else if (currentField.type == 13) {
            bonusFieldOperation.doMoneyTree(currentPlayer);
        } else if (currentField.type == 4) {
            // no action on this field
        } else if (currentField.type == 5) {
            // Types 5 and 6 both run the same surprise operation.
            surprizeFieldOperation.doField();
        } else if (currentField.type == 9) {
            taxFieldOperation.getTax(currentPlayer);
        } else if (currentField.type == 12) {
            recketFieldOperation.doBonus(currentPlayer, getGame());
        } else if (currentField.type == 8) {
            // the compass moves the player, so the new field's action runs next
            compassFieldOperation.doCompass(currentPlayer, getGame());
            dispatch(EVENTS.DO_FIELD_ACTION);
            // Returning here skips the status command for this pass, leaving the follow-up
            // DO_FIELD_ACTION dispatch to handle the field the player was moved to.
            return;
        } else if (currentField.type == 11) {
            bonusFieldOperation.doNegativeBonus(currentPlayer);
        } else if (currentField.type == 14) {
            loveFieldOperation.doField();
        } else if (currentField.type == 6) {
            surprizeFieldOperation.doField();
        } else if (currentField.getOwner() != null && currentField.getOwner() != currentPlayer) {
            log.debug("pay for staying " + currentField);
            payForStayingOperation.pay(currentPlayer, currentField.getOwner(), currentField.getStayingPrice());
        }

        GamePlayerStatusCommand gamePlayerStatusCommand = (GamePlayerStatusCommand) CommandsManager.getInstance().getCommand(GamePlayerStatusCommand.class);
        gamePlayerStatusCommand.execute(getGame());
    }
}
