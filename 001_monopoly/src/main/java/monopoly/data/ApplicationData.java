package monopoly.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data of every logged-in user, by uid.
 */
public class ApplicationData {

	public Map<Integer, UserData> usersMap = new ConcurrentHashMap<Integer, UserData>();
}
