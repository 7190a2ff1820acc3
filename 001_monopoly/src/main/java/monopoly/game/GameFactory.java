/*
 * Turns a full match into a running Game. Each connection gets a PlayerData with its seat, pays
 * one energy through EnergyService, and moves from the lobby session (1) to the game. The game's
 * tick thread starts only after all players have been added. getGameByPlayer finds a connection's
 * game from its current session.
 */
package monopoly.game;

import core.net.PlayerConnection;
import core.net.Session;
import core.threading.SessionManager;

import monopoly.data.ApplicationData;
import monopoly.game.data.GameField;
import monopoly.game.data.PlayerData;
import monopoly.lobby.matchMaker.IGameMatchControllerListener;
import monopoly.lobby.matchMaker.Match;
import monopoly.periodicServices.EnergyService;

/**
 * Makes a game of each full match: one energy is spent per player while still in the lobby, then
 * every player moves to the game's session.
 */
public class GameFactory implements IGameMatchControllerListener {

    private SessionManager sessionManager;
    private ApplicationData applicationData;
    private EnergyService energyService;
    /**
     * Pre-incremented, so the first game gets id 2 and game ids never collide with sessions 0 and
     * 1.
     */
    private int lastGameId = 1;

    @Override
    public void handleCreateGame(Match match) {
        Game game = new Game(++lastGameId, new GameField());
        Session lobby = sessionManager.getSession(1);
        for (PlayerConnection connection : match.getPlayersList()) {
            PlayerData playerData = new PlayerData();
            playerData.connection = connection;
            playerData.sittingPlace = connection.sittingPlace;
            game.gameData.addPlayer(playerData);
            // Looked up by connectionId, which after login is the user's uid.
            energyService.decrementEnergy(applicationData.usersMap.get(connection.connectionId));
            sessionManager.transfer(connection, lobby, game);
        }
        sessionManager.addSession(game);
    }

    public Game getGameByPlayer(PlayerConnection connection) {
        Session session = connection.session;
        // Returns null while the connection is in the login session, in the lobby or in no
        // session.
        return session instanceof Game ? (Game) session : null;
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setApplicationData(ApplicationData applicationData) {
        this.applicationData = applicationData;
    }

    public void setEnergyService(EnergyService energyService) {
        this.energyService = energyService;
    }
}
