/*
 * Interface for operations that take an input string and a key: two return a String and one
 * returns a boolean.
 */
package ad.bridge;

public interface Codec {
    String O000000o(String input, String key);

    String O00000Oo(String input, String key);

    boolean O00000o0(String input, String key);
}
