/*
 * Static helpers for an Android app, grouped around a few jobs: hidden marker files on external
 * storage, a list of saved accounts, number and size formatting, window, keyboard and clipboard
 * tweaks, accessibility and installed-app checks, routing banner links through ARouter or intents,
 * blocking network calls that return string status codes, and cached manifest meta-data lookups.
 * The saved-account helpers saveLoginToFile, getLoginInfoStr and removeLoginInfo share one config
 * file under the app's files directory, and they read and write it through the encryption/decrypt
 * pair. Several static fields hold shared state without synchronization: tdGroup is reused by
 * every analytics event, and each meta-data getter caches its first good read. The network helpers
 * call Retrofit's execute(), which blocks the calling thread.
 */
package com.drasalia.basecommonlib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.arouter.ArouterApplcation;
import com.example.arouter.log.ALog;
import com.tendcloud.tenddata.TCAgent;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.R;
import com.drasalia.basecommonlib.bean.BannerBean;
import com.drasalia.basecommonlib.bean.IntegralBean;
import com.drasalia.basecommonlib.bean.SimpleBean;
import com.drasalia.basecommonlib.entity.DataObject;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.http.BmRequestClient;
import com.drasalia.basecommonlib.ui.CommonWebViewActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 应用工具类
 */
public class AppUtils {
    //每行数量
    public static final int GRID_NUM = 3;
    //格式化double


    public static DecimalFormat formatNumber2 = new DecimalFormat("0.00");
    /**
     * Always prints exactly one decimal, rounding as needed; doubleFormat uses it when only the
     * first decimal is non-zero.
     */
    public static DecimalFormat formatNumber1 = new DecimalFormat("0.0");
    /**
     * One map shared by every caller of getTDDefaultGroup, which empties it on each call, so a map
     * handed out earlier is cleared by the next call.
     */
    public static Map<String,String> tdGroup;


    //判断是否存在记录
    public static boolean isExistenceRecord() {
        // Returns true only when both marker files exist and hold exactly "1" and "deviceFile",
        // the same contents saveExistenceRecord writes.
        String fName = Environment.getExternalStorageDirectory().getPath() + "/.Android/cb3a63c02492a91d4dc573ae22b020bb18293872";
        String f = Environment.getExternalStorageDirectory().getPath() + "/.deviceFile";
        if (FileUtils.isFileExist(fName) && FileUtils.readFile(new File(fName)).equals("1")) {
            if (FileUtils.isFileExist(f) && FileUtils.readFile(new File(f)).equals("deviceFile")) {
                return true;
            }
        }
        return false;
    }
    //写入记录
    public static void saveExistenceRecord() {
        // Starts as true so an already existing directory counts as created and the marker inside
        // it is still written.
        boolean isCreate = true;
        String dirName = Environment.getExternalStorageDirectory().getPath() + "/.Android";
        String fName = dirName + "/cb3a63c02492a91d4dc573ae22b020bb18293872";
        String f = Environment.getExternalStorageDirectory().getPath() + "/.deviceFile";
        if (!FileUtils.isFileExist(dirName)) {//不存在文件夹
            // If the directory cannot be created, the marker inside it is skipped, but the second
            // marker below is still written, so isExistenceRecord keeps returning false.
            isCreate = FileUtils.createDir(dirName);
            ALog.i("==============创建隐藏文件夹");
        }
        if (isCreate) {//存在文件夹 写入标识文件
            // Rewrites the marker only when it is missing or its content differs, so repeated
            // calls leave a correct file untouched.
            if (!FileUtils.isFileExist(fName) || !"1".equals(FileUtils.readFile(new File(fName)))) {
                FileUtils.writeFile(fName, "1", false);
                ALog.i("==============创建并写入隐藏文件");
            }
        }
        if (!FileUtils.isFileExist(f) || !"deviceFile".equals(FileUtils.readFile(new File(f)))) {
            ALog.i("==============创建SD下记录");
            FileUtils.writeFile(f, "deviceFile", false);
        }
    }

    /**
     * Stores each account as "name:password:avatar#renyu#", with the newest record first. Old
     * records are decrypted, split on the separator, and each one except a record for the same
     * account is encrypted again with the separator appended. Because the cipher works one
     * character at a time, encrypting the pieces separately and joining them gives the same text
     * as encrypting the joined string, so getLoginInfoStr can decrypt the whole file in one pass.
     * Example: the file holds records for a and b, and saving b again leaves new-b followed by a.
     */
    public static void saveLoginToFile(String name, String password) {
        try {
            String fName = ArouterApplcation.getInstance().getFilesDir().getPath() + "/ryUserInfo.config";
            String content = FileUtils.readFile(new File(fName));
            String saveStr = AppUtils.encryption(name + ":" + password+":"+SPUtils.getUserAvatar()+"#renyu#");
            if (TextUtils.isEmpty(saveStr)) {
                return;
            }
            ALog.e("保存登录记录");
            if (TextUtils.isEmpty(content)) {
                FileUtils.writeStringToFile(fName, saveStr);
            } else {
                StringBuilder builder = new StringBuilder();
                String oldContent = AppUtils.decrypt(content);
                // String.split drops trailing empty strings, so the separator at the end of the
                // last record yields no empty entry.
                String[] oldAre = oldContent.split("#renyu#");
                for (int i = 0; i < oldAre.length; i++) {
                    // The prefix includes the colon, so saving account "ab" does not remove the
                    // record for "abc".
                    if (!oldAre[i].startsWith(name + ":")) {//去除原先相同账号的记录
                        builder.append(AppUtils.encryption(oldAre[i] + "#renyu#"));
                    }
                }
                ALog.e("最终存储数据");
                FileUtils.writeStringToFile(fName, saveStr + builder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the literal text userName plus the separator from the decrypted list. A record
     * stores name, password and avatar, so only the full "name:password:avatar" string matches,
     * and every occurrence is removed. Returns the remaining decrypted text after writing it back
     * encrypted, or "" if anything throws.
     */
    public static String removeLoginInfo(String userName) {
        try {
            String logStr = getLoginInfoStr().replace(userName + "#renyu#", "");
            String fName = ArouterApplcation.getInstance().getFilesDir().getPath() + "/ryUserInfo.config";
            FileUtils.writeStringToFile(fName, AppUtils.encryption(logStr));
            return logStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Returns the decrypted list of every record, joined by the separator, or "" when the file is
     * empty or reading throws; callers split it themselves.
     */
    public static String getLoginInfoStr() {
        try {
            String fName = ArouterApplcation.getInstance().getFilesDir().getPath() + "/ryUserInfo.config";
            String content = FileUtils.readFile(new File(fName));
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            return AppUtils.decrypt(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps the review state 0 to 3 to a Chinese label; any other value gets the "unknown" label.
     */
    public static String getScriptState(ScriptBean bean) {
        switch (bean.getState()) {
            case 0:
                return "待审核";
            case 1:
                return "审核不通过";
            case 2:
                return "已上架";
            case 3:
                return "已下架";
            default:
                return "未知";
        }
    }

    /**
     * Chooses a text color for each review state; unknown states share the color used for state 2.
     */
    public static int getScriptStateTextColor(ScriptBean bean, Context context) {
        switch (bean.getState()) {
            case 0:
                return context.getResources().getColor(R.color.green_00b6ec);
            case 1:
                return context.getResources().getColor(R.color.status_unpass);
            case 2:
                return context.getResources().getColor(R.color.status_has_release);
            case 3:
                return context.getResources().getColor(R.color.status_has_drop);
            default:
                return context.getResources().getColor(R.color.status_has_release);
        }
    }

    public static String formetFileSize(int fileS) {
        // Widens to long so both overloads use the same thresholds.
        return formetFileSize((long) fileS);
    }

    /**
     * The thresholds are 1024, 1024² and 1024³. Because the pattern "#.00" keeps no leading zero,
     * 0 bytes gives ".00B", 512 gives "512.00B" and 1536 gives "1.50KB".
     */
    public static String formetFileSize(long fileS) {

        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    public static void startOtherApp(Context context, String packageName) {
        // Delegates to openApp, so it takes the same bound-box or launch-intent path.
        openApp(context,packageName);
    }


    // 判断应用是否是Debug版本
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE mirrors the debuggable attribute of the installed build, so this
            // reflects how the package was built, not whether a debugger is attached.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null or empty input, and text that does not parse as a double, come back unchanged; only
     * parsable text is reformatted.
     */
    public static String doubleFormat(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        } else {
            try {
                return doubleFormat(Double.parseDouble(value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    //double格式化 3.140000  -> 3.14, 3.10->3.1, 3.00->3
    public static String doubleFormat(double value) {
        // value*100 is truncated to an int, so digits after the second decimal do not affect which
        // branch is taken. Traces: 3.14 gives 314, and 314%100=14 and 314%10=4 lead to "3.14";
        // 3.10 gives 310, and 310%10=0 leads to "3.1"; 3.0 gives 300 and then "3"; 3.05 gives 305
        // and then "3.05".
        int valueTime100 = (int) (value * 100);
        if (valueTime100 % 100 > 0) {
            if (valueTime100 % 10 > 0) {//如果小数点第二位有值
                return formatNumber2.format(value);
            }
            return formatNumber1.format(value);
        } else {
            return String.valueOf(valueTime100 / 100);
        }
    }

    /**
     * 隐藏状态栏和导航栏
     *
     * @param activity
     */
    public static void setFullScreen(Activity activity) {

        // The window flag hides the status bar. The system UI flags also hide the navigation bar,
        // and IMMERSIVE_STICKY lets a swipe show the bars for a moment before they hide again.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }

    /**
     * 去除状态栏
     *
     * @param activity
     */
    public static void hideStatusBar(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Reads, changes and writes back the window attributes; the change takes effect only
        // through setAttributes.
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示隐藏的状态栏
     *
     * @param activity
     */
    public static void showStatusBar(Activity activity) {
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        // Clears only the fullscreen bit and keeps every other window flag.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attr);
    }

    /**
     * 隐藏虚拟键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's token, so the keyboard is hidden whichever child view holds
            // focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 根据手机分辨率从dp转成px
     *
     * @param dpValue
     * @return
     */
    public static int dp2px(float dpValue) {
        final float scale = ArouterApplcation.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5+0.5=28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Copies through the application context and turns any exception into a false return.
     */
    public static boolean copy(String message) {
        try {
            ClipboardManager cmb = (ClipboardManager) ArouterApplcation.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", message));
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * A missing ACCESSIBILITY_ENABLED setting leaves the value at 0, which counts as disabled.
     * Otherwise the colon-separated ENABLED_ACCESSIBILITY_SERVICES string, such as
     * "pkg/.A:pkg/.B", is walked entry by entry and compared case-insensitively with
     * BmConstant.WZA_SERVICE. Returns true only when accessibility is on and that service is
     * listed.
     */
    public static boolean checkWza(Context context) {
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            ALog.i("accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            ALog.i("Error finding setting, default accessibility to not found: " + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            ALog.i("***ACCESSIBILIY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String lettingName = mStringColonSplitter.next();

                    ALog.i("-------------- > accessabilityService :: " + lettingName);

                    if (lettingName.equalsIgnoreCase(BmConstant.WZA_SERVICE)) {
                        ALog.i("We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            ALog.i("***ACCESSIBILIY IS DISABLED***");
        }
        return false;
    }

    public static void startAccessibility(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the caller has to pass a context that can start
        // activities without it, such as an Activity.
        context.startActivity(intent);
    }

    // 判断服务是否开启
    public static boolean isServiceRunning(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at most at 30 running services and compares the full class name exactly. On
        // Android 8.0 and later this call lists only the caller's own services.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(30);
        if (runningService.size() <= 0)
            return false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isQQClientAvailable(Context context) {
        // Goes through getInstallApp, so when a box is bound it searches the box's package list
        // and matches the name exactly.
        final List<PackageInfo> packageInfos = getInstallApp(context);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    public static void jumpQQGroup(Context context, String qqNum) {
        // Puts the group number into the deep-link URI; jumpQQ handles the case where the client
        // is missing.
        String url = String.format("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=%s&card_type=group&source=external", qqNum);
        jumpQQ(url, context, qqNum);
    }

    public static void jumpQQServer(Context context) {
        // Uses the service number from BmConstant; the overload below takes any number.
        String url = String.format("mqqwpa://im/chat?chat_type=wpa&uin=%s&version=1&src_type=web&web_src=oicqzone.com", BmConstant.QQ_SERVICE);
        jumpQQ(url, context, BmConstant.QQ_SERVICE);
    }

    /**
     * 复制内容到剪贴板
     *
     * @param content
     */
    public static void copyContentToClipboard(String content, Context context) {
        // Unlike copy, this uses the caller's context and lets exceptions propagate.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

    /**
     * 指定qq
     *
     * @param context
     * @param qq
     */
    public static void jumpQQServer(Context context, String qq) {
        String url = String.format("mqqwpa://im/chat?chat_type=wpa&uin=%s&version=1&src_type=web&web_src=oicqzone.com", qq);
        jumpQQ(url, context, qq);
    }

    //公共跳转
    public static void jumpQQ(String url, Context context, String qq) {
        // Without the client installed, the user gets a toast and the number is copied to the
        // clipboard instead, and nothing is launched. Otherwise an ACTION_VIEW intent opens the
        // deep link, and no exception here is caught.
        if (!AppUtils.isQQClientAvailable(context)) {
            BMToast.show(context, "未安装QQ，已经将联系方式复制到剪切板");
            copy(qq);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Banner 跳转 游戏页面/已下架/活动类/ 游戏区
     *
     * @param bean
     * @param mContext
     * @param way      跳转渠道 应用  脚本  vip中心
     */
    public static void bannerJump(BannerBean bean, Context mContext, String way) {

        if (!TextUtils.isEmpty(bean.getJumpUrl())) {
            String hwStr = bean.getJumpUrl();
            if (hwStr.indexOf("hw://") == 0) {
                hwStr = hwStr.replace("hw://", "");
                String[] tempHws = hwStr.split("\\?");
                if (tempHws.length > 0) {
                    String hw0 = tempHws[0];
                    if (hw0.equals("script.details") && tempHws.length > 1) {
                        String hw1 = tempHws[1];
                        String[] keyValue = hw1.split("=");
                        if (keyValue.length == 2 && keyValue[0].equals("gameId")) {
                            ARouter.getInstance().build("/app/GameScriptListActivity")
                                    .withLong("gameId", Long.parseLong(keyValue[1]))
                                    .withInt("jumpType", 1)
                                    .withString("jumpPage", way)
                                    .navigation();
                        } else {
                            ToastTools.showToast("打开页面异常");
                        }
                        return;
                    } else if (hw0.equals("promote.details")) {
                        ARouter.getInstance().build("/user/PromoteActivity").navigation();
                        return;
                    } else if (hw0.equals("mall.details")) {
                        ARouter.getInstance().build("/user/IntegralMallActivity").navigation();
                        return;
                    } else if (hw0.equals("vip.details")) {
                        // "vip.details?indexTab=2" opens tab 2; with no query the tab is 0. Three
                        // "?"-separated parts ending in "groupActivity" go to the group page
                        // without a login check.
                        int indexActivity = 0;
                        if (tempHws.length == 2) {
                            String hw1 = tempHws[1];
                            String[] keyValue = hw1.split("=");
                            if (keyValue.length == 2 && keyValue[0].equals("indexTab")) {
                                indexActivity = Integer.parseInt(keyValue[1]);
                            }
                        } else if (tempHws.length == 3 && "groupActivity".equals(tempHws[tempHws.length - 1])) {
                            ARouter.getInstance().build("/app/JoinGroupActivity").navigation();
                            return;
                        }
                        // A user who is not logged in is sent to the login page, with the route
                        // name passed as jumpPage.
                        if (SPUtils.isLogin()) {
                            ARouter.getInstance().build("/user/VipCenterActivity")
                                    .withInt("indexTab", indexActivity)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/user/LoginActivity")
                                    .withString("jumpPage", hw0)
                                    .navigation();
                        }
                        return;
                    }
                }

            }
        }

        jumpWebView(bean, mContext);
    }

    /**
     * When jumpType is not 1, an external ACTION_VIEW intent is used: a jumpUrl containing ".apk"
     * anywhere is handed to the browser to download, otherwise jumpPage is opened. When jumpType
     * is 1, jumpUrl loads in the in-app web view. Any failure, such as a null URL or no app to
     * handle the intent, ends in a toast.
     */
    private  static void jumpWebView(BannerBean bean, Context mContext) {
        try {
            if(bean.getJumpType() != 1){//应用跳转
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // 判断是否是游戏下载包
                int apkIndex = bean.getJumpUrl().lastIndexOf(".apk");
                Uri content_url;
                if (apkIndex != -1) {
                    ToastTools.showToast("游戏包正在浏览器下载中~");
                    content_url = Uri.parse(bean.getJumpUrl());
                }else {
                    content_url = Uri.parse(bean.getJumpPage());
                }
                intent.setData(content_url);
                mContext.startActivity(intent);
            } else {
                CommonWebViewActivity.startWebView(mContext, bean.getJumpUrl(), "");
            }
        } catch (Exception e) {

            Log.w("exception", "exception: " + e.getMessage());
            ToastTools.showToast("页面跳转失败");
        }
    }

    /**
     * Picks jumpPage or jumpUrl by jumpType, the same rule jumpWebView uses, and lets PageJumpUtil
     * resolve it. Exceptions are only logged.
     */
    public static void jumpPage(Context context, SimpleBean bean, Bundle bundle) {
        try {
            if (bean.getJumpType() != 1) {
                PageJumpUtil.jumpToPage(context, bean.getJumpPage(), bundle);
            }else {
                PageJumpUtil.jumpToPage(context, bean.getJumpUrl(), bundle);
            }

        } catch (Exception e) {
            Log.w("setBannerList", "exception: " + e.getMessage());
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context passed has to be able to start activities
     * without it.
     */
    public static void openUrl(Context application, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        application.startActivity(intent);
    }

    /**
     * Hands back the shared tdGroup, emptied, rather than a new map.
     */
    public static Map<String, String> getTDDefaultGroup() {
        if(tdGroup == null){
            tdGroup = new HashMap<>();
        }else{
            tdGroup.clear();
        }
        return tdGroup;
    }

    /**
     * Blocks until the response arrives. Returns the withdrawal amount as text, or "-1" when the
     * body or its content is null (Retrofit gives a null body for non-2xx replies) or the call
     * throws IOException.
     */
    public static String requestIntegral() {
        try {
            ALog.i("=========================开始执行=========================");
            Call<DataObject<IntegralBean>> call = BmRequestClient.getInstance().getUserApi().getIntegralSynchronize(MD5Util.getPublicParams());

            Response<DataObject<IntegralBean>> response = call.execute();
            DataObject<IntegralBean> info = response.body();
            if (info == null || info.getContent() == null) {
                return "-1";
            }

            ALog.i("=========================开始结束=========================" + info.getContent());

            return String.valueOf(info.getContent().getWithdrawalAmountStr());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "-1";
    }

    /**
     * Returns "1" whenever any body comes back, whatever its message says, and "-1" when there is
     * no body or an IOException occurs.
     */
    public static String deductIntegral() {
        try {
            ALog.i("=========================开始执行=========================");
            Call<DataObject> call = BmRequestClient.getInstance().getUserApi().deductIntegral(MD5Util.getPublicParams());
            Response<DataObject> response = call.execute();
            DataObject info = response.body();
            if (info == null) {
                return "-1";
            }
            ALog.i("=========================开始结束=========================" + info.getMsg());
            return "1";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "-1";
    }

    /**
     * Maps the six named tiers to drawables; null or any other text gets the bronze icon.
     */
    public static int getDeveloperGrade(String game_amount_level) {
        int resId = 0;
        if ("白银".equals(game_amount_level)) {
            resId = R.drawable.ic_silver;
        } else if ("黄金".equals(game_amount_level)) {
            resId = R.drawable.ic_gold;
        } else if ("铂金".equals(game_amount_level)) {
            resId = R.drawable.ic_platinum;
        } else if ("钻石".equals(game_amount_level)) {
            resId = R.drawable.ic_diamond;
        } else if ("星耀".equals(game_amount_level)) {
            resId = R.drawable.ic_starshine;
        } else if ("王者".equals(game_amount_level)) {
            resId = R.drawable.ic_king;
        } else {
            resId = R.drawable.ic_bronze;
        }
        return resId;
    }

    /**
     * 判断对应软件是否存在
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstall(Context context, String packageName) {
        // Matches package names case-insensitively, unlike isQQClientAvailable, and does not check
        // the list for null.
        final List<PackageInfo> packageInfos = getInstallApp(context);
        String temp;
        for (int i = 0; i < packageInfos.size(); i++) {
            temp = packageInfos.get(i).packageName;
            if (temp.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param context
     * @param pkgName 应用包名
     */
    public static void openApp(Context context, String pkgName) {
        // With a box bound, launching goes through BoxRenyuUtils. Otherwise the launch intent is
        // used; for a package that is not installed it is null, and the exception startActivity
        // then throws is swallowed, so nothing happens.
        try {
            if (BoxRenyuUtils.isBindBox()) {
                BoxRenyuUtils.openPackage(pkgName);
            } else {
                final Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
                context.startActivity(intent);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The source follows the same bound-box check as openApp, so both methods see the same set of
     * apps; flag 0 asks for basic package info only.
     */
    public static List<PackageInfo> getInstallApp(Context context) {
        if (BoxRenyuUtils.isBindBox()) {
            return BoxRenyuUtils.getPackageInfo();
        } else {
            return context.getPackageManager().getInstalledPackages(0); // 获取所有已安装程序的包信息
        }
    }

    //安装应用
    public static void installApk(Context context, File file) {
        ALog.i("======================安装文件位置：" + file.getAbsolutePath());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //判断是否是AndroidN以及更高的版本
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Puts the single tag/value pair into the freshly cleared shared map before sending it; a map
     * held from an earlier call is affected too.
     */
    public static void saveTDEvent(Context context, String eventId, String eventTag, String eventValue) {
        Map<String,String> tdGroup = getTDDefaultGroup();
        tdGroup.put(eventTag, eventValue);
        TCAgent.onEvent(context,eventId,eventTag,tdGroup);
    }

    public static void saveTDEvent(Context context, String eventId, String eventName) {
        TCAgent.onEvent(context,eventId,eventName);
    }

    /**
     * 0 means not yet read. A missing key also reads as 0, so the meta-data is read again on each
     * call; a read that fails, for example because metaData is null, returns false without
     * caching.
     */
    private static int isShowBuyAlone = 0;
    public static boolean isShowBuyAloneScript() {
        if(isShowBuyAlone != 0){
            return true;
        }
        try {
            ApplicationInfo appInfo = ArouterApplcation.getInstance().getPackageManager().getApplicationInfo(ArouterApplcation.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            isShowBuyAlone = appInfo.metaData.getInt("BUY_ALONE");
            return isShowBuyAlone == 1? true:false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Empty means not yet read. A missing key makes getInt return 0, and "0" is then cached. The
     * "720" returned after an exception is not cached, so the next call tries again.
     */
    private static String tjd = "";
    public static String getTjId() {
        if(!TextUtils.isEmpty(tjd)){
            return tjd;
        }
        try {
            ApplicationInfo appInfo = ArouterApplcation.getInstance().getPackageManager().getApplicationInfo(ArouterApplcation.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            tjd = String.valueOf(appInfo.metaData.getInt("CHANNEL_STATISTICS"));
            return tjd;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "720";
    }

    /**
     * Same caching as getTjId, but a failed read returns "" and the next call reads again.
     */
    private static String authorId = "";
    public static String getAuthorId() {
        if(!TextUtils.isEmpty(authorId)){
            return authorId;
        }
        try {
            ApplicationInfo appInfo = ArouterApplcation.getInstance().getPackageManager().getApplicationInfo(ArouterApplcation.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            authorId = String.valueOf(appInfo.metaData.getInt("CHANNEL_AUTHOR_ID"));
            return authorId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * When the register flag is 0 or missing, the literal text "null" is cached and returned.
     * Otherwise the value of CHANNEL_AUTHOR_ID is cached.
     */
    private static String registerAuthorId = "";
    public static String getRegisterAuthorId() {
        if(!TextUtils.isEmpty(registerAuthorId)){
            return registerAuthorId;
        }
        try {
            ApplicationInfo appInfo = ArouterApplcation.getInstance().getPackageManager().getApplicationInfo(ArouterApplcation.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            if(appInfo.metaData.getInt("CHANNEL_AUTHOR_REGISTER") == 0){
                return registerAuthorId = "null";
            }
            registerAuthorId = String.valueOf(appInfo.metaData.getInt("CHANNEL_AUTHOR_ID"));
            return registerAuthorId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 0 doubles as "not yet read", so a missing or zero value is fetched again on every call.
     */
    private static int authorGameId = 0;
    public static int getAuthorGameId() {
        if(authorGameId != 0){
            return authorGameId;
        }
        try {
            ApplicationInfo appInfo = ArouterApplcation.getInstance().getPackageManager().getApplicationInfo(ArouterApplcation.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            authorGameId= appInfo.metaData.getInt("CHANNEL_AUTHOR_GAME_ID");
            return authorGameId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    private static String flavorGameName = "";
    /**
     * getString returns null for a missing key, and String.valueOf turns that into the text
     * "null", which is then cached as if it were a real name.
     */
    public static String getFlavorGameName() {
        if(!TextUtils.isEmpty(flavorGameName)){
            return flavorGameName;
        }
        try {
        ApplicationInfo appInfo = ArouterApplcation.getInstance().getPackageManager().getApplicationInfo(ArouterApplcation.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            flavorGameName = String.valueOf(appInfo.metaData.getString("CHANNEL_AUTHOR_GAME"));
            return flavorGameName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String commodityName = "";
    /**
     * Same lookup and caching as getFlavorGameName, for the COMMODITY_NAME key.
     */
    public static String getCommodityName() {
        if(!TextUtils.isEmpty(commodityName)){
            return commodityName;
        }
        try {
            ApplicationInfo appInfo = ArouterApplcation.getInstance().getPackageManager().getApplicationInfo(ArouterApplcation.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            commodityName = String.valueOf(appInfo.metaData.getString("COMMODITY_NAME"));
            return commodityName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads only the first clip item. coerceToText also turns URIs and intents into text, and
     * getText is tried only when that gives null. Returns "" when the clipboard is empty or
     * anything throws.
     */
    public static String getClipboardContent(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (null != item) {
                        CharSequence sequence = item.coerceToText(context);
                        if (null != sequence) {
                            return sequence.toString();
                        }
                    }
                    String text = String.valueOf(clip.getItemAt(0).getText());
                    if (!TextUtils.isEmpty(text)) {
                        return text;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * 1 selects the VIP price, 2 the SVIP price and any other value the CIP price. Each comes from
     * the server config when INTEGRAL_CONFIG is loaded, otherwise from the built-in constants.
     */
    public static double getVipPrice(int choose) {
        if(choose == 1){
            return BmConstant.INTEGRAL_CONFIG == null?BmConstant.VIP_PRICE:BmConstant.INTEGRAL_CONFIG.getVipPrice();
        }else if(choose == 2){
            return BmConstant.INTEGRAL_CONFIG == null?BmConstant.SVIP_PRICE:BmConstant.INTEGRAL_CONFIG.getSvipPrice();
        }
        return BmConstant.INTEGRAL_CONFIG == null?BmConstant.CIP_PRICE:BmConstant.INTEGRAL_CONFIG.getCipPrice();
    }

    public static boolean isYunPhoneFlavor(){
        // True only for the two flavor names listed here.
        return BmConstant.CURRENT_FLAVOR.equals("hwrenyu1")
                || BmConstant.CURRENT_FLAVOR.equals("hwrenyu4");
    }

    public static void toOtherRomPermission() {
        try {
            Intent intent = new Intent();
            // Needed because the activity is started from the application context, outside any
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // GINGERBREAD is API 9, so any current device takes the first branch and opens this
            // app's details page in system settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", ArouterApplcation.getInstance().getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", ArouterApplcation.getInstance().getPackageName());
            }
            ArouterApplcation.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the top-level keys of the JSON in reqParams into the public parameters, replacing any
     * keys they share, then sends them by GET or POST to the endpoint named by type. Every
     * backslash is removed before parsing, so '{\"a\":1}' becomes '{"a":1}'; escapes inside string
     * values are removed as well. Returns "1" or "0" from the Boolean content, and "-1" for a null
     * body or content, an IOException or a JSONException.
     */
    public static String pluginRequest(boolean isGet, String type, String reqParams) {

        try {
            ALog.i("=========================开始执行=========================");

            Map<String, Object> params = MD5Util.getPublicParams();
            if (!TextUtils.isEmpty(reqParams)) {
                reqParams = reqParams.replace("\\","");
                JSONObject json = new JSONObject(reqParams);
                JSONArray jsonArray = json.names();
                if (null != jsonArray) {
                    String key;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        key = (String) jsonArray.get(i);
                        params.put(key, json.get(key));
                    }
                }
            }
            Call<DataObject<Boolean>> call;
            if (isGet) {
                call = BmRequestClient.getInstance().getUserApi().pluginGetInterface(type, params);
            } else {
                call = BmRequestClient.getInstance().getUserApi().pluginPostInterface(type, params);
            }
            Response<DataObject<Boolean>> response = call.execute();
            DataObject<Boolean> info = response.body();
            if (info == null || info.getContent() == null) {
                return "-1";
            }

            ALog.i("=========================开始结束=========================" + info.getMsg());

            return info.getContent() ? "1" : "0";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "-1";
    }

    //加密
    public static String encryption(String plainText) {
        StringBuilder plain = new StringBuilder();
        char secondResult;
        for (int i = 0; i < plainText.length(); i++) {
            //按位异或
            secondResult = (char) (plainText.charAt(i) ^ 0x0A);
            plain.append(secondResult);
        }
        return plain.toString();
    }

    //解密
    public static String decrypt(String text) {
        StringBuilder plain = new StringBuilder();
        char secondResult;
        for (int i = 0; i < text.length(); i++) {
            secondResult = (char) (text.charAt(i) ^ 0x0A);
            plain.append(secondResult);
        }
        return plain.toString();
    }


    /**
     * Always returns an empty string and ignores any stored avatar.
     */
    public static String getAvaterUrl() {
        return "";
    }


    /**
     * Returns a fixed package name; nothing is read at runtime.
     */
    public static String getRyPackageName(){
        return "com.lanberix.assistant";
    }


}
