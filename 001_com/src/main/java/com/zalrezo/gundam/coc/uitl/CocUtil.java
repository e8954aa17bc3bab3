package com.zalrezo.gundam.coc.uitl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.zalrezo.gundam.utils.SharepreferenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;

/**
 * COC 工具的辅助方法: shell 命令、assets 复制、前台判断和配置存取
 */
public class CocUtil {

	/**
	 * 以 root 执行命令 (root shell 未打开时不执行)
	 */
	public static boolean cmd(String command) {
		return CocRootShell.open().execute(command);
	}

	/**
	 * 执行 shell 命令并返回输出, 失败时返回 null
	 */
	public static String cmdShell(String command) {
		try {
			Process process = Runtime.getRuntime().exec(new String[] { "sh", "-c", command });
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
			}
			reader.close();
			process.waitFor();
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 应用是否在前台
	 */
	public static boolean foreground(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
		if (infos != null) {
			for (ActivityManager.RunningAppProcessInfo info : infos) {
				if (info.processName.equals(packageName)
						&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 是否 x86 模拟器
	 */
	public static boolean isEmulator1(Context context) {
		return Build.CPU_ABI != null && Build.CPU_ABI.startsWith("x86");
	}

	/**
	 * 将 assets 下的目录 (或文件) 复制到 dest
	 */
	public static void copyFilesFassets(Context context, String assetPath, String dest) {
		try {
			AssetManager am = context.getAssets();
			String[] names = am.list(assetPath);
			if (names != null && names.length > 0) {
				new File(dest).mkdirs();
				for (String name : names) {
					copyFilesFassets(context, assetPath + "/" + name, dest + File.separator + name);
				}
			} else {
				try (InputStream in = am.open(assetPath);
					 OutputStream out = new FileOutputStream(new File(dest))) {
					byte[] buffer = new byte[4096];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveClass(Context context, String fileName, String key, Object obj) {
		SharepreferenceUtils.saveClass(context, fileName, key, obj);
	}

	public static Object jsonToClass(Context context, String fileName, String key) {
		return SharepreferenceUtils.jsonToClass(context, fileName, key);
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> jsonToList(Context context, String fileName, String key) {
		Object obj = SharepreferenceUtils.jsonToClass(context, fileName, key);
		return obj instanceof List ? (List<T>) obj : null;
	}
}
