package com.zalrezo.gundam.fengwo.bean.respone;

import java.io.Serializable;

/**
 * 脚本列表的云挂机入口图
 */
public class ScriptListAdinfo implements Serializable {
    public String ImgUrl;
    public String Title;
    public String ExecCommand;
    public String ExecArgs;
}
