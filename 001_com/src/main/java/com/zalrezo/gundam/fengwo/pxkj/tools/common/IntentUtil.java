package com.zalrezo.gundam.fengwo.pxkj.tools.common;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.vip.bean.VipAdResultInfo;

import java.io.Serializable;

/**
 * PXKJ脚本部分的本地广播
 */
public class IntentUtil {
    public static final String ACTION_SCRIPT_STATE = "pxkj_action_script_state";
    public static final String ACTION_SCRIPT_INFO = "pxkj_action_script_info";
    public static final String ACTION_SCRIPT_PERM = "pxkj_action_script_perm";
    public static final String ACTION_SCRIPT_LIST = "pxkj_action_script_list";
    public static final String ACTION_SMALL_SCREEN = "pxkj_action_small_screen";
    public static final String KEY_TYPE = "pxkj_key_type";
    public static final String KEY_DATA = "pxkj_key_data";

    private static void send(Intent intent) {
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
    }

    public static void toLocalBroadcastForScriptState(int state) {
        send(new Intent(ACTION_SCRIPT_STATE).putExtra(KEY_TYPE, state));
    }

    public static void toLocalBradcastForScriptInfo(int type, Serializable info) {
        send(new Intent(ACTION_SCRIPT_INFO).putExtra(KEY_TYPE, type).putExtra(KEY_DATA, info));
    }

    public static void toLocalBroadcastForScriptperm(VipAdResultInfo info) {
        send(new Intent(ACTION_SCRIPT_PERM).putExtra(KEY_DATA, info));
    }

    public static void toLocalBradcastForScriptList(int type) {
        send(new Intent(ACTION_SCRIPT_LIST).putExtra(KEY_TYPE, type));
    }

    public static void toLocalBroadcastForSmallScreenAction() {
        send(new Intent(ACTION_SMALL_SCREEN));
    }
}
