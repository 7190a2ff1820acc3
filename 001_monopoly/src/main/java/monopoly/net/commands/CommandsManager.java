/*
 * Keeps one command object per concrete class in a process-wide instance: setCommands keys each
 * listed command by its runtime class, and getCommand looks it up by that class, returning null
 * for a class never registered.
 */
package monopoly.net.commands;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The commands of the XML context, by class.
 */
public class CommandsManager {

	private static CommandsManager instance = new CommandsManager();

	private Map<Class<?>, BaseCommand> commands = new HashMap<Class<?>, BaseCommand>();

	public static CommandsManager getInstance() {
		return instance;
	}

	public BaseCommand getCommand(Class<?> type) {
		return commands.get(type);
	}

	/**
	 * A later command of the same class replaces the earlier one in the map.
	 */
	public void setCommands(List<BaseCommand> list) {
		for (BaseCommand command : list) {
			commands.put(command.getClass(), command);
		}
	}
}
