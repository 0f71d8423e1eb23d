/*
 * Declares a listener whose single method receives an AdResult2 result.
 */
package ad.bridge;

public interface AdListener {
    void onResult(AdResult2 result);
}
