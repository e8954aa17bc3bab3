/** Stand-in for the cloud-game streaming SDK helpers (com.garretix.sdk.common): written from their callers. */
package com.garretix.sdk.common;

/** Writes received stream data to a file; no stream arrives here, so there is nothing to write. */
public class DataWriter {
    public void close() { }
}
