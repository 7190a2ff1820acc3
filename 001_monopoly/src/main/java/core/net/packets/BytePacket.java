/*
 * Encodes and decodes the wire frame: an int id, an int value count, then for each value a
 * one-byte tag followed by the value in DataOutputStream form. For id 7 with input [5, "a"], write
 * emits int 7, int 2, tag 1, int 5, tag 3, then UTF "a".
 */
package core.net.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One frame: id, value count, then each value behind a type tag. input holds the values to send,
 * output the values received.
 */
public class BytePacket {

	private static final byte INT = 1, LONG = 2, STRING = 3, BOOLEAN = 4, DOUBLE = 5;

	public int id;
	public ArrayList<Object> input = new ArrayList<Object>();
	public ArrayList<Object> output = new ArrayList<Object>();

	public BytePacket(int id) {
		this.id = id;
	}

	public void write(DataOutputStream out) throws IOException {
		out.writeInt(id);
		out.writeInt(input.size());
		for (Object value : input) {
			if (value instanceof Integer) {
				out.writeByte(INT);
				out.writeInt((Integer) value);
			} else if (value instanceof Long) {
				out.writeByte(LONG);
				out.writeLong((Long) value);
			} else if (value instanceof Boolean) {
				out.writeByte(BOOLEAN);
				out.writeBoolean((Boolean) value);
			} else if (value instanceof Double) {
				out.writeByte(DOUBLE);
				out.writeDouble((Double) value);
			} else {
				out.writeByte(STRING);
				out.writeUTF(String.valueOf(value));
			}
		}
		// The stream is buffered, so without this flush the frame would wait in memory.
		out.flush();
	}

	/**
	 * Reads the next frame into output; null when the stream has ended.
	 */
	public static BytePacket read(DataInputStream in) throws IOException {
		BytePacket packet;
		try {
			packet = new BytePacket(in.readInt());
		} catch (EOFException e) {
			return null;
		}
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			byte tag = in.readByte();
			switch (tag) {
			case INT: packet.output.add(in.readInt()); break;
			case LONG: packet.output.add(in.readLong()); break;
			case STRING: packet.output.add(in.readUTF()); break;
			case BOOLEAN: packet.output.add(in.readBoolean()); break;
			case DOUBLE: packet.output.add(in.readDouble()); break;
			default: throw new IOException("unknown value tag " + tag);
			}
		}
		return packet;
	}

	@Override
	public String toString() {
		return id + " " + (output.isEmpty() ? input : output);
	}
}
