/*
 * Holds two int constants and an array listing both in order.
 */
package concurrent.executor;

public final class Constants {
    public static final int ONE = 1;
	public static final int TWO = 2;
	public static final int VALUES[] = {ONE, TWO};
}
