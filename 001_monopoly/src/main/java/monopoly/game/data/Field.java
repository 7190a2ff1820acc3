package monopoly.game.data;

/**
 * A board field; properties (type 1) have a group and a staying price.
 */
public class Field {

    public int type;
    public Group group;
    public int stayingPrice;
    private PlayerData owner;

    public PlayerData getOwner() {
        return owner;
    }

    public void setOwner(PlayerData owner) {
        this.owner = owner;
    }

    /**
     * Doubled while one player owns the whole group.
     */
    public int getStayingPrice() {
        return group != null && group.owner != null ? stayingPrice * 2 : stayingPrice;
    }

    /**
     * Frees the field, and so its group, of its owner.
     */
    public void clear() {
        owner = null;
        if (group != null) {
            group.owner = null;
        }
    }

    @Override
    public String toString() {
        return "Field{type=" + type + ", stayingPrice=" + stayingPrice + ", owner=" + owner + "}";
    }
}
