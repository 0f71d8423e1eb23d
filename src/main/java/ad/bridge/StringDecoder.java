package ad.bridge;

/**
 * Takes the strings that the code keeps hidden. Nothing here decodes them: the argument is handed
 * back unchanged.
 */
public final class StringDecoder {
    public static String decode(String hidden) {
        return hidden;
    }
}
