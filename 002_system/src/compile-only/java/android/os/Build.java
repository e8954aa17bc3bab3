package android.os;

/**
 * Compile-only declaration (not shipped): android-all 4.4_r1 lacks VERSION_CODES.KITKAT_WATCH (API 20),
 * which SystemHelper compares with; the constant is inlined as a newer SDK would, SDK_INT is read at run time.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = Integer.parseInt("0");
    }

    public static class VERSION_CODES {
        public static final int KITKAT_WATCH = 20;
    }
}
