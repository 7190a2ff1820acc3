/*
 * Handles NEXT_PLAYER. It first makes a current player with negative money leave, then chooses who
 * moves next, and always ends by dispatching ROLL, even when no new player was chosen.
 */
package monopoly.game.gameEvents;

import monopoly.game.data.GameData;
import monopoly.game.data.PlayerData;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.LeaveCommand;

import org.apache.log4j.Logger;

public class NextPlayerEvent extends GameEvent {
    private static Logger log = Logger.getLogger(NextPlayerEvent.class.getName());


    GameData gameData;

    public NextPlayerEvent() {
        super();
        type = EVENTS.NEXT_PLAYER;
    }

    @Override
    public void handle() {
        super.handle();
        gameData = getGame().gameData;
        endTurnPart();
        nextPlayerPart();
        dispatch(EVENTS.ROLL);
    }

    private void endTurnPart() {
        if (gameData.currentPlayer != null) {
            // A balance of exactly zero is allowed. Only a negative one triggers LeaveCommand.
            if (gameData.currentPlayer.money < 0) {
                LeaveCommand leaveCommand = (LeaveCommand) CommandsManager.getInstance().getCommand(LeaveCommand.class);
                leaveCommand.execute(getGame(), gameData.currentPlayer, false, false);
            }
        }
    }

    private void nextPlayerPart() {
        log.debug("NextPlayerEvent");
        if (gameData.currentPlayer == null) {

            // On the first call of a game there is no current player yet, so the first entry of
            // currentPlayersList starts.
            gameData.currentPlayer = gameData.currentPlayersList.get(0);
            log.debug("new player " + gameData.currentPlayer);
            return;
        }
        // After a double the same player keeps the turn. Their jail and row counters are left
        // unchanged.
        if (gameData.currentPlayer.lastTurnDouble) {
            log.debug("last turn double");
            gameData.currentPlayer.lastTurnDouble = false;
        } else {
            gameData.currentPlayer.lastTurnDouble = false;
            gameData.currentPlayer.turnsInJail++;
            gameData.currentPlayer.turnsInRow = 0;
            // The successor is taken before any removal, so nextOf can still find the leaving
            // player in the queue. With queue A,B,C and A leaving, B is picked first, A is then
            // removed, and B becomes current.
            PlayerData newPlayer = gameData.turnQueue.nextOf(gameData.currentPlayer);
            log.debug("old player " + gameData.currentPlayer + " new player " + newPlayer);
            if (newPlayer == null) {
                // With no successor, the current player stays and the method returns, so the leave
                // removal below is skipped.
                return;
            }
            if (gameData.currentPlayer.leave) {
                getGame().gameData.turnQueue.remove(gameData.currentPlayer);
                if (gameData.turnQueue.size() == 0) {
                    // If removing the leaver empties the queue, currentPlayer still points to the
                    // leaver.
                    return;
                }
            }
            gameData.currentPlayer = newPlayer;
        }

    }
}
