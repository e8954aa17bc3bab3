/** Stand-in for the VirtualApp wrapper module: an app as the sandbox lists it. */
package com.lbd.moduleva.core.models;

public interface AppData {
    String getPackageName();
}
