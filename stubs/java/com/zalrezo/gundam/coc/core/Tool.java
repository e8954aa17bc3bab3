/**
 * Stand-in for the COC helper's native tool (libJniTool/libCocHelper, injected into the game process as root;
 * not here): the same calls, with no native library behind them. It initialises, but never connects to the game
 * nor injects, so every game action reports failure and nothing is running.
 */
package com.zalrezo.gundam.coc.core;

import android.content.Context;

import com.zalrezo.gundam.coc.model.AutoSearchInfo;
import com.zalrezo.gundam.coc.model.CocSimulationInfo;

public class Tool {

    public Tool(Context context) {
    }

    public void CocInit() {
    }

    public boolean CocConnect() {
        return false;
    }

    public boolean CocInject() {
        return false;
    }

    public boolean CocCopy() {
        return false;
    }

    public boolean CocCopyFromData(String data) {
        return false;
    }

    public boolean CocReady(int isSwitch) {
        return false;
    }

    public boolean CocResult() {
        return false;
    }

    public boolean CocReset() {
        return false;
    }

    public boolean CocSearch(int isSearch, AutoSearchInfo info) {
        return false;
    }

    public boolean cocSimulate(int isStart, CocSimulationInfo info) {
        return false;
    }

    public boolean cocKeepOnline(int isSwitch) {
        return false;
    }

    public boolean isbIsSearch() {
        return false;
    }

    public boolean isbIsSimulate() {
        return false;
    }

    public boolean isbIsKeepOnline() {
        return false;
    }
}
