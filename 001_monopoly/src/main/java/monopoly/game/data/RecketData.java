package monopoly.game.data;

/**
 * What the racket field collects from each other player.
 */
public class RecketData {

    public int price = 50000;
}
