package com.lanberix.assistant.cloudphone.mvp.presenter;

import com.lanberix.assistant.cloudphone.base.BamenPresenter;
import com.lanberix.assistant.cloudphone.mvp.contract.MyFileManagerContract;

/**
 * 云手机文件管理 presenter
 */
public class MyFileManagerPresenter extends BamenPresenter<MyFileManagerContract.View> implements MyFileManagerContract.Presenter {
}
