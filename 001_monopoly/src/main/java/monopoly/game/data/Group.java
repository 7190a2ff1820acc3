package monopoly.game.data;

import java.util.ArrayList;

/**
 * Fields of one colour; owner is set while one player owns them all.
 */
public class Group {

    public PlayerData owner;
    public ArrayList<Field> fields = new ArrayList<Field>();

    public boolean checkMonopoly() {
        PlayerData first = fields.get(0).getOwner();
        for (Field field : fields) {
            if (first == null || field.getOwner() != first) {
                return false;
            }
        }
        return true;
    }
}
