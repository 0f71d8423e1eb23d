/*
 * Declares an empty public class; despite its name, it does not implement Runnable.
 */
package ad.bridge;

public class ShowRunnable {
}
