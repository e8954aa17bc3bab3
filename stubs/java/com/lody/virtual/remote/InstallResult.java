/** Stand-in for VirtualApp (app sandbox engine): the outcome of a sandbox install. */
package com.lody.virtual.remote;

public class InstallResult {
    public boolean isSuccess;
    public boolean isUpdate;
    public String packageName;
    public String error;

    public static InstallResult makeFailure(String error) {
        InstallResult result = new InstallResult();
        result.error = error;
        return result;
    }
}
