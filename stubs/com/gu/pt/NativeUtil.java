// Stand-in for the native loader of the ad.bridge classes: the real one binds their native method
// bodies, which are not in this repository. This one binds nothing, so the classes load and their
// Java code runs while their native methods stay unbound.
package com.gu.pt;

public final class NativeUtil {
    public static void classesInit0(int classId) {
    }
}
