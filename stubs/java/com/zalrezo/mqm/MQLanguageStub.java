package com.zalrezo.mqm;

/**
 * Stand-in for the script language's native helper (absent): screen capture is not kept, and
 * with no screen behind it the colour searches find nothing.
 */
public class MQLanguageStub {
    public class MQAuxiliary {
        public void Init() {
        }

        public void KeepCapture(boolean keep) {
        }

        public void SetScreenScale(float scaleX, float scaleY) {
        }

        /**
         * Multi-point colour search in the region; no screen, so never found (position untouched).
         */
        public boolean FindMultiColor(int x, int y, int x1, int y1, String firstColor, String offsetColors,
                                      int dir, float sim, int[] position) {
            return false;
        }

        /**
         * Compares the "x|y|color" list with the screen; no screen, so 0 (no match).
         */
        public int CompareColorEx(String points, float sim) {
            return 0;
        }
    }
}
