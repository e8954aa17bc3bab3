/** Stand-in for the VirtualApp wrapper module: device apps and sandboxed apps, over the VirtualCore stand-in (which records what is installed). */
package com.lbd.moduleva.core.repo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lbd.moduleva.core.models.AppData;
import com.lbd.moduleva.core.models.AppInfo;
import com.lbd.moduleva.core.models.AppInfoLite;
import com.lbd.moduleva.core.util.VUiKit;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstallOptions;
import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;

import org.jdeferred.Promise;

import java.util.ArrayList;
import java.util.List;

public class AppRepository {

    private final Context context;

    public AppRepository(Context context) {
        this.context = context;
    }

    /** The installed device app with that package, or null when it is not installed. */
    public AppInfo convertPackageInfoToSingleAppData(Context context, String packageName, boolean fastOpen) {
        if (packageName == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkg = pm.getPackageInfo(packageName, 0);
            ApplicationInfo ai = pkg.applicationInfo;
            AppInfo info = new AppInfo();
            info.packageName = pkg.packageName;
            info.path = ai == null ? null : ai.publicSourceDir;
            info.fastOpen = fastOpen;
            info.name = ai == null ? packageName : ai.loadLabel(pm);
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public InstallResult addVirtualApp(AppInfoLite info) {
        InstallOptions options = InstallOptions.makeOptions(info.fastOpen, false, InstallOptions.UpdateStrategy.COMPARE_VERSION);
        return VirtualCore.get().installPackageSync(info.path, options);
    }

    public Promise<AppData, Throwable, Void> getVirtualApp(final String packageName) {
        return VUiKit.defer().when(() -> {
            InstalledAppInfo info = VirtualCore.get().getInstalledAppInfo(packageName, 0);
            if (info == null) {
                throw new IllegalStateException(packageName + " is not installed in the sandbox");
            }
            return (AppData) PackageAppDataStorage.get().acquire(info.packageName);
        });
    }

    public Promise<List<AppData>, Throwable, Void> getVirtualApps() {
        return VUiKit.defer().when(() -> {
            List<AppData> list = new ArrayList<>();
            for (InstalledAppInfo info : VirtualCore.get().getInstalledApps(0)) {
                list.add(PackageAppDataStorage.get().acquire(info.packageName));
            }
            return list;
        });
    }
}
