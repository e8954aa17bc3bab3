/*
 * Holds integer codes that name IPC commands and turns a code back into a readable label. Code
 * elsewhere can compare command values against these constants, and getCommandString gives a name
 * suited to logging or display. The lookup covers only some of the codes, so the others read as
 * "OTHER".
 */
package com.zalrezo.mobileanjian.ipc.engine.proto;

/**
 * Final and made only of static members, so it is used through the class name rather than
 * extended.
 */
public final class IpcCommand {
    /**
     * Codes are not contiguous: most sit in a low range, while 240 to 245 and 256 to 258 form
     * separate groups. Each constant has a distinct value, so a code maps to exactly one name.
     */
    public static final int APP_INFO = 240;
    public static final int ASKING_ROOT = 245;
    public static final int CLEAR_CACHES = 41;
    public static final int DEBUG_MESSAGE = 257;
    public static final int DEBUG_SCRIPT = 256;
    public static final int DEFAULT = 0;
    public static final int EXIT = 65535;
    public static final int INIT_INFO = 14;
    public static final int INPUT_TEXT = 38;
    public static final int KEEP_SCREEN_ON = 37;
    public static final int KEY_EVENT = 129;
    public static final int KILL_APP = 39;
    public static final int MQRUNNER_STARTING = 243;
    public static final int MQRUNNER_START_FAILED = 244;
    public static final int NOTIFY_CONNECT_WITH_PC_STATE = 13;
    public static final int NOTIFY_ROTATION_STATUS = 15;
    public static final int OPEN_RECORD_REQUEST = 18;
    public static final int OPEN_RECORD_RESPONSE = 19;
    public static final int PAUSE = 258;
    public static final int PAUSE_SCRIPT_REQUEST = 2;
    public static final int PLAY_SOUND = 35;
    public static final int POS_CONTORLBAR = 40;
    public static final int PREPARE_SCRIPT = 7;
    public static final int ROOT_OBTAINED = 241;
    public static final int ROOT_REFUSED = 242;
    public static final int RPC_DOWNWARD = 49;
    public static final int RPC_UPWARD = 48;
    public static final int RUN_APP = 36;
    public static final int RUN_SCRIPT_REQUEST = 1;
    public static final int SCREENSHOT = 24;
    public static final int SCREENSHOT_DONE = 25;
    public static final int SCREENSHOT_FAILED = 26;
    public static final int SCRIPT_ALREADY_STARTED = 5;
    public static final int SCRIPT_STARTED = 4;
    public static final int SCRIPT_STOPPED = 6;
    public static final int SHOW_MESSAGE = 33;
    public static final int START_RECORD = 16;
    public static final int START_RECORD_REQUEST = 20;
    public static final int START_RECORD_RESPONSE = 21;
    public static final int STOP_PLAY_SOUND = 51;
    public static final int STOP_RECORD = 17;
    public static final int STOP_RECORD_REQUEST = 22;
    public static final int STOP_RECORD_RESPONSE = 23;
    public static final int STOP_SCRIPT_REQUEST = 3;
    public static final int SYNC_GET_CPU_INFO = 50;
    public static final int TRACE_PRINT = 32;
    public static final int VIBRATE = 34;

    /**
     * Maps a code to its constant's name through a switch on integer literals that equal the
     * constants above. For example, 24 gives "SCREENSHOT", while 25 (SCREENSHOT_DONE), 129
     * (KEY_EVENT) or any negative value has no case and gives "OTHER". Never returns null.
     */
    public static String getCommandString(int command) {
        // Fallback label returned from the default branch for any code without its own case.
        String ret = "OTHER";
        switch (command) {
            // Each case returns at once, so no branch falls through to the next.
            case 0:
                return "DEFAULT";
            case 1:
                return "RUN_SCRIPT_REQUEST";
            case 2:
                return "PAUSE_SCRIPT_REQUEST";
            case 3:
                return "STOP_SCRIPT_REQUEST";
            case 4:
                return "SCRIPT_STARTED";
            case 5:
                return "SCRIPT_ALREADY_STARTED";
            case 6:
                return "SCRIPT_STOPPED";
            case 7:
                return "PREPARE_SCRIPT";
            case 13:
                return "NOTIFY_CONNECT_WITH_PC_STATE";
            case 14:
                return "INIT_INFO";
            case 15:
                return "NOTIFY_ROTATION_STATUS";
            case 16:
                return "START_RECORD";
            case 17:
                return "STOP_RECORD";
            case 24:
                return "SCREENSHOT";
            case 38:
                return "INPUT_TEXT";
            case 41:
                return "CLEAR_CACHES";
            case 48:
                return "RPC_UPWARD";
            case 256:
                return "DEBUG_SCRIPT";
            case 257:
                return "DEBUG_MESSAGE";
            case 258:
                return "PAUSE";
            case 65535:
                return "EXIT";
            default:
                return ret;
        }
    }
}
