/** Stand-in for the Bangcle packer's JNI dispatcher: the method bodies it dispatched to are native and absent, so calls do nothing (void), answer false (boolean) or null (object). */
package com.bangcle.andjni;

public class JniLib {

    public static void cV(Object... args) {
    }

    public static boolean cZ(Object... args) {
        return false;
    }

    public static Object cL(Object... args) {
        return null;
    }
}
