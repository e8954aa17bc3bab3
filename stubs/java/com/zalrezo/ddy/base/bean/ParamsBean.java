/** Stand-in for the cloud-device (DDY) SDK: marker of a bean sent as parameters. */
package com.zalrezo.ddy.base.bean;

public interface ParamsBean {
}
