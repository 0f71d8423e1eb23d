/*
 * Reflection-shaped helpers declared as nine private static native overloads of three names. Their
 * parameters take a target object or class name with a member name, and sometimes parameter types
 * and arguments; one also takes a ClassLoader. Two of them take a value and return void. Being
 * private, none of them can be called from another Java class.
 */
package ad.bridge;

import com.gu.pt.NativeUtil;

public final class ReflectCaller {
    static {
        NativeUtil.classesInit0(145);
    }

    private static native Object O000000o(final Object obj, final String name);

    private static native Object O000000o(final String className, final String name);

    private static native Object O000000o(final ClassLoader loader, final String className, final String name, final Class<?>[] parameterTypes, final Object[] args);

    private static native Object O000000o(final String name, final Object target, final Class<?>[] parameterTypes, final Object[] args);

    private static native Object O000000o(final String className, final String name, final Class<?>[] parameterTypes, final Object[] args);

    private static native Object O00000Oo(final Object obj, final String name);

    private static native Object O00000o0(final Object obj, final String name);

    private static native void O000000o(final String className, final String name, final Object target, final Object value);

    private static native void O000000o(final String className, final String name, final Object value);
}
