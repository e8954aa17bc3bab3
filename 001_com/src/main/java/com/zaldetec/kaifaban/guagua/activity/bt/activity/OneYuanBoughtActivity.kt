/*
 * Shows the gift bag bought for one order and lets the user copy its code and download the linked
 * app. The order number comes from the launching intent and goes into the request that the view
 * model runs, and the view model's two LiveData fields report the result back. A success fills the
 * app row, the gift block and the download button. A failure switches to a dedicated fail layout
 * or to a LoadSir empty or error page. Download framework callbacks and EventBus events keep the
 * download button and the action bar download indicator in step with downloads, deletions and
 * errors.
 */
package com.zaldetec.kaifaban.guagua.activity.bt.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.zalrezo.gundam.R
import com.lanberix.assistant.databinding.ActivityOneYuanBoughtBinding
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.torvenix.downframework.utils.AppUtil
import com.torvenix.downframework.utils.BuildAppInfoBiz
import com.torvenix.downframework.utils.DownUtil
import com.torvenix.downframework.utils.GetAppListUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zaldetec.kaifaban.guagua.activity.bt.entity.OneYuanGiftBagEntity
import com.zaldetec.kaifaban.guagua.activity.bt.vm.oneyuan.OneYuanBoughtVM
import com.zaldetec.kaifaban.guagua.view.BmDetailProgressNewButton
import com.drasalia.basecommonlib.bean.AppInfoEntity
import com.drasalia.basecommonlib.callback.EmptyCallback
import com.drasalia.basecommonlib.callback.ErrorCallback
import com.drasalia.basecommonlib.callback.LoadingCallback
import com.drasalia.basecommonlib.forum.event.NotifyAppDeleteEvent
import com.drasalia.basecommonlib.forum.event.NotifyExceptionEvent
import com.drasalia.basecommonlib.interfaces.NoDoubleClickListener
import com.drasalia.basecommonlib.sandbox.SandBox32And64Util
import com.drasalia.basecommonlib.utils.BMToast
import com.drasalia.basecommonlib.utils.PublicParamsUtils
import com.drasalia.basecommonlib.view.dialog.BMDialogUtils
import com.drasalia.downframework.data.entity.AppInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class OneYuanBoughtActivity : BaseObserverFragmentActivity<ActivityOneYuanBoughtBinding?>() {

    /**
     * Wraps llParent and switches it between loading, empty, error and success states; it is
     * created in initView.
     */
    private var loadService: LoadService<*>? = null
    private var oneYuanBoughtVM: OneYuanBoughtVM? = null
    /**
     * Taken from the "bmbOrderNo" intent extra; when it is null or empty, request sends no order
     * number at all.
     */
    private var mBmbOrderNo: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_one_yuan_bought
    }

    override fun initViewModel() {
        super.initViewModel()
        oneYuanBoughtVM = getActivityViewModel(OneYuanBoughtVM::class.java)
    }

    /**
     * Sets up the action bar: a back button that finishes the activity and a right button that
     * opens the download manager.
     */
    override fun initView() {
        binding?.run {
            actionBar?.run {
                setMiddleTitle(getString(R.string.page_one_bought), com.torvenix.shahe.R.color.black_000000)
            }
        }
        binding?.run {
            actionBar?.run {
                setBackBtnResource(com.torvenix.shahe.R.drawable.back_black)
            }
        }
        binding?.run {
            actionBar?.run {
                backBtn?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        finish()
                    }

                })
            }
        }

        binding?.run {
            actionBar?.run {
                setRightBtnResource(R.drawable.ic_download_black, true)
            }
        }
        binding?.run {
            actionBar?.run {
                rightBtn?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startActivity(Intent(this@OneYuanBoughtActivity, DownloadManagerActivity::class.java))
                    }

                })
            }
        }
        // Runs once here so the action bar download indicator is right before any data arrives;
        // later events and handleExcption call it again.
        initDownStatus()
        // The gift block layout is shared with other screens, so here the price is hidden and the
        // code row is shown with no background and 2px vertical padding.
        binding?.run {
            itemGiftBlock?.run {
                tvPrice?.setVisibility(View.GONE)
            }
        }
        binding?.run {
            itemGiftBlock?.run {
                llGiftCode?.setVisibility(View.VISIBLE)
            }
        }
        binding?.run {
            itemGiftBlock?.run {
                llGiftCode?.setBackground(null)
            }
        }
        binding?.run {
            itemGiftBlock?.run {
                llGiftCode?.setPadding(0, 2, 0, 2)
            }
        }

        if(intent!=null){
            mBmbOrderNo = intent.getStringExtra("bmbOrderNo")
        }

        // The lambda is the LoadSir reload callback: it shows loading again and repeats request.
        // It reads loadService only when a reload happens, and by then the assignment has
        // finished.
        loadService = LoadSir.getDefault().register(
            binding?.run {
                llParent
            }
        ) {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        }
        // Only shows the loading state. The request itself is sent from loadData.
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun observe() {
        super.observe()
        oneYuanBoughtVM?.run {
            // Every successful result goes to getOneYuanGiftBag, which also clears a previously
            // shown fail layout.
            receiveLD?.observe(this@OneYuanBoughtActivity, object : Observer<OneYuanGiftBagEntity> {
                override fun onChanged(t: OneYuanGiftBagEntity?) {
                    this@OneYuanBoughtActivity.getOneYuanGiftBag(t)
                }
            })
        }
        oneYuanBoughtVM?.run {
            failLD?.observe(this@OneYuanBoughtActivity, object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    // Restores the normal layout before branching, so a fail layout left by an
                    // earlier response does not stay on screen.
                    binding?.run {
                        llParent?.run {
                            visibility = View.VISIBLE
                        }
                    }
                    binding?.run {
                        llParentFail?.run {
                            root?.run {
                                visibility = View.GONE
                            }
                        }
                    }
                    // This one error code gets its own fail layout. The LoadSir overlay is cleared
                    // with showSuccess, llParent is hidden and llParentFail is shown in its place.
                    if (t == 22501040) {
                        loadService?.showSuccess()
                        binding?.run {
                            llParent?.run {
                                visibility = View.GONE
                            }
                        }
                        binding?.run {
                            llParentFail?.run {
                                root?.run {
                                    visibility = View.VISIBLE
                                }
                            }
                        }
                        binding?.run {
                            llParentFail?.run {
                                tvBoughtFailBmb?.run {
                                    setOnClickListener { }
                                }
                            }
                        }
                    } else {
                        // Any other code picks the page by connectivity: the empty page when a
                        // network is available, the error page when it is not.
                        if (BmNetWorkUtils.isNetworkAvailable()) {
                            loadService?.showCallback(EmptyCallback::class.java)
                        } else {
                            loadService?.showCallback(ErrorCallback::class.java)
                        }
                    }
                }
            })
        }
    }

    /**
     * Binds one result to the views. If giftBag is null, only the visibility reset runs and the
     * loading overlay stays, because showSuccess is called inside giftBag?.run.
     */
    private fun getOneYuanGiftBag(giftBag:OneYuanGiftBagEntity?){
        binding?.run {
            llParent?.run {
                visibility = View.VISIBLE
            }
        }
        binding?.run {
            llParentFail?.run {
                root?.run {
                    visibility = View.GONE
                }
            }
        }
        giftBag?.run {
            loadService?.showSuccess()
            // Without appInfo, the app row and download button stay unbound, but the gift texts
            // below are still filled in.
            appInfo?.let { appInfoEntity ->
                binding?.run {
                    itemAppInfo?.run {
                        bindToViewItem(appInfoEntity)
                    }
                }
                binding?.run {
                    idBpbItemDown?.run {
                        initDownloadButton(this, appInfoEntity)
                    }
                }
            }
            binding?.run {
                itemGiftBlock?.run {
                    tvGiftName?.run {
                        text = name
                    }
                }
            }
            binding?.run {
                itemGiftBlock?.run {
                    tvGiftContent?.run {
                        text = introduction
                    }
                }
            }
            binding?.run {
                itemGiftBlock?.run {
                    tvGiftClosingDate?.run {
                        // Prefixes the validEndTimeStr value with a fixed label; the cdk line
                        // below is built the same way.
                        text = "截止：${validEndTimeStr}"
                    }
                }
            }
            binding?.run {
                tvUseHint?.run {
                    text = remark
                }
            }
            binding?.run {
                itemGiftBlock?.run {
                    tvGiftCode?.run {
                        text = "礼包码：${cdk}"
                    }
                }
            }
            binding?.run {
                itemGiftBlock?.run {
                    tvGiftCodeCopy?.run {
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Copies cdk as plain text under the label "text", then confirms
                                // with a one-button dialog whose message is remark, or empty when
                                // remark is null.
                                val mClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                mClipboardManager.setPrimaryClip(ClipData.newPlainText("text", cdk))
                                val dialogOneBtn = BMDialogUtils.getDialogOneBtn(
                                    this@OneYuanBoughtActivity, getString(R.string.gift_code_copy_success),
                                    remark?:"", "确定",null)
                                dialogOneBtn.show()
                            }
                        })
                    }
                }
            }
        }
    }


    /**
     * Binds the button only when both app and androidPackage are present; otherwise it keeps its
     * default state and has no listener. A missing startMode is passed as 0.
     */
    private fun initDownloadButton(downloadBtn: BmDetailProgressNewButton,mOneYuanAppInfoBean: AppInfoEntity){
        if (mOneYuanAppInfoBean.app != null && mOneYuanAppInfoBean.androidPackage != null) {
            var info = BuildAppInfoBiz.initAppInfo(mOneYuanAppInfoBean.androidPackage, mOneYuanAppInfoBean.app?.name,
                mOneYuanAppInfoBean.app?.icon, mOneYuanAppInfoBean.app?.startMode?:0)
            // Updates info against the current install state, including the sandbox, before its
            // progress and status are shown on the button.
            GetAppListUtils.installUpdate(
                this, info,
                SandBox32And64Util.isAppInstalled(info.apppackagename)
            )
            downloadBtn.updateProgress(info.progress)
            downloadBtn.updateStatus(info)
            // NoDoubleClickListener drops rapid repeat taps, so one tap cannot start two
            // downloads.
            downloadBtn.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // For status 2, checks that the app is still on the device, either as a normal
                    // install or in the sandbox. If it is neither, the user is told, the status is
                    // reset to 0, a sticky NotifyExceptionEvent carries the corrected info, and no
                    // download starts.
                    if (info.appstatus == 2) {
                        val installed = AppUtil.isInstalled(this@OneYuanBoughtActivity, info.apppackagename)
                        val appInstalled = SandBox32And64Util.isAppInstalled(info.apppackagename)
                        if (!installed && !appInstalled) {
                            BMToast.show(this@OneYuanBoughtActivity, "发现您已经卸载该应用，请重新安装")
                            info.appstatus = 0
                            EventBus.getDefault().postSticky(NotifyExceptionEvent(info))
                            return
                        }
                    }
                    // Downloads start only when storage write permission is already granted. If it
                    // is not, a dialog pointing to the app settings is shown with request code
                    // 125, and this tap starts nothing.
                    if (EasyPermissions.hasPermissions(
                            this@OneYuanBoughtActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        // The entity's jumpUrl is passed along with info and the button that will
                        // show progress.
                        BuildAppInfoBiz.startDownload(
                            this@OneYuanBoughtActivity, info, downloadBtn,
                            mOneYuanAppInfoBean.jumpUrl
                        )
                    } else {
                        AppSettingsDialog.Builder(this@OneYuanBoughtActivity)
                            .setRationale(getString(R.string.permission_requirements))
                            .setTitle(getString(R.string.permission_requirements))
                            .setPositiveButton(getString(com.torvenix.shahe.R.string.setting))
                            .setNegativeButton(getString(com.torvenix.shahe.R.string.no))
                            .setRequestCode(125)
                            .build()
                            .show()
                    }
                }
            })
        }
    }



    /**
     * Download framework callback. Only AppInfo payloads refresh the button's progress and status,
     * and 0 is returned in every case.
     */
    override fun updateProgress(`object`: Any?): Int {
        if (`object` is AppInfo) {
            binding?.run {
                if (idBpbItemDown != null) {
                    binding?.run {
                        idBpbItemDown?.run {
                            updateProgress(`object`.progress)
                        }
                    }
                    binding?.run {
                        idBpbItemDown?.run {
                            updateStatus(`object`)
                        }
                    }
                }
            }
        }
        return 0
    }

    /**
     * After the base class handles the deletion, the button is redrawn from the AppInfo payload so
     * that its status matches.
     */
    override fun handleAppDelete(`object`: Any?) {
        super.handleAppDelete(`object`)
        if (`object` is AppInfo) {
            binding?.run {
                if (idBpbItemDown != null) {
                    binding?.run {
                        idBpbItemDown?.run {
                            updateProgress(`object`.progress)
                        }
                    }
                    binding?.run {
                        idBpbItemDown?.run {
                            updateStatus(`object`)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the button status is refreshed, not its progress, and the action bar indicator is
     * recomputed whatever the payload type.
     */
    override fun handleExcption(`object`: Any?) {
        super.handleExcption(`object`)
        if (`object` is AppInfo) {
            binding?.run {
                idBpbItemDown?.run {
                    updateStatus(`object`)
                }
            }
        }
        initDownStatus()
    }

    /**
     * DownUtil reads the action bar binding directly, so this does nothing useful before the
     * binding exists.
     */
    private fun initDownStatus() {
        DownUtil.initDownStatus(binding?.actionBar)
    }

    /**
     * Builds the shared public parameters and adds bmbOrderNo only when it is non-empty. The view
     * model answers through receiveLD or failLD.
     */
    private fun request(){
        var params = PublicParamsUtils.getPublicParams(this)
        if (!TextUtils.isEmpty(mBmbOrderNo)) {
            params.put("bmbOrderNo", mBmbOrderNo?:"")
        }
        oneYuanBoughtVM?.getOneYuanGiftBag(params)
    }

    /**
     * Sends the first request; LoadSir reloads go through request as well.
     */
    override fun loadData() {
        request()
    }

    /**
     * Returns the page title string as this screen's name.
     */
    override fun getClassName(): String? {
        return getString(R.string.page_one_bought)
    }

    /**
     * No threadMode is given, so this runs on the posting thread.
     */
    @Subscribe
    override fun onEvent(event: NotifyAppDeleteEvent?) { //删除应用
        initDownStatus()
    }

    /**
     * Runs on the main thread, so the action bar can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppStartDownEvent?) {
        initDownStatus()
    }

}
