package patch;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.io.File;

/**
 * 沙盒内游戏页面的修正: 文件目录和游戏画面在屏幕上的偏移
 */
public class MyFixer {

    /**
     * 创建前确保游戏的文件目录存在
     */
    public static void fixFilesPath(Activity activity) {
        File filesDir = activity.getFilesDir();
        if (filesDir != null && !filesDir.exists()) {
            filesDir.mkdirs();
        }
    }

    /**
     * 游戏画面在屏幕上的 X,Y 偏移量
     */
    public static int[] getGamePos(Window window) {
        int[] pos = new int[2];
        View decorView = window.getDecorView();
        if (decorView != null) {
            decorView.getLocationOnScreen(pos);
        }
        return pos;
    }
}
