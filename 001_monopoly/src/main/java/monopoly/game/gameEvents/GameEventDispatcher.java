package monopoly.game.gameEvents;

import java.util.ArrayDeque;
import java.util.EnumMap;

import monopoly.game.Game;

/**
 * The events of one game and the queue of those still to run.
 */
public class GameEventDispatcher {

    private EnumMap<EVENTS, GameEvent> events = new EnumMap<EVENTS, GameEvent>(EVENTS.class);
    private ArrayDeque<EVENTS> queue = new ArrayDeque<EVENTS>();

    public GameEventDispatcher(Game game) {
        FieldActionEvent fieldActionEvent = new FieldActionEvent();
        fieldActionEvent.gameData = game.gameData;
        fieldActionEvent.gameField = game.gameField;
        for (GameEvent event : new GameEvent[] { new NextPlayerEvent(), new RollEvent(), fieldActionEvent }) {
            event.setGame(game);
            events.put(event.type, event);
        }
    }

    /**
     * A new turn drops what the old one still had queued.
     */
    public void dispatch(EVENTS type) {
        if (type == EVENTS.NEXT_PLAYER) {
            queue.clear();
        }
        queue.add(type);
    }

    /**
     * Runs the first queued event; false when none is queued.
     */
    public boolean runNext() {
        EVENTS type = queue.poll();
        if (type == null) {
            return false;
        }
        events.get(type).handle();
        return true;
    }
}
