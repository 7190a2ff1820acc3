/*
 * A player's position, money, jail and turn counters, and the fields and whole groups they own.
 * addOwnField and removeOwnField keep the owned-field list, each field's owner and each group's
 * monopoly owner in step.
 */
package monopoly.game.data;

import core.net.PlayerConnection;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class PlayerData {
    private static Logger log = Logger.getLogger(PlayerData.class.getName());


    public ArrayList<Field> ownFields = new ArrayList<Field>();

    public ArrayList<Group> ownMonopolies = new ArrayList<Group>();

    public int sittingPlace;

    public int currentField = 0;
    public int nextField = 0;

    /**
     * Starting balance. NextPlayerEvent makes a player leave when this drops below zero at the end
     * of their turn.
     */
    public int money = 1500000;
    public int capital = 0;
    public int turnsInRow = 0;
    public Boolean isJail = false;
    /**
     * NextPlayerEvent increments this at the end of every turn that was not a double.
     */
    public int turnsInJail = 0;

    public PlayerConnection connection;

    /**
     * When true, NextPlayerEvent keeps this player as current for one more turn and then clears
     * the flag.
     */
    public Boolean lastTurnDouble = false;



    /**
     * Once set, NextPlayerEvent removes this player from the turn queue when their turn passes on.
     */
    public Boolean leave = false;

    /**
     * Matches by identity, so an equal but different Field object is not removed. It clears the
     * owner, drops the field, and removes the group from ownMonopolies if the group no longer
     * passes checkMonopoly.
     */
    public void removeOwnField(Field field) {
        for (int i = 0; i < ownFields.size(); i++) {
            Field item = ownFields.get(i);
            if (item == field) {
                if (item.getOwner() != this) {
                    try {
                        throw new Exception("illigable remove field operation");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                item.setOwner(null);
                ownFields.remove(item);
                if (!item.group.checkMonopoly()) {
                    removeMonopoly(item.group);
                }
                break;
            }
        }
    }

    public void addOwnField(Field field) {
        log.debug("addOwnField " + field + ", " + this);
        ownFields.add(field);
        // setOwner runs before checkMonopoly, so the check already sees this field's new owner.
        field.setOwner(this);
        if (field.group.checkMonopoly()) {
            addMonopoly(field.group);
        }

    }

    private void addMonopoly(Group group) {
        group.owner = this;
        ownMonopolies.add(group);
    }

    private void removeMonopoly(Group group) {
        group.owner = null;
        ownMonopolies.remove(group);
    }

    @Override
    public String toString() {
        return "PlayerData{" +
                "money=" + money +
                ", currentField=" + currentField +
                ", connection=" + connection +
                '}';
    }
}
