package com.zalrezo.gundam.fengwo.bean.respone;

import java.io.Serializable;

/**
 * 用户名注册的结果
 */
public class UserNameRegResultInfo implements Serializable {
}
