/*
 * Declares an empty public class; AdListener.onResult receives it as its result.
 */
package ad.bridge;

public class AdResult2 {
}
