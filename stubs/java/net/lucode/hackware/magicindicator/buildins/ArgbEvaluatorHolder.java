/** Stand-in for MagicIndicator (ViewPager tab indicator): blends two ARGB colours by a fraction. */
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {

    private ArgbEvaluatorHolder() {
    }

    public static int eval(float fraction, int startValue, int endValue) {
        int a0 = (startValue >>> 24) & 0xff, r0 = (startValue >> 16) & 0xff, g0 = (startValue >> 8) & 0xff, b0 = startValue & 0xff;
        int a1 = (endValue >>> 24) & 0xff, r1 = (endValue >> 16) & 0xff, g1 = (endValue >> 8) & 0xff, b1 = endValue & 0xff;
        int a = a0 + (int) (fraction * (a1 - a0));
        int r = r0 + (int) (fraction * (r1 - r0));
        int g = g0 + (int) (fraction * (g1 - g0));
        int b = b0 + (int) (fraction * (b1 - b0));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
