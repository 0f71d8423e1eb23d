/*
 * Declares an empty public class that holds no state or behavior.
 */
package ad.bridge;

public class ActivityHost {
}
