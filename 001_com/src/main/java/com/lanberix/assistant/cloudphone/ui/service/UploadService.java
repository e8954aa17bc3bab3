/*
 * Runs file uploads one at a time from an Android service. onStartCommand looks up a
 * FileUploadEntity row by the intent's "key" extra and either starts it or, while an upload is
 * running, appends the key to the shared BmConstant.sKeyList. upload hashes the file on a
 * background thread, then passes the request to UploadHelper through the handler, and posts the
 * entity on EventBus as progress changes and when the upload ends. Each end path saves the row and
 * calls execNext, which clears the running mark and starts the next queued key. The uploading and
 * uploadProgress fields link these steps, and a MultiPartUploadEvent can start an upload directly.
 */
package com.lanberix.assistant.cloudphone.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.OSS;
import com.zalrezo.ddysdk.ddyobs.UploadFileListener;
import com.zalrezo.ddysdk.ddyobs.UploadHelper;
import com.zalrezo.ddysdk.ddyobs.bean.UploadFileBean;
import com.blankj.utilcode.util.EncryptUtils;
import com.example.arouter.ArouterApplcation;
import com.lanberix.assistant.cloudphone.data.FileUploadEntity;
import com.lanberix.assistant.cloudphone.data.event.MultiPartUploadEvent;
import com.lanberix.assistant.cloudphone.db.BamenDBManager;
import com.lanberix.assistant.cloudphone.db.FileUploadEntityDao;
import com.lanberix.assistant.cloudphone.mvp.contract.FileUploadContract;
import com.lanberix.assistant.cloudphone.mvp.presenter.FileUploadPresenter;
import com.lanberix.assistant.cloudphone.util.FileUtils;
import com.uber.autodispose.AutoDisposeConverter;
import com.drasalia.basecommonlib.constant.BmConstant;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements FileUploadContract.View so the presenters created in onStartCommand and after a
 * successful upload can attach to it; the loading and error callbacks have empty bodies.
 */
public class UploadService extends Service implements FileUploadContract.View {

    private OSS oss;
    FileUploadEntityDao fileUploadEntityDao;

    /**
     * Last percent posted for the current upload; the progress listener drops callbacks that would
     * repeat it. It is reset to 0 at each start, at each end and on destroy.
     */
    int uploadProgress = 0;
    /**
     * True from the start of upload until execNext runs. While it is set, onStartCommand only
     * queues new keys instead of starting them.
     */
    boolean uploading = false;
    /**
     * Runnables posted here run on the looper of the thread that constructed the service, and
     * onDestroy clears any that are still pending.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets multiPartUploadEvent receive MultiPartUploadEvent posts; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        fileUploadEntityDao = BamenDBManager.getInstance().getDaoSession().getFileUploadEntityDao();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The system passes a null intent when it restarts a sticky service, and in that case
        // there is no key to upload.
        if (intent == null){
            return START_STICKY;
        }
        FileUploadPresenter fileUploadPresenter = new FileUploadPresenter();
        fileUploadPresenter.attachView(this);
        String key = intent.getStringExtra("key");
        if (TextUtils.isEmpty(key)){
            return START_STICKY;
        }
        // A key without a saved row is ignored, because everything below reads its data from this
        // entity.
        FileUploadEntity fileUploadEntity = fileUploadEntityDao.queryBuilder().where(FileUploadEntityDao.Properties.Key.eq(key)).unique();
        if (fileUploadEntity == null) {
            return START_STICKY;
        }
        // While uploading is set an upload is in progress, so the key is only
        // queued. Duplicate keys are skipped so the same entry is not taken from the queue twice.
        if (uploading){
            if (!BmConstant.sKeyList.contains(key)) {//如果不存在key集合才添加
                BmConstant.sKeyList.add(key);
            }
        }else {
            Toast.makeText(ArouterApplcation.getInstance(),"\u6b63\u5728\u4e0a\u4f20\u4e2d",Toast.LENGTH_SHORT).show();
            // Cleared here because upload immediately replaces it with the row's stored progress.
            uploadProgress = 0;
            upload(fileUploadEntity);
        }

        return START_STICKY;
    }

    private void upload(FileUploadEntity fileUploadEntity) {
        // Set first, so a start command that arrives while the file is being hashed or sent only
        // queues its key.
        uploading = true;
        // Starting from the stored percent keeps a resumed upload from posting again the percent
        // it had already reached.
        uploadProgress = (int) fileUploadEntity.getCurrentProgress();
        fileUploadEntity.setFailed(false);
        File file = new File(fileUploadEntity.getFilePath());
        // A missing file ends this upload at once: the row is saved as failed, observers receive
        // the entity, and the queue moves on.
        if (!file.exists()) {
            Toast.makeText(ArouterApplcation.getInstance(),"\u6587\u4ef6\u4e0d\u5b58\u5728",Toast.LENGTH_SHORT).show();
            uploadProgress = 0;
            fileUploadEntity.setFailed(true);
            fileUploadEntityDao.insertOrReplace(fileUploadEntity);
            EventBus.getDefault().post(fileUploadEntity);
            execNext(fileUploadEntity);
            return;
        }
        // The listener captures this entity, so every progress callback from the helper is written
        // to it.
        UploadHelper.getInstance().setOnUploadListener((s, l1, l2, l3) -> {
            Log.d("onUploadListener", "s:" + s + ",l1:" + l1 + ",l2:" + l2 + ",l3:" + l3);
            // The percent is l1 scaled against l2 and truncated to an int. If it equals the last
            // posted percent, the callback is dropped.
            int percent = (int) (l1 * 100 / l2);
            if (uploadProgress == percent) {
                return;
            }
            // Posts are throttled by the total l2. Below 20 MiB only multiples of 4 pass, below 60
            // MiB only even percents pass, and larger totals post on every change. Example: l1 =
            // 5,242,880 and l2 = 10,485,760 give 50, and 50 % 4 = 2, so that callback is skipped.
            if (l2 < 1024 * 1024 * 20) {//小于20M  4%1次消息
                if (percent % 4 != 0) {
                    return;
                }
            } else if (l2 < 1024 * 1024 * 60) {  //小于60M  2%1次消息
                if (percent % 2 != 0) {
                    return;
                }
            }
            // The progress is kept only in memory here; the row is written to the database when
            // the upload ends.
            fileUploadEntity.setCurrentProgress(percent);
            fileUploadEntity.setFailed(false);
            uploadProgress = percent;
            EventBus.getDefault().post(fileUploadEntity);
        });
        // Hashing the whole file runs on its own thread. The request itself is posted back through
        // the handler.
        new Thread(() -> {
        String md5 = EncryptUtils.encryptMD5File2String(fileUploadEntity.getFilePath());
        // The request carries the MD5 hex string, the file name, the path and the file length, and
        // its outcome arrives in the listener below.
        handler.post(() -> UploadHelper.getInstance().requestFileUpload(BmConstant.UCID, md5, fileUploadEntity.getFileName(),
                fileUploadEntity.getFilePath(), FileUtils.getFileLength(new File(fileUploadEntity.getFilePath())),
                "", fileUploadEntity.getIsApkFile(), null, new UploadFileListener() {
                    @Override
                    public void returnUpload(String s, boolean isSuccess, long l1, long l2, long l3, UploadFileBean fileUploadBean) {
                        Log.d("OnUploadListener", "s:" + s + " ,l1:" + l1 + " ,l2:" + l2 + " ,l3:" + l3 + " ,bean:" + fileUploadBean);
                        // A null bean leaves the entity untouched and skips execNext, so this
                        // callback does not advance the queue.
                        if (fileUploadBean != null) {
                            if (fileUploadBean.data != null) {
                                // On success, progress -1 marks the upload as ended, and the
                                // stored path is replaced by the returned url, so the row no
                                // longer keeps the local path.
                                fileUploadEntity.setCurrentProgress(-1);
                                fileUploadEntity.setFailed(false);
                                fileUploadEntity.setFilePath(fileUploadBean.data.url);
                                fileUploadEntity.setAppUrl(fileUploadBean.data.url);
                                // A fresh presenter is attached here because the one made in
                                // onStartCommand is a local variable that is not kept.
                                FileUploadPresenter fileUploadPresenter = new FileUploadPresenter();
                                fileUploadPresenter.attachView(UploadService.this);
                                //判断是否是三方应用  spaceId10代表是三方应用，其他代表是引导包风格应用
                                if ("10".equals(BmConstant.UCID)){
                                    if (file.length() >= 5243000) {//>=5M
                                        Log.d("Subscribe3PartyUploadEvent", "file.length():" + file.length());
                                        fileUploadPresenter.getOssToken();//获取oss token，创建oss实例
                                    }else {
                                        fileUploadPresenter.complete(1, fileUploadEntity.getFileName(), null);//完成
                                    }
                                }else {
                                    fileUploadPresenter.complete(1, fileUploadEntity.getFileName(), null);
                                }

                                // Observers receive the final state first, then the row is saved
                                // and the next key starts.
                                EventBus.getDefault().post(fileUploadEntity);
                                fileUploadEntityDao.insertOrReplace(fileUploadEntity);
                                execNext(fileUploadEntity);
                            } else {
                                // A bean without data counts as a failure, but the row is still
                                // saved and the queue still advances.
                                fileUploadEntity.setFailed(true);
                                fileUploadEntity.setCurrentProgress(-1);
                                EventBus.getDefault().post(fileUploadEntity);
                                // An errorcode of 5000 or more shows the two fixed messages. Lower
                                // codes show the bean's errormsg only when it is not empty.
                                if (fileUploadBean.errorcode >= 5000) {
                                    Toast.makeText(ArouterApplcation.getInstance(),"占空间大小资源上传超过了日限制",Toast.LENGTH_LONG).show();
                                    String msg = "上传失败！占空间大小资源上传超过了日限制";
                                    Toast.makeText(ArouterApplcation.getInstance(), msg, Toast.LENGTH_SHORT).show();
                                } else if (!TextUtils.isEmpty(fileUploadBean.errormsg)) {
                                    Toast.makeText(ArouterApplcation.getInstance(), fileUploadBean.errormsg, Toast.LENGTH_SHORT).show();
                                }
                                fileUploadEntityDao.insertOrReplace(fileUploadEntity);
                                execNext(fileUploadEntity);
                            }
                        }

                        if(l2 == l3){
                            Log.d("onUploadListener", "是秒传");
                        }
                    }
                }));
        }).start();
    }

    /**
     * Clears the running mark, removes the finished key and starts the entry for the first remaining key. A first key
     * that has no row, or whose stored progress has reached the total, is removed and the next key is tried.
     * It stops when the list is null or empty.
     */
    final void execNext(FileUploadEntity finishedEntity) {
        uploadProgress = 0;
        uploading = false;
        // With a null list the running mark is already cleared, so the next start command uploads
        // directly.
        if (BmConstant.sKeyList == null) {
            return;
        }
        // The finished key is removed first so it cannot be picked again; removing a key that was
        // never queued changes nothing.
        BmConstant.sKeyList.remove(finishedEntity.getKey());
        if (BmConstant.sKeyList.size() > 0) {
            // Only the first key is tried. If it is skipped, it is removed and execNext runs
            // again for the remaining keys.
            FileUploadEntity fileUploadEntity = fileUploadEntityDao.queryBuilder().where(FileUploadEntityDao.Properties.Key.eq(BmConstant.sKeyList.get(0))).unique();
            if (fileUploadEntity == null) {
                BmConstant.sKeyList.remove(BmConstant.sKeyList.get(0));
                execNext(finishedEntity);
                return;
            }
            if (fileUploadEntity.getCurrentProgress() >= fileUploadEntity.getTotalProgress()) {
                execNext(fileUploadEntity);
                return;
            }
            upload(fileUploadEntity);
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 事件通知
     * MainThread 在主线程中运行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void multiPartUploadEvent(MultiPartUploadEvent event) {
        // Runs on the main thread and starts the event's entity without checking uploading and
        // without touching sKeyList.
        upload(event.getFileUploadEntity());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops runnables still waiting in the handler, such as an upload request that has not
        // been sent yet.
        handler.removeCallbacksAndMessages(null);
        uploadProgress = 0;
        super.onDestroy();
    }
}
