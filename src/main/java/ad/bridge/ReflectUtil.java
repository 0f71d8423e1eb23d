/*
 * Reflection lookups. Two public methods return a Field for an object and name, and a Method for
 * an object, name and parameter types. Three private methods take an object and a name, plus
 * either types and arguments or a value.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtil {
    static {
        NativeUtil.classesInit0(194);
    }

    public static native Field O000000o(final Object obj, final String name);

    private static native Object O00000Oo(final Object obj, final String name);

    /**
     * The parameter types are varargs, so calling with none passes an empty Class array rather
     * than null.
     */
    public static native Method O000000o(final Object obj, final String name, final Class<?>... parameterTypes);

    private static native Object O000000o(final Object obj, final String name, final Class<?>[] parameterTypes, final Object[] args);

    private static native void O000000o(final Object obj, final String name, final Object value);
}
