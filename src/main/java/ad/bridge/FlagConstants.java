/*
 * Bit values 1, 2 and 8 that can be combined with bitwise OR.
 */
package ad.bridge;

public interface FlagConstants {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_EIGHT = 8;
}
