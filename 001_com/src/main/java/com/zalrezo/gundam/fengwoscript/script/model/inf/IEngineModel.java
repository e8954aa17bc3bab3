package com.zalrezo.gundam.fengwoscript.script.model.inf;

import com.zalrezo.gundam.fengwoscript.bean.EnginInteraRequestInfo;
import com.zalrezo.mobileanjian.ipc.stuff.Script4Run;

/**
 * 脚本引擎模型
 */
public interface IEngineModel {
    void initScriptListener();

    void stopScript();

    boolean isRunningScript();

    void runScriptInner(Script4Run script);

    int getTYTPointX();

    int getTYTPointY();

    void donwloadScriptEngin(EnginInteraRequestInfo mEnginInteraRequestInfo);

    void getScriptPerm(EnginInteraRequestInfo mEnginInteraRequestInfo);

    void findColorLoop();

    void stopColorLoop();
}
