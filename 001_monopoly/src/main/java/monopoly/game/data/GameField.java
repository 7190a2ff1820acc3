/*
 * Parses /board.txt once per instance into fields, whose list index is the board position. Text
 * after # is dropped and blank lines are skipped. A line such as "1 red 200" makes a field of type
 * 1 in group red with price 200, while lines of one or two tokens get no group and price 0. Fields
 * naming the same group share one Group object.
 */
package monopoly.game.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The board of one game, read from board.txt: per line a field type, and for a property its group
 * and staying price.
 */
public class GameField {

    public ArrayList<Field> fields = new ArrayList<Field>();
    public int jailField;

    public GameField() {
        Map<String, Group> groups = new HashMap<String, Group>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                GameField.class.getResourceAsStream("/board.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
                if (parts[0].isEmpty()) {
                    continue;
                }
                Field field = new Field();
                field.type = Integer.parseInt(parts[0]);
                if (parts.length > 2) {
                    field.group = groups.computeIfAbsent(parts[1], name -> new Group());
                    field.group.fields.add(field);
                    field.stayingPrice = Integer.parseInt(parts[2]);
                }
                if (field.type == 4) {
                    // The last type 4 line wins; with none, jailField stays 0.
                    jailField = fields.size();
                }
                fields.add(field);
            }
        } catch (IOException e) {
            // Read errors surface as an unchecked exception from the constructor.
            throw new UncheckedIOException(e);
        }
    }

    public Field getFieldData(int index) {
        return fields.get(index);
    }
}
