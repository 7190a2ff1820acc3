// Stand-in for the game's client: a console program, not the real client. Each typed line
// "id value value ..." goes to the server as one packet (a whole number as Integer, one ending in L
// as Long, true/false as Boolean, anything else, or a word in double quotes, as String); every packet received is printed as
// "<- id [values]". At the end of its input it waits two seconds for answers, then quits.
// Run from the project root after a build:
//   java -cp 001_monopoly/target/classes stubs/client/Client.java [host] [port]

import core.net.packets.BytePacket;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class Client {

	public static void main(String[] args) throws Exception {
		Socket socket = new Socket(args.length > 0 ? args[0] : "localhost", args.length > 1 ? Integer.parseInt(args[1]) : 7000);
		DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		Thread reader = new Thread(() -> {
			try {
				BytePacket packet;
				while ((packet = BytePacket.read(in)) != null) {
					System.out.println("<- " + packet);
				}
			} catch (IOException e) {
				// closed
			}
			System.out.println("connection closed");
			System.exit(0);
		});
		reader.setDaemon(true);
		reader.start();

		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = console.readLine()) != null) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			BytePacket packet = new BytePacket(Integer.parseInt(words[0]));
			for (int i = 1; i < words.length; i++) {
				packet.input.add(value(words[i]));
			}
			packet.write(out);
		}
		Thread.sleep(2000);
		socket.close();
	}

	private static Object value(String word) {
		if (word.length() > 1 && word.startsWith("\"") && word.endsWith("\"")) {
			return word.substring(1, word.length() - 1);
		}
		if (word.equals("true") || word.equals("false")) {
			return Boolean.valueOf(word);
		}
		if (word.matches("-?\\d+")) {
			return Integer.valueOf(word);
		}
		if (word.matches("-?\\d+L")) {
			return Long.valueOf(word.substring(0, word.length() - 1));
		}
		return word;
	}
}
