/*
 * Base game event: subclasses set type and override handle, which logs the game id and type, and
 * dispatch queues a follow-up on the same game's dispatcher.
 */
package monopoly.game.gameEvents;

import monopoly.game.Game;

import org.apache.log4j.Logger;

public class GameEvent {
    private static Logger log = Logger.getLogger(GameEvent.class.getName());

    public EVENTS type;
    private Game game;

    public void setGame(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return game;
    }

    public void handle() {
        log.debug("game " + game.id + " " + type);
    }

    /**
     * Queues an event of the same game.
     */
    public void dispatch(EVENTS type) {
        game.dispatcher.dispatch(type);
    }
}
