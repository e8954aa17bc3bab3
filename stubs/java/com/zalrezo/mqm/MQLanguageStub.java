package com.zalrezo.mqm;

/**
 * Stand-in for the script language's native helper (absent): screen capture is not kept.
 */
public class MQLanguageStub {
    public class MQAuxiliary {
        public void KeepCapture(boolean keep) {
        }
    }
}
