/*
 * Declares a public interface with no methods, usable only as a type.
 */
package ad.bridge;

public interface StatusCallback {
}
