/*
 * Holds the shared state of one game: the players, whose turn it is, a turn counter, the latest
 * dice roll and the RecketData and ExchangeData objects. Players are kept in three collections,
 * and addPlayer fills all three at once.
 */
package monopoly.game.data;

import core.collections.LinkedList;

import java.util.ArrayList;

public class GameData {

    public RecketData recketData = new RecketData();
    public ExchangeData exchangeData = new ExchangeData();

    public PlayerData currentPlayer;
    public int currentPlayerIndex;

    public ArrayList<PlayerData> currentPlayersList = new ArrayList<PlayerData>();
    public ArrayList<PlayerData> playersList = new ArrayList<PlayerData>();

    public LinkedList<PlayerData> turnQueue = new LinkedList<PlayerData>();

    public int turn = 0;

    public RollData rollData = new RollData();

    /**
     * The same object goes into the turn queue and both lists, so all three keep the order in
     * which players joined.
     */
    public void addPlayer(PlayerData playerData) {
        turnQueue.add(playerData);
        currentPlayersList.add(playerData);
        playersList.add(playerData);
    }

    /**
     * Linear search of currentPlayersList only. It returns the first player whose connection id
     * matches, or null when none does.
     */
    public PlayerData getPlayer(int connectionId) {
        for (PlayerData playerData : currentPlayersList) {
            if (playerData.connection.connectionId == connectionId) {
                return playerData;
            }
        }
        return null;
    }
}
