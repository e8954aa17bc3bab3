/*
 * Hub screen for managing files on a chosen cloud phone. It combines a control face
 * (fileControlFaceLl with spaceView) and a two-page pager holding a local file fragment and a
 * cloud phone file fragment. initDatas takes the current phone from the Intent or from the
 * filtered global phone list, then builds the pager and tab indicator; setEvents shows the phone's
 * name. The file menu hides the control face and pushes the current phone into both fragments. The
 * phone picker dialog and ChangeCurrentContentBeanEvent swap the phone and reload the fragments
 * only while browsing. onResume fetches the uploaded file list to fill the storage bar, and
 * onBackPressed steps back through folders before restoring the control face.
 */
package com.lanberix.assistant.cloudphone.ui.activity.filemanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrezo.ddysdk.ddyobs.IResultCall;
import com.zalrezo.ddysdk.ddyobs.UploadHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanberix.assistant.R;
import com.lanberix.assistant.cloudphone.base.BamenMvpActivity;
import com.lanberix.assistant.cloudphone.data.FileUploadBean;
import com.lanberix.assistant.cloudphone.data.event.ChangeCurrentContentBeanEvent;
import com.lanberix.assistant.cloudphone.mvp.contract.MyFileManagerContract;
import com.lanberix.assistant.cloudphone.mvp.presenter.MyFileManagerPresenter;
import com.lanberix.assistant.cloudphone.ui.activity.AppInstallActivity;
import com.lanberix.assistant.cloudphone.ui.adapter.SectionsPagerAdapter;
import com.lanberix.assistant.cloudphone.ui.dialog.CloudPhoneSearchDialog;
import com.lanberix.assistant.cloudphone.ui.fragment.CloudPhoneFileFragment;
import com.lanberix.assistant.cloudphone.ui.fragment.LocalFileFragment;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import com.lanberix.assistant.cloudphone.util.ClickFilter;
import com.lanberix.assistant.cloudphone.util.FileUtils;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.drasalia.basecommonlib.bean.cloudphone.CloudPhoneInfo;
import com.drasalia.basecommonlib.constant.BmConstant;
import com.drasalia.basecommonlib.utils.JsonParseUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_file_manager)
public class MyFileManagerActivity extends BamenMvpActivity<MyFileManagerPresenter> implements MyFileManagerContract.View {
    @BindView(R.id.app_install_magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.app_install_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_cloud_phone_select)
    TextView tvCloudPhoneSelect;
    @BindView(R.id.tv_enable_size)
    TextView diskEnableSizeTv;
    @BindView(R.id.tv_total_size)
    TextView diskTotalSizeTv;
    @BindView(R.id.progressbar)
    ProgressBar diskProgressBar;
    @BindView(R.id.ll_file_face)
    LinearLayout fileControlFaceLl;
    @BindView(R.id.view)
    View spaceView;

    /**
     * Phone the screen currently acts on. It can stay null when the Intent carries none and no
     * phone passes the filter, which is why setEvents checks it.
     */
    CloudPhoneInfo.ContentBean mContentBean;
    List<String> mTaps;
    private CloudPhoneFileFragment cloudPhoneFileFragment;
    private LocalFileFragment localFileFragment;
    private CloudPhoneSearchDialog cloudPhoneSearchDialog;
    /**
     * Phones from BmConstant.sPhoneParamsList that pass the authorization filter in initDatas.
     */
    List<CloudPhoneInfo.ContentBean> mPhoneParamsList = new ArrayList<>();
    /**
     * True while the control face is visible and false while the user browses files in the pager.
     * It decides what back presses and phone changes do.
     */
    boolean currentShowControlFace = true;
    /**
     * Sum of fileSize over the uploaded files from the last successful list request. It is reset
     * before each sum, so repeated onResume calls do not add up.
     */
    long totalUploadSize = 0L;

    @Override
    public void initDatas(JumpParameter parameter) {
        mContentBean = getIntent().getParcelableExtra("contentBean");
        // A phone is left out only when it has an authorization whose behaviour is 2 and whose
        // strategy is not 3. A null authorization, any other behaviour, or strategy 3 keeps it.
        for (CloudPhoneInfo.ContentBean contentBean : BmConstant.sPhoneParamsList) {
            if (contentBean.getAuthorition()==null || contentBean.getAuthorition().getAuthorizationBehavior()!=2 || contentBean.getAuthorition().getAuthorizationStrategy()==3) {
                mPhoneParamsList.add(contentBean);
            }
        }
        // Falls back to the first kept phone when the Intent carries none; with an empty list it
        // stays null.
        if (mContentBean == null) {
            if (mPhoneParamsList.size() > 0) {
                mContentBean = mPhoneParamsList.get(0);
            }
        }
        initViewpager();
        initIndicator();
    }

    private void initViewpager() {
        List<Fragment> fragmentList = new ArrayList<>();
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        localFileFragment = new LocalFileFragment();
        cloudPhoneFileFragment = new CloudPhoneFileFragment();
        cloudPhoneFileFragment.setOnClickReturnBtnListener(() -> {
            fileControlFaceLl.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
            currentShowControlFace = true;
        });
        // Both fragments share one bundle holding the phone known at this point. Later phone
        // changes reach them through setmContentBean and reSetParams, not through their arguments.
        Bundle bundle = new Bundle();
        bundle.putParcelable("contentBean", mContentBean);
        localFileFragment.setArguments(bundle);
        cloudPhoneFileFragment.setArguments(bundle);
        fragmentList.add(localFileFragment);
        fragmentList.add(cloudPhoneFileFragment);
        sectionsPagerAdapter.setFragmentList(fragmentList);
        // With two pages and a limit of 1, the page beside the current one is kept, so both
        // fragments stay alive while switching.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setAdapter(sectionsPagerAdapter);
    }

    public void initIndicator() {
        mTaps = new ArrayList<>();
        mTaps.add("本地");
        mTaps.add("云手机");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTaps.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Normal and selected colours are both white, so only the line indicator marks the
                // active tab. Tapping a title jumps the pager to that index.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.WHITE);
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setText(mTaps.get(index));
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    mViewpager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 17));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(AutoSizeUtils.dp2px(this, 15));
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Switching to the local page clears its cloud target path. Switching to the cloud
                // page reloads its list with false, unlike the true used when the phone changes or
                // browsing starts.
                if (position == 0) {
                    localFileFragment.setCloudSrcFilePath("");
                } else if (position == 1) {
                    cloudPhoneFileFragment.resetRefreshFileList(false);
                }
                mIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void setEvents() {
        if (mContentBean != null) {
            tvCloudPhoneSelect.setText(mContentBean.getName());
        }
    }

    @Override
    public MyFileManagerPresenter initPresenter() {
        return new MyFileManagerPresenter();
    }

    @Override
    public boolean initEventBus() {
        return true;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {
        showLoadingDialog("连接设备中..");
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @OnClick({R.id.tv_file_menu, R.id.tv_app_manager, R.id.tv_file_upload_record, R.id.bt_clear, R.id.tv_cloud_phone_select})
    public void onViewClicked(View view) {
        if (ClickFilter.filter()) return;
        switch (view.getId()) {
            case R.id.tv_file_menu:
                // Enters browsing: hides the control face and shows the local page. It sets
                // '/mnt/sdcard' as the cloud destination and hands the current phone to both
                // fragments, then forces the cloud list to reload.
                currentShowControlFace = false;
                fileControlFaceLl.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
                mViewpager.setCurrentItem(0);
                localFileFragment.setCloudSrcFilePath("/mnt/sdcard");
                localFileFragment.reSetParams(mContentBean);
                cloudPhoneFileFragment.setmContentBean(mContentBean);
                cloudPhoneFileFragment.resetRefreshFileList(true);
                break;
            case R.id.tv_app_manager:
                Intent intent = new Intent(this, AppInstallActivity.class);
                intent.putExtra("contentBean", mContentBean);
                startActivity(intent);
                break;
            case R.id.tv_file_upload_record:
                startActivity(new Intent(this, FileUploadRecordActivity.class));
                break;
            case R.id.bt_clear:
                startActivity(new Intent(this, FileUploadClearActivity.class));
                break;
            case R.id.tv_cloud_phone_select:
                showCloudPhoneSelectPopUp();
                break;
        }
    }

    // 显示云手机选择弹框
    private void showCloudPhoneSelectPopUp() {
        // A new dialog is built with the current phone on each open, and only the latest one is
        // kept for onDestroy.
        cloudPhoneSearchDialog = new CloudPhoneSearchDialog(this, mContentBean, false, false);
        cloudPhoneSearchDialog.setOnClickListener(contentbean -> {
            mContentBean = contentbean;
            tvCloudPhoneSelect.setText(mContentBean.getName());
            // Fragments are re-pointed and reloaded only while browsing. While the control face is
            // shown, the new phone reaches them the next time the file menu is opened, because
            // that handler passes mContentBean again.
            if (!currentShowControlFace) {
                cloudPhoneFileFragment.setmContentBean(mContentBean);
                cloudPhoneFileFragment.resetRefreshFileList(true);
                localFileFragment.reSetParams(mContentBean);
                localFileFragment.setCloudSrcFilePath("/mnt/sdcard");
            }
        });
        cloudPhoneSearchDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCurrentContentBeanEvent(ChangeCurrentContentBeanEvent changeCurrentContentBeanEvent) {
        // Same update as picking a phone in the dialog, but driven by an event delivered on the
        // main thread.
        mContentBean = changeCurrentContentBeanEvent.getContentBean();
        tvCloudPhoneSelect.setText(mContentBean.getName());
        if (!currentShowControlFace) {
            cloudPhoneFileFragment.setmContentBean(mContentBean);
            cloudPhoneFileFragment.resetRefreshFileList(true);
            localFileFragment.reSetParams(mContentBean);
            localFileFragment.setCloudSrcFilePath("/mnt/sdcard");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the storage bar on every resume; onFail does nothing, so the previous bar and
        // text values stay.
        UploadHelper.getInstance().requestFileList(BmConstant.UCID, new IResultCall() {
            @Override
            public void onSuccess(String s) {
                JsonObject jsonObject = JsonParseUtil.parseJsonToJsonObject(s);
                ArrayList<FileUploadBean> fileUploadBeans = new Gson().fromJson(jsonObject.get("items"), new TypeToken<List<FileUploadBean>>() {
                }.getType());
                totalUploadSize = 0L;
                if (fileUploadBeans != null && fileUploadBeans.size() > 0) {
                    for (FileUploadBean fileUploadBean : fileUploadBeans) {
                        totalUploadSize = totalUploadSize + fileUploadBean.getFileSize();
                    }
                }
                // Total is the device's available internal memory, and free space is that total
                // minus the uploaded sum. The bar counts in units of 1024 bytes so the values fit
                // an int: 2,097,152 available and 1,048,576 uploaded give a max of 2048 and
                // progress of 1024.
                long totalSize = FileUtils.getAvailableInternalMemorySize();
                long enableSize = totalSize - totalUploadSize;
                diskProgressBar.setMax((int) (totalSize / 1024));
                diskProgressBar.setProgress((int) (enableSize / 1024));
                diskTotalSizeTv.setText("总空间：" + FileUtils.getReadableFileSize(totalSize));
                diskEnableSizeTv.setText("剩余空间：" + FileUtils.getReadableFileSize(enableSize));
            }

            @Override
            public void onFail(int i, String s) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only from the control face. While browsing, the cloud page
        // returns straight to the control face. The local page also returns to it once the
        // fragment's current path is contained in the storage root path; otherwise it moves up one
        // folder.
        if (currentShowControlFace) {
            super.onBackPressed();
        } else {
            if (mViewpager.getCurrentItem() == 1) {
                fileControlFaceLl.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
                currentShowControlFace = true;
            } else {
                if (Environment.getExternalStorageDirectory().getAbsolutePath().contains(localFileFragment.getCurrentSrcPath())) {
                    fileControlFaceLl.setVisibility(View.VISIBLE);
                    spaceView.setVisibility(View.VISIBLE);
                    currentShowControlFace = true;
                } else {
                    localFileFragment.returnParent();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the phone picker if it is still showing when the screen is destroyed.
        if (cloudPhoneSearchDialog != null) {
            if (cloudPhoneSearchDialog.isShowing()) {
                cloudPhoneSearchDialog.dismiss();
            }
        }
    }
}
