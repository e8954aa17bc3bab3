/*
 * Polls the screen about once per second on a background thread, matching color patterns to detect
 * game states, and drives floating overlay windows from what it finds. startRunScript sets up an
 * MQAuxiliary, has SetScreenScale pick per-resolution patterns (rotated by XConversionYForArray
 * when isConversion is set), then loops over findIcon and findColor. The loop never touches the
 * overlays itself: it posts message codes to a main-thread Handler, and showResource adds or
 * removes the dialogs. isSwitch and isSwitch2 make each show message fire once per appearance,
 * while hide messages repeat on every pass where the pattern is missing. Dialogs are created
 * lazily by the start methods and released by destoryAllResource, which stopRunScript calls; a
 * single instance is shared through getInstance.
 */
package com.zalrezo.gundam.fengwoscript.script.model.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwoscript.event.Event;
import com.zalrezo.gundam.fengwoscript.ui.skip.shoot.ShootAimedDialog;
import com.zalrezo.gundam.fengwoscript.ui.skip.shoot.ShootResourceDialog;
import com.zalrezo.gundam.fengwoscript.ui.skip.shoot.ShootResourceSelectDialog;
import com.zalrezo.gundam.fengwoscript.ui.skip.shoot.ShootUiSetDialog;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.mqm.MQLanguageStub;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

/**
 * @Description 射击游戏辅助的管理类
 */
public class ShootGameManager {

    /**
     * Message codes carried in msg.what from the scanning thread to the Handler; showResource
     * branches on these five distinct values, and any other code does nothing.
     */
    private final static int SWITCH_HAIDAO = 1;//开启海岛
    private final static int SWITCH_SHAMO = 2;//开启沙漠
    private final static int SWITCH_HIDE = 3;//隐藏所有
    private final static int SHOER_GRAGE = 4;//狙击模式
    private final static int HIDE_GRAGE = 5; //隐藏狙击

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ShootGameManager manager;
    /**
     * Set once a map message has been sent for the current detection and cleared when the base
     * check fails, so SWITCH_HAIDAO or SWITCH_SHAMO is posted once per appearance; only the
     * scanning thread reads and writes it.
     */
    private boolean isSwitch = false;
    private boolean isSwitch2 = false;
    /**
     * volatile because stopRunScript writes it from the caller's thread while the worker loop
     * reads it.
     */
    private volatile boolean keepFindLoop = false;
    /**
     * Six-string search pattern in the layout built by array(): x, y, x1, y1, base color, offset
     * list; each fixed-resolution branch of SetScreenScale replaces it.
     */
    private String[] smallers = new String[1];
    /**
     * Candidate patterns per state; SetScreenScale fills only slot 0, and findIcon skips null
     * slots and stops at the first slot that matches.
     */
    private Object[] haidaos = new Object[8];
    private Object[] shamos = new Object[7];
    private Object[] earthOpens = new Object[3];
    /**
     * devScreenX/devScreenY hold the reference resolution the patterns are written for;
     * zoomWidth/zoomHeight let patterns be placed relative to the bottom-right corner of that
     * reference.
     */
    public int devScreenX;
    public int devScreenY;
    public int zoomWidth;
    public int zoomHeight;

    private ShootResourceDialog mShootResourceDialog;
    private ShootResourceSelectDialog mShootResourceSelectDialog;
    private Object[] shootGames = new Object[2];
    /**
     * Reference size after any swap in setDevScreen; the reverse helpers mirror coordinates
     * through these bounds.
     */
    public int zoomScreenX;
    public int zoomScreenY;
    /**
     * Set by screenshotsWait when the display rotation equals currentDirection; when true,
     * findIcon and findColor mirror each pattern before searching.
     */
    private boolean isReverse;
    /**
     * Set only in the swap branch of setDevScreen and never cleared in this class; it makes the
     * XConversionY helpers rotate coordinates, so it must be decided before the patterns are
     * built.
     */
    public boolean isConversion;
    private ShootAimedDialog mShootAimedDialog;
    /**
     * Compared with Display.getRotation(), where 3 is Surface.ROTATION_270.
     */
    private int currentDirection = 3;

    /**
     * Bound to the main looper so dialog add and remove calls run on the UI thread even though the
     * codes come from the scanning thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            int code = msg.what;
            showResource(code);
        }
    };

    /**
     * Both preference flags are read on every message, so a toggle takes effect on the next pass;
     * show codes are gated by the flags, hide codes are not.
     */
    private void showResource(int code) {
        boolean isShowRecourse = SharepreferenceUtils.getSharedPreferencesToBoolean("constants_shoot_resource_check", false);
        boolean isShowGrage = SharepreferenceUtils.getSharedPreferencesToBoolean("constants_shoot_star_check", false);
        if (code == SWITCH_HAIDAO) {
            if (isShowRecourse) {
                // Goes through startShootResrouce first because mShootResourceDialog may still be
                // null or may have been nulled by destoryAllResource; update then gets 0 for the
                // first map state and 1 for the second.
                getInstance().startShootResrouce();
                mShootResourceDialog.update(0);
            }
        } else if (code == SWITCH_SHAMO) {
            if (isShowRecourse) {
                getInstance().startShootResrouce();
                mShootResourceDialog.update(1);
            }
        } else if (code == SWITCH_HIDE) {
            // Null checks are needed because a hide code can arrive before any dialog was created.
            if (mShootResourceDialog != null) {
                mShootResourceDialog.removeFloat();
            }
            if (mShootResourceSelectDialog != null) {
                mShootResourceSelectDialog.removeFloat();
            }
        } else if (code == SHOER_GRAGE) {
            if (isShowGrage) {
                getInstance().startShootStarResrouce();
            }

        } else if (code == HIDE_GRAGE) {
            if (mShootAimedDialog != null) {
                mShootAimedDialog.removeFloat();
            }
        }
    }

    /**
     * Private so instances come only from getInstance.
     */
    private ShootGameManager() {

    }

    public void startRunScript() {
        // A second call while running starts no new thread; it only posts a ShootAimedEvent.
        if (keepFindLoop) {
            // 已经开始了
            EventBus.getDefault().post(new Event.ShootAimedEvent());
            return;
        }
        keepFindLoop = true;
        new Thread("find_shoot_color") {

            @Override
            public void run() {
                super.run();
                CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 1");
                // The auxiliary is created and initialized on the worker thread, and every capture
                // and match call in the loop goes through this one object.
                MQLanguageStub mQLanguageStub = new MQLanguageStub();
                MQLanguageStub.MQAuxiliary auxiliary = mQLanguageStub.new MQAuxiliary();
                auxiliary.Init();
                CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 2");
                // The flag is set before the thread starts. Clearing it in
                // stopRunScript ends the loop after the current pass and its sleep.
                CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 3");
                // Shared output buffer handed to every match call in the loop.
                int[] position = new int[2];
                int width = GetScreenX();
                int height = GetScreenY();
                CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 4");
                CLog.i(ShootGameManager.class.getSimpleName(), "height:" + height + "," + "widht:" + width);
                // Must run before the loop because it builds the patterns and sets the scale and
                // isConversion the matches depend on.
                SetScreenScale(height, width, auxiliary);
                CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 5");
                while (keepFindLoop) {
                    // Each pass brackets its matching calls between KeepCapture(true) and
                    // KeepCapture(false).
                    auxiliary.KeepCapture(true);

                    // Edge trigger: SHOER_GRAGE is posted only on the pass where the pattern first
                    // appears, but HIDE_GRAGE is posted on every pass where it is absent.
                    if (findIcon(shootGames, position, auxiliary)) {
                        if (!isSwitch2) {
                            isSwitch2 = true;
                            handler.sendEmptyMessage(SHOER_GRAGE);
                        }

                    } else {
                        if (isSwitch2) {
                            isSwitch2 = false;
                        }
                        handler.sendEmptyMessage(HIDE_GRAGE);
                    }
                    // The && short-circuits, so findColor runs only after earthOpens matches.
                    // Inside, the first map pattern is tried before the second, so if both would
                    // match only SWITCH_HAIDAO is sent; if neither matches, isSwitch stays false
                    // and the pair is retried next pass.
                    if (findIcon(earthOpens, position, auxiliary) && findColor(smallers, position, auxiliary)) {
                        if (!isSwitch && findIcon(haidaos, position, auxiliary)) {
                            isSwitch = true;
                            handler.sendEmptyMessage(SWITCH_HAIDAO);
                            CLog.i(ShootGameManager.class.getSimpleName(), "海岛模式被找到了");
                        } else if (!isSwitch && findIcon(shamos, position, auxiliary)) {
                            handler.sendEmptyMessage(SWITCH_SHAMO);
                            CLog.i(ShootGameManager.class.getSimpleName(), "沙漠模式被找到了");
                            isSwitch = true;
                        }
                    } else {
                        // Sent on every pass without the base match, so the overlays are removed
                        // again even if something re-added them.
                        handler.sendEmptyMessage(SWITCH_HIDE);
                        if (isSwitch) {
                            isSwitch = false;
                        }
                    }
                    auxiliary.KeepCapture(false);
                    try {
                        // Sets the rate at about one pass per second plus matching time; an
                        // interrupt is only printed and the loop continues while keepFindLoop is
                        // true.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public void stopRunScript() {
        // Overlays are removed at once on the calling thread while the worker finishes its current
        // pass.
        keepFindLoop = false;
        destoryAllResource();
    }


    /**
     * Chooses patterns by exact screen size. Each fixed branch calls setDevScreen first so
     * isConversion is decided before XConversionYForArray rewrites the patterns. For example, 1080
     * by 1812 falls in the 720x1208 group, giving scale 1080/720 = 1.5 on both axes.
     */
    private void SetScreenScale(int height, int width, MQLanguageStub.MQAuxiliary auxiliary) {
        // 720,1280 开始-----------------------------
        if (is720_1280(width, height)) {
            // Every size pair accepted by is720_1280 has the same aspect, so one set of 720x1280
            // reference coordinates serves them all.
            setDevScreen(height, width, 720, 1280, auxiliary);
            zoomWidth = 720;
            zoomHeight = 1280;

            smallers = XConversionYForArray(array(204, 1221, 246, 1255, "FFFFFF-181818", "0|1|FFFFFF-181818"));
            shootGames[0] = XConversionYForArray(
                    array(697, 190, 699, 192, "0BB0E0-333333", "8|0|0EBAE1-333333,0|84|07AFDA-333333,8|84|0EBBE1-333333")
            );
            earthOpens[0] = XConversionYForArray(
                    array(718, 1278, 720, 1280, "636464-333333", "-3|-3|202121-333333,-489|-30|FFFFFF-333333,-493|-18|202021-333333")
            );
            // Written relative to zoomWidth and zoomHeight, so 720 - 150 = 570 and 1280 - 150 =
            // 1130 here.
            haidaos[0] = XConversionYForArray(
                    array(zoomWidth - 150, zoomHeight - 150, zoomWidth - 150, zoomHeight - 150, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333")
            );
            shamos[0] = XConversionYForArray(
                    array(zoomWidth - 609, zoomHeight - 100, zoomWidth - 607, zoomHeight - 100, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333")
            );

            // 720,1280  结束-----------------------------
            // 720,1208  开始-----------------------------
        } else if (height == 1208 && width == 720 || height == 1812 && width == 1080
                || (height == 720 && width == 1208)
                || (height == 1080 && width == 1812)) {

            setDevScreen(height, width, 720, 1208, auxiliary);
            zoomWidth = 720;
            zoomHeight = 1208;


            smallers = XConversionYForArray(array(215, 1151, 250, 1187, "FFFFFF-181818", "0|1|FFFFFF-181818"));
            shootGames[0] = XConversionYForArray(array(698, 179, 700, 181, "33C6EF-333333", "8|0|31D1F0-333333,8|79|34D5F5-333333,0|79|30CAF1-333333"));
            earthOpens[0] = XConversionYForArray(array(718, 1206, 720, 1208, "636464-333333", "-3|-3|202121-333333,-489|-30|FFFFFF-333333,-493|-18|202021-333333"));
            haidaos[0] = XConversionYForArray(array(zoomWidth - 150, zoomHeight - 150, zoomWidth - 150, zoomHeight - 150, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            shamos[0] = XConversionYForArray(array(zoomWidth - 609, zoomHeight - 150, zoomWidth - 607, zoomHeight - 150, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));

            // 720,1208  结束-----------------------------
            // 720,1184  开始-----------------------------
        } else if (height == 1184 && width == 720 || height == 1776 && width == 1080
                || (height == 720 && width == 1184)
                || (height == 1080 && width == 1776)) {
            setDevScreen(height, width, 720, 1184, auxiliary);
            zoomWidth = 720;
            zoomHeight = 1184;


            smallers = XConversionYForArray(array(218, 1130, 251, 1167, "FFFFFF-181818", "0|1|FFFFFF-181818"));
            shootGames[0] = XConversionYForArray(array(699, 176, 701, 178, "28BADD-333333", "8|0|31BFDE-333333,8|77|2EC1DE-333333,-1|77|28B8DC-333333"));
            earthOpens[0] = XConversionYForArray(array(718, 1182, 720, 1184, "636464-333333", "-3|-3|202121-333333,-489|-30|FFFFFF-333333,-493|-18|202021-333333"));
            haidaos[0] = XConversionYForArray(array(zoomWidth - 150, zoomHeight - 150, zoomWidth - 150, zoomHeight - 150, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            shamos[0] = XConversionYForArray(array(zoomWidth - 609, zoomHeight - 150, zoomWidth - 607, zoomHeight - 150, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));

            // 720,1184  结束-----------------------------
            // 1080,>1920 开始-----------------------------
        } else if (width == 1080 && (height > 1920)) {   // 特殊宽 手机

            // The reference here is the screen itself, so setDevScreen computes a scale of 1.0 on
            // both axes and the patterns below are placed from the actual bottom edge; exactly
            // 1920 is taken earlier by is720_1280.
            setDevScreen(height, width, width, height, auxiliary);
            zoomWidth = width;
            zoomHeight = height;

            smallers = XConversionYForArray(array(312, zoomHeight - 83, 364, zoomHeight - 33, "FFFFFF-181818", "0|1|FFFFFF-181818"));
            shootGames[0] = XConversionYForArray(array(1046, 286, 1048, 288, "30C5E4-333333", "13|0|34CBE2-333333,0|126|2EC7DE-333333,12|126|33D0E3-333333"));
            earthOpens[0] = XConversionYForArray(array(zoomWidth - 2, zoomHeight - 2, zoomWidth, zoomHeight, "636464-333333", "-3|-3|202121-333333,-738|-72|FFFFFF-333333,-738|-93|202020-333333"));
            haidaos[0] = XConversionYForArray(array(zoomWidth - 200, zoomHeight - 200, zoomWidth - 200, zoomHeight - 200, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            shamos[0] = XConversionYForArray(array(zoomWidth - 969, zoomHeight - 200, zoomWidth - 967, zoomHeight - 200, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            // 1080,>1920  结束-----------------------------
            // 1080,1800 开始-----------------------------
        } else if (width == 1080 && height == 1800) {

            // The 1800, 1808 and 1794 heights each have their own hand-placed coordinates while
            // using the screen as its own reference.
            setDevScreen(height, width, width, height, auxiliary);
            zoomWidth = width;
            zoomHeight = height;

            smallers = XConversionYForArray(array(325, 1717, 374, 1761, "FFFFFF-181818", "0|1|FFFFFF-181818"));
            shootGames[0] = XConversionYForArray(array(1049, 267, 1051, 269, "17AFD9-333333", "11|0|1AB7DB-333333,0|116|1AB3DB-333333,11|116|1FBCDE-333333"));
            earthOpens[0] = XConversionYForArray(array(zoomWidth - 2, zoomHeight - 2, zoomWidth, zoomHeight, "636464-333333", "-3|-3|202121-333333,-738|-72|FFFFFF-333333,-738|-93|202020-333333"));
            haidaos[0] = XConversionYForArray(array(zoomWidth - 200, zoomHeight - 200, zoomWidth - 200, zoomHeight - 200, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            shamos[0] = XConversionYForArray(array(zoomWidth - 969, zoomHeight - 200, zoomWidth - 967, zoomHeight - 200, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            // 1080,1800  结束-----------------------------
            // 1080,1808 开始-----------------------------
        } else if (height == 1808 && width == 1080) {

            setDevScreen(height, width, width, height, auxiliary);
            zoomWidth = width;
            zoomHeight = height;

            smallers = XConversionYForArray(array(324, 1731, 376, 1776, "FFFFFF-181818", "0|1|FFFFFF-181818"));
            shootGames[0] = XConversionYForArray(array(1049, 269, 1049, 271, "27B9DD-333333", "12|0|30BFDD-333333,0|117|27BADC-333333,11|117|2BC2DE-333333"));
            earthOpens[0] = XConversionYForArray(array(zoomWidth - 2, zoomHeight - 2, zoomWidth, zoomHeight, "636464-333333", "-3|-3|202121-333333,-738|-72|FFFFFF-333333,-738|-93|202020-333333"));
            haidaos[0] = XConversionYForArray(array(zoomWidth - 200, zoomHeight - 200, zoomWidth - 200, zoomHeight - 200, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            shamos[0] = XConversionYForArray(array(zoomWidth - 969, zoomHeight - 200, zoomWidth - 967, zoomHeight - 200, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            // 1080,1808  结束-----------------------------
            // 1080,1794 开始-----------------------------
        } else if (height == 1794 && width == 1080) {

            setDevScreen(height, width, width, height, auxiliary);
            zoomWidth = width;
            zoomHeight = height;

            smallers = XConversionYForArray(array(327, 1719, 376, 1762, "FFFFFF-181818", "0|1|FFFFFF-181818"));
            shootGames[0] = XConversionYForArray(array(1049, 267, 1051, 269, "17AFD9-333333", "11|0|1AB7DB-333333,0|116|1AB3DB-333333,11|116|1FBCDE-333333"));
            earthOpens[0] = XConversionYForArray(array(zoomWidth - 2, zoomHeight - 2, zoomWidth, zoomHeight, "636464-333333", "-3|-3|202121-333333,-738|-72|FFFFFF-333333,-738|-93|202020-333333"));
            haidaos[0] = XConversionYForArray(array(zoomWidth - 200, zoomHeight - 200, zoomWidth - 200, zoomHeight - 200, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            shamos[0] = XConversionYForArray(array(zoomWidth - 969, zoomHeight - 200, zoomWidth - 967, zoomHeight - 200, "443311-333333", "32|5|433211-333333,70|5|483716-333333,116|7|443312-333333"));
            // 1080,1794  结束-----------------------------
        } else {
            // Both are float divisions, so a width of 720 gives about 0.67 and 2160 gives 2. This branch
            // leaves smallers and the icon slots as they were.
            auxiliary.SetScreenScale((float) width / 1080, (float) height / 1920);
        }
    }

    /**
     * Packs the six fields as strings in the fixed order that findIcon and findColor read by index
     * 0 to 5.
     */
    private String[] array(int x, int y, int x1, int y1, String string, String string2) {
        String[] strings = {x + "", y + "", x1 + "", y1 + "", string, string2};
        return strings;

    }

    /**
     * Stores the reference size, chooses a layout case, then sets the auxiliary scale as actual
     * size over reference size. netY and the reference ratio use integer division: 1080/1920 is 0,
     * so a portrait 1080x1920 screen takes the second case, while 1920/1080 is 1, which is neither
     * above nor below 1, so a landscape 1920x1080 screen takes the swap case.
     */
    public void setDevScreen(int height, int width, int devScreenX, int devScreenY, MQLanguageStub.MQAuxiliary mQAuxiliary) {
        this.devScreenX = devScreenX;
        this.devScreenY = devScreenY;
        //最终缩放比例

        int netY = GetScreenX() / GetScreenY();
        if (netY > 1 && this.devScreenX / this.devScreenY > 1) {
            //宽屏幕
            this.zoomScreenX = this.devScreenX;
            this.zoomScreenY = this.devScreenY;
            // Example for 1080x1920 against a 720x1280 reference: scaleX = 1080/720 = 1.5 and
            // scaleY = 1920/1280 = 1.5.
            float scaleX = (float) width / (float) devScreenX;
            float scaleY = (float) height / (float) devScreenY;
            mQAuxiliary.SetScreenScale(scaleX, scaleY);
            return;
        } else if (netY < 1 && this.devScreenX / this.devScreenY < 1) {
            //竖屏幕
            this.zoomScreenX = this.devScreenX;
            this.zoomScreenY = this.devScreenY;
        } else {
            //反转
            this.zoomScreenX = this.devScreenY;
            this.zoomScreenY = this.devScreenX;
            this.isConversion = true;
        }
        float scaleX = (float) width / (float) devScreenX;
        float scaleY = (float) height / (float) devScreenY;
        mQAuxiliary.SetScreenScale(scaleX, scaleY);
    }

    /**
     * Keeps capture on for timesnap milliseconds, then sets isReverse from the display rotation;
     * an interrupt skips the rotation check and leaves isReverse unchanged.
     */
    public boolean screenshotsWait(long timesnap, MQLanguageStub.MQAuxiliary auxiliary) {
        try {
            CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 5 - 1");
            auxiliary.KeepCapture(true);
            CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 5 - 2");
            Thread.sleep(timesnap);
            CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 5 - 3");
            auxiliary.KeepCapture(false);
            CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 5 - 4");
            int direction = GetScreenRotation();
            CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 5 - 5");
            if (direction == currentDirection) {
                isReverse = true;
            } else {
                isReverse = false;
            }
        } catch (InterruptedException e1) {
            CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 5 - 6 InterruptedException");
            e1.printStackTrace();
        }

        return false;

    }


    /**
     * Each slot is either a String[] region pattern, searched with FindMultiColor using 0 and
     * 0.9f, or a plain String point list, checked with CompareColorEx where a return of 1 counts
     * as a match. When isReverse is set, the slot is mirrored into a local copy and the stored
     * pattern is left unchanged. An array with no non-null slots returns false.
     */
    public boolean findIcon(Object[] destPoints, int[] position, MQLanguageStub.MQAuxiliary auxiliary) {
        boolean result = false;
        for (Object object : destPoints) {
            if (object != null) {
                if (isReverse) {
                    if (object.getClass().isArray()) {
                        object = reverseIconForArray((String[]) object);
                    } else {
                        object = reverseIconForString((String) object);
                    }
                }
                if (object.getClass().isArray()) {
                    String[] searchArgs = (String[]) object;
                    result = auxiliary.FindMultiColor(Integer.parseInt(searchArgs[0]), Integer.parseInt(searchArgs[1]), Integer.parseInt(searchArgs[2]), Integer.parseInt(searchArgs[3]), searchArgs[4], searchArgs[5],
                            0, 0.9f, position);
                    if (result) {
                        break;
                    }
                } else {
                    int compareResult = auxiliary.CompareColorEx((String) object, 0.9f);
                    if (compareResult == 1) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Searches a single region pattern with 1 and 1.0f, where findIcon passes 0 and 0.9f, and logs
     * the outcome. The array must hold at least six entries with numeric first four.
     */
    public boolean findColor(String[] sourcePoints, int[] points, MQLanguageStub.MQAuxiliary auxiliary) {
        String[] pointss = new String[sourcePoints.length];
        if (isReverse) {
            sourcePoints = reverseIconForArray(sourcePoints);
        }
        boolean result = auxiliary.FindMultiColor(Integer.parseInt(sourcePoints[0]), Integer.parseInt(sourcePoints[1]), Integer.parseInt(sourcePoints[2]), Integer.parseInt(sourcePoints[3]),
                sourcePoints[4], sourcePoints[5], 1, 1.0f, points);
        CLog.i(ShootGameManager.class.getSimpleName(), "开始 - 6 findColor " + result);
        return result;

    }

    /**
     * Mirrors each "x|y|color" entry through the far edges: with zoomScreenX 720 and zoomScreenY
     * 1280, "10|20|C" becomes "709|1259|C". Entries with fewer than three fields are dropped, and
     * empty input returns "".
     */
    private String reverseIconForString(String object) {
        String[] entries = object.split(",");
        String pointss = "";
        for (String entry : entries) {
            String[] points = entry.split("\\|");
            if (points != null && points.length > 2) {
                if (TextUtils.isEmpty(pointss)) {
                    pointss = (zoomScreenX - 1 - Integer.parseInt(points[0])) + "|" + (zoomScreenY - 1 - Integer.parseInt(points[1])) + "|" + points[2];
                } else {
                    pointss = pointss + "," + (zoomScreenX - 1 - Integer.parseInt(points[0])) + "|" + (zoomScreenY - 1 - Integer.parseInt(points[1])) + "|" + points[2];
                }
            }
        }
        return pointss;
    }

    /**
     * Mirrors both region corners through zoomScreenX and zoomScreenY (x 100 becomes 619 when
     * zoomScreenX is 720) and negates each offset, so "8|0|C" becomes "-8|0|C". When index 5
     * passes isInteger, indexes 5 and 6 are copied unchanged.
     */
    private String[] reverseIconForArray(String[] object) {
        String[] pointss;
        pointss = new String[object.length];
        pointss[0] = (zoomScreenX - 1 - Integer.parseInt(object[0])) + "";
        pointss[1] = (zoomScreenY - 1 - Integer.parseInt(object[1])) + "";
        pointss[2] = (zoomScreenX - 1 - Integer.parseInt(object[2])) + "";
        pointss[3] = (zoomScreenY - 1 - Integer.parseInt(object[3])) + "";
        pointss[4] = object[4];
        if (isInteger(object[5])) {
            pointss[5] = object[5];
            if (object.length > 6) {
                pointss[6] = object[6];
            }
        } else {
            String[] entries = object[5].split(",");
            for (String entry : entries) {
                String[] points = entry.split("\\|");
                // pointss[5] starts as null, which TextUtils.isEmpty treats as empty, so the first
                // entry starts the list without a leading comma.
                if (TextUtils.isEmpty(pointss[5])) {
                    pointss[5] = (Integer.parseInt(points[0]) * -1) + "|" + (Integer.parseInt(points[1]) * -1) + "|" + points[2];
                } else {
                    pointss[5] = pointss[5] + "," + (Integer.parseInt(points[0]) * -1) + "|" + (Integer.parseInt(points[1]) * -1) + "|" + points[2];
                }
            }
        }
        return pointss;
    }

    /**
     * Returns the input unchanged unless isConversion is set; otherwise each "x|y|color" entry
     * becomes "y|(devScreenX-1-x)|color", so with devScreenX 720, "10|20|C" becomes "20|709|C".
     * Entries with fewer than three fields are dropped.
     */
    private String XConversionY(String object) {
        if (!isConversion) {
            return object;
        }
        String[] entries = object.split(",");
        String pointss = "";
        for (String entry : entries) {
            String[] points = entry.split("\\|");

            if (points != null && points.length > 2) {

                if (TextUtils.isEmpty(pointss)) {
                    pointss = points[1] + "|" + (devScreenX - 1 - Integer.parseInt(points[0])) + "|" + points[2];
                } else {
                    pointss = pointss + "," + points[1] + "|" + (devScreenX - 1 - Integer.parseInt(points[0])) + "|" + points[2];
                }
            }
        }
        return pointss;
    }

    /**
     * Same rotation as XConversionY for a region pattern. With devScreenX 720, corners (204,1221)
     * and (246,1255) become (1221,515) and (1255,473). Each offset (dx,dy) becomes (dy,-dx), so
     * "0|1|C" becomes "1|0|C". A string passing isInteger at index 5 is copied, along with index 6
     * if present.
     */
    private String[] XConversionYForArray(String[] object) {
        if (!isConversion) {
            return object;
        }
        String[] pointss;
        {
            pointss = new String[object.length];
            pointss[0] = object[1];
            pointss[1] = (devScreenX - 1 - Integer.parseInt(object[0])) + "";
            pointss[2] = object[3];
            pointss[3] = (devScreenX - 1 - Integer.parseInt(object[2])) + "";
            pointss[4] = object[4];
            if (isInteger(object[5])) {
                pointss[5] = object[5];
                if (object.length > 6) {
                    pointss[6] = object[6];
                }
            } else {
                // An empty offset string is skipped, leaving pointss[5] null.
                if (!TextUtils.isEmpty(object[5])) {
                    String[] entries = object[5].split(",");
                    for (String entry : entries) {
                        String[] points = entry.split("\\|");
                        if (TextUtils.isEmpty(pointss[5])) {
                            pointss[5] = points[1] + "|" + (Integer.parseInt(points[0]) * -1) + "|" + points[2];
                        } else {
                            pointss[5] = pointss[5] + "," + points[1] + "|" + (Integer.parseInt(points[0]) * -1) + "|" + points[2];
                        }
                    }
                }
            }
        }
        return pointss;
    }

    private int GetScreenY() {
        // Reads the value stored under the width key; returns 0 when nothing is stored.
        return SharepreferenceUtils.getSharedPreferencesToInt("pxkj_screen_width_key", 0, false);
    }

    private int GetScreenX() {
        // Reads the value stored under the height key; returns 0 when nothing is stored. If
        // GetScreenY returns 0, the integer division in setDevScreen throws ArithmeticException.
        return SharepreferenceUtils.getSharedPreferencesToInt("pxkj_screen_height_key", 0, false);
    }

    private int GetScreenRotation() {
        // Returns one of the Surface.ROTATION_* values 0 to 3.
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getRotation();
    }

    private boolean isInteger(String intStr) {
        // Accepts an optional sign followed by digits. Because the pattern uses *, the empty
        // string also matches, so "-12" and "" pass while "8|0|C" does not.
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(intStr).matches();
    }

    /**
     * Creates any missing dialog, then calls addFloat on all three on every call, including on
     * dialogs that already existed.
     */
    public void startAllResrouce() {
        if (null == mShootAimedDialog) {
            mShootAimedDialog = new ShootAimedDialog(BaseApplication.getInstance());
        }
        if (mShootResourceDialog == null) {
            mShootResourceDialog = new ShootResourceDialog(BaseApplication.getInstance());
        }
        if (mShootResourceSelectDialog == null) {
            mShootResourceSelectDialog = new ShootResourceSelectDialog(BaseApplication.getInstance());
        }
        mShootAimedDialog.addFloat();
        mShootResourceDialog.addFloat();
        mShootResourceSelectDialog.addFloat();


    }

    public void startShootStarResrouce() {
        // A new dialog is shown without the event; an existing one gets a ShootAimedEvent first
        // and is then added again.
        if (null == mShootAimedDialog) {
            mShootAimedDialog = new ShootAimedDialog(BaseApplication.getInstance());
        } else {
            EventBus.getDefault().post(new Event.ShootAimedEvent());
        }
        mShootAimedDialog.addFloat();
    }

    /**
     * Called from showResource on the main thread so the resource dialogs exist before update is
     * called on them.
     */
    public void startShootResrouce() {
        if (mShootResourceDialog == null) {
            mShootResourceDialog = new ShootResourceDialog(BaseApplication.getInstance());
        }
        if (mShootResourceSelectDialog == null) {
            mShootResourceSelectDialog = new ShootResourceSelectDialog(BaseApplication.getInstance());
        }
        mShootResourceDialog.addFloat();
        mShootResourceSelectDialog.addFloat();

    }


    /**
     * Each dialog is removed and then nulled, so the next start call builds a fresh one; the
     * settings dialog is dismissed as well.
     */
    public void destoryAllResource() {
        if (mShootAimedDialog != null) {
            mShootAimedDialog.removeFloat();
            mShootAimedDialog = null;
        }

        if (mShootResourceDialog != null) {
            mShootResourceDialog.removeFloat();
            mShootResourceDialog = null;
        }
        if (mShootResourceSelectDialog != null) {
            mShootResourceSelectDialog.removeFloat();
            mShootResourceSelectDialog = null;
        }
        ShootUiSetDialog.dismissDialog();
    }

    public static ShootGameManager getInstance() {

        // The outer check skips locking once an instance exists; the inner check inside the lock
        // stops two threads from both creating one.
        if (manager == null) {
            synchronized (ShootGameManager.class) {
                if (manager == null) {
                    manager = new ShootGameManager();
                }
            }
        }
        return manager;
    }

    /**
     * 判断是不是都是720+1280的手机
     *
     * @param width
     * @param height
     * @return
     */
    private boolean is720_1280(int width, int height) {
        // Matches eight exact pairs, each 9:16 size listed in both portrait and landscape order,
        // so either orientation maps to the 720x1280 reference patterns.
        return (width == 810 && height == 1440) || (width == 720 && height == 1280) || (width == 1080 && height == 1920) || (width == 1440 && height == 2560)
                || (width == 1440 && height == 810) || (width == 1280 && height == 720) || (width == 1920 && height == 1080) || (width == 2560 && height == 1440);
    }
}
