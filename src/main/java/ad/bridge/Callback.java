/*
 * Listener interface with one method for the success outcome and one for the failure outcome.
 */
package ad.bridge;

public interface Callback {
    void onSuccess();
    void onFailure();
}
