/** Stand-in for VirtualApp (app sandbox engine): how a package is installed into the sandbox. */
package com.lody.virtual.remote;

public class InstallOptions {

    public enum UpdateStrategy {
        TERMINATE_IF_EXIST, FORCE_UPDATE, COMPARE_VERSION, IGNORE_NEW_VERSION
    }

    public final boolean notCopyApk;
    public final boolean skipDexOpt;
    public final UpdateStrategy updateStrategy;

    private InstallOptions(boolean notCopyApk, boolean skipDexOpt, UpdateStrategy updateStrategy) {
        this.notCopyApk = notCopyApk;
        this.skipDexOpt = skipDexOpt;
        this.updateStrategy = updateStrategy;
    }

    public static InstallOptions makeOptions(boolean notCopyApk, boolean skipDexOpt, UpdateStrategy updateStrategy) {
        return new InstallOptions(notCopyApk, skipDexOpt, updateStrategy);
    }
}
