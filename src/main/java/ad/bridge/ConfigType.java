/*
 * Declares an empty public class that holds no fields or methods.
 */
package ad.bridge;

public class ConfigType {
}
