/*
 * The kinds of game event; GameEventDispatcher holds one handler per kind.
 */
package monopoly.game.gameEvents;

public enum EVENTS {
    NEXT_PLAYER,
    ROLL,
    DO_FIELD_ACTION
}
