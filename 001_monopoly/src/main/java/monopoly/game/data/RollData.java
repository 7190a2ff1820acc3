/*
 * Rolls two six-sided dice and keeps the two values, their total and whether they match.
 */
package monopoly.game.data;

public class RollData {

    public int dice1 = 0;
    public int dice2 = 0;
    public int diceTotal = 0;
    public Boolean isDouble = false;

    public void roll() {

        // Math.random gives [0,1), so floor(x*6) is 0..5 and adding 1 gives 1..6.
        dice1 = (int) (1 + Math.floor(Math.random() * 6));
        dice2 = (int) (1 + Math.floor(Math.random() * 6));
        diceTotal = dice1 + dice2;
        isDouble = dice1 == dice2;
    }

    @Override
    public String toString() {
        return "RollData{" +
                "diceTotal=" + diceTotal +
                ", isDouble=" + isDouble +
                '}';
    }
}
