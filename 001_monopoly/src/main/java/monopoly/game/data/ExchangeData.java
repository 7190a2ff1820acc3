package monopoly.game.data;

/**
 * Held by GameData for exchanges between players, which nothing offers yet.
 */
public class ExchangeData {
}
