package monopoly;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the server: monopoly.xml creates and joins every part, with the settings of
 * monopoly.properties.
 */
public class Main {

	public static void main(String[] args) {
		new ClassPathXmlApplicationContext("monopoly.xml").registerShutdownHook();
	}
}
