package core.collections;

import java.util.ArrayList;

/**
 * An ordered ring of items: nextOf gives the item after the given one, the first after the last.
 */
public class LinkedList<T> {

	private ArrayList<T> items = new ArrayList<T>();

	public void add(T item) {
		items.add(item);
	}

	public void remove(T item) {
		items.remove(item);
	}

	public int size() {
		return items.size();
	}

	/**
	 * null when the item is not in the list.
	 */
	public T nextOf(T item) {
		int index = items.indexOf(item);
		if (index < 0) {
			return null;
		}
		return items.get((index + 1) % items.size());
	}
}
