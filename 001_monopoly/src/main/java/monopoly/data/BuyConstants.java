package monopoly.data;

/**
 * Purchase types and prices in money_real. A bonus's BUY_PRICES index is its period: a day, a
 * week, a month, a second.
 */
public class BuyConstants {

	public static final int BUY_ENERGY = 0;
	public static final int BUY_MAFIA = 1;
	public static final int BUY_VIP = 2;
	public static final int BUY_BONUS = 3;

	public static final int[] BUY_PRICES = { 10, 50, 150, 1 };

	public static final int[] ENERGY_PRICES = { 5, 20 };
	public static final int[] ENERGY_VALUES = { 5, 25 };
}
