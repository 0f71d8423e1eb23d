/*
 * A one-method callback interface; implementers supply a completion action that takes no arguments
 * and returns nothing.
 */
package ad.bridge;

public interface AdCallback {
    void onComplete();
}
