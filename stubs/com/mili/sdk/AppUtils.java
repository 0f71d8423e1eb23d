// Stand-in for the host SDK's logging helper: writes the tag and the arguments, arrays element by
// element, to android.util.Log.
package com.mili.sdk;

import java.lang.reflect.Array;

public final class AppUtils {
    public static void Log(String tag, Object... args) {
        StringBuilder line = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (line.length() > 0) {
                    line.append(", ");
                }
                append(line, arg);
            }
        }
        android.util.Log.i(tag, line.toString());
    }

    private static void append(StringBuilder line, Object arg) {
        if (arg == null || !arg.getClass().isArray()) {
            line.append(arg);
            return;
        }
        line.append('[');
        for (int i = 0; i < Array.getLength(arg); ++i) {
            if (i > 0) {
                line.append(", ");
            }
            append(line, Array.get(arg, i));
        }
        line.append(']');
    }
}
