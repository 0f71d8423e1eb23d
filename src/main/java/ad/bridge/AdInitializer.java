package ad.bridge;

/**
 * Used as a type by the native loaders: the listener they report a load request to.
 */
public class AdInitializer {
    public interface AdRequestListener {
    }
}
