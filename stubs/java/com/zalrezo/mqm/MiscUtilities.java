/** Stand-in for the native script engine's utilities (com.zalrezo.mqm, not here): loads a script's UI file as text. */
package com.zalrezo.mqm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MiscUtilities {

    /** The UI file's JSON; the engine would decrypt an encrypted file, here it is read as it is. */
    public String LoadUIFile(String path, boolean encrypted) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
