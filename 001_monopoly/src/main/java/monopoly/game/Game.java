package monopoly.game;

import core.net.PlayerConnection;
import core.net.Session;

import monopoly.game.data.GameData;
import monopoly.game.data.GameField;
import monopoly.game.gameEvents.EVENTS;
import monopoly.game.gameEvents.GameEventDispatcher;
import monopoly.game.operations.JailFieldOperation;
import monopoly.net.commands.CommandsManager;
import monopoly.net.commands.LeaveCommand;

import org.apache.log4j.Logger;

/**
 * One game: its tick runs one queued event; with none queued the turn is over and the next player
 * is dispatched. It stops once every player has left.
 */
public class Game extends Session {
    private static Logger log = Logger.getLogger(Game.class.getName());

    public GameData gameData = new GameData();
    public GameField gameField;
    public GameEventDispatcher dispatcher;
    public JailFieldOperation jail;

    public Game(int id, GameField gameField) {
        super("monopoly/game", id);
        this.gameField = gameField;
        this.dispatcher = new GameEventDispatcher(this);
        this.jail = new JailFieldOperation(this);
    }

    public void removePlayer(PlayerConnection connection) {
        remove(connection);
    }

    /**
     * A player who disconnects leaves the game.
     */
    @Override
    public void onClose(PlayerConnection connection) {
        LeaveCommand leaveCommand = (LeaveCommand) CommandsManager.getInstance().getCommand(LeaveCommand.class);
        leaveCommand.execute(this, gameData.getPlayer(connection.connectionId), false);
    }

    @Override
    public void afterRun() {
        if (gameData.currentPlayersList.isEmpty()) {
            log.info("game " + id + " ends");
            running = false;
            return;
        }
        if (!dispatcher.runNext()) {
            dispatcher.dispatch(EVENTS.NEXT_PLAYER);
        }
    }
}
