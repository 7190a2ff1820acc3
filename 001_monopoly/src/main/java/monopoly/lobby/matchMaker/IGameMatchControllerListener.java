package monopoly.lobby.matchMaker;

/**
 * Told when a match is full, before the match is cleared.
 */
public interface IGameMatchControllerListener {

	void handleCreateGame(Match match);
}
