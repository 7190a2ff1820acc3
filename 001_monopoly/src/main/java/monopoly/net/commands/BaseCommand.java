package monopoly.net.commands;

/**
 * A command fills its packet and sends it; CommandsManager hands out the one instance of each.
 */
public class BaseCommand {
}
