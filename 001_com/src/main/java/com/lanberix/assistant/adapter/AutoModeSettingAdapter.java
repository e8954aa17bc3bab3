/*
 * Shows a RecyclerView list of script entries, each tied to an app package, with install and
 * version status, one action button, a run-time label and a selection checkbox. setData marks
 * entries as checked from a saved startup config string, and filterPackager matches the entries
 * against the installed packages. Together they fill filterPackages and each bean's local version
 * code, which binding and the click handlers then read. The host feeds download progress back
 * through setDownloadSchedule, setDownloadSuccess and setDownloadError by row position.
 * OnDownloadListener hands downloads and time editing back to the host, and each bean's init flag
 * keeps programmatic checkbox updates from running the selection checks.
 */
package com.lanberix.assistant.adapter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.assistant.R;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.zaldetec.kaifaban.guagua.Ones;
import com.drasalia.basecommonlib.ImageLoader.BmGlideUtils;
import com.drasalia.basecommonlib.bean.WoolColumnBean;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.usercenter.ui.VipCenterActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoModeSettingAdapter extends RecyclerView.Adapter<AutoModeSettingAdapter.AutoModeSettingViewHolder> {

    /**
     * Row beans. The adapter changes them in place (check state, custom times, download state and
     * file), so the host sees these changes through getData.
     */
    private List<WoolColumnBean> data;
    /**
     * Installed PackageInfo keyed by package name, holding only packages that some row uses.
     * filterPackager rebuilds it, and binding and the checkbox listener look rows up here instead
     * of scanning installedPackages.
     */
    private Map<String, PackageInfo> filterPackages;
    /**
     * Scanned in full by filterPackager for every row, so it must be non-null once data is set.
     */
    private List<PackageInfo> installedPackages;
    private OnDownloadListener downloadListener;


    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<WoolColumnBean> getData() {
        return data;
    }

    /**
     * True as soon as any row is checked; false for null or empty data.
     */
    public boolean isCheck(){
        if(data != null){
            for(int i = 0;i < data.size();i++){
                if(data.get(i).isCheck()){
                    return true;
                }
            }
        }
        return false;
    }

    public void setOnDownloadListener(OnDownloadListener listener){
        this.downloadListener = listener;
    }

    /**
     * data stays null, so getItemCount reports 0 until setData is called.
     */
    public AutoModeSettingAdapter(List<PackageInfo> packages) {
        installedPackages = packages;
        filterPackages = new HashMap<>();
    }

    /**
     * Re-matches every row against the new package list and redraws all rows, so install status
     * and buttons follow install or uninstall changes.
     */
    public void setInstalledPackages(List<PackageInfo> list){
        installedPackages = list;
        filterPackager();
        notifyDataSetChanged();
    }

    /**
     * Config entries are separated by ';' and each is "name" or "name,start-end". For example
     * "a,S-E;b" checks script a with start S and end E, and checks script b without touching its
     * times.
     */
    public void setData(List<WoolColumnBean> list) {
        data = list;
        String config = SPUtils.getOneStartUpConfig();
        if(!TextUtils.isEmpty(config)){
            String[] configs = config.split(";");
            for(int i = 0;i < configs.length;i ++){
                String scriptConfig = configs[i];
                String[] split = scriptConfig.split(",");
                String scriptName = split[0];
                String startTime = "";
                String endTime = "";
                // Times are taken only when the part after the comma splits on '-' into exactly
                // two pieces. Otherwise both stay empty and the bean keeps the times it already
                // had.
                if(split.length > 1){
                    String time = split[1];
                    if(!TextUtils.isEmpty(time)){
                        String[] timeArr = time.split("-");
                        if(timeArr.length == 2){
                            startTime = timeArr[0];
                            endTime = timeArr[1];
                        }
                    }
                }
                // Only the first bean with a matching script name is marked. Names with no
                // matching bean are ignored, and beans absent from the config keep their current
                // check state.
                for(int j = 0; j < list.size(); j++){
                    WoolColumnBean woolColumnBean = list.get(j);
                    //是否为当前脚本
                    if(woolColumnBean.getScriptName().equals(scriptName)){
                        //有自定义时间
                        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
                            woolColumnBean.setSettingStartTime(startTime);
                            woolColumnBean.setSettingEndTime(endTime);
                        }
                        woolColumnBean.setCheck(true);
                        break;
                    }
                }
            }
        }
        // Runs after data is assigned, because filterPackager reads data.
        filterPackager();

        notifyDataSetChanged();
    }

    /**
     * For each row, resets the local version code to 0 and init to false. It then copies the
     * versionCode of any installed package with the same package name and stores that package in
     * filterPackages. Rows with no installed match end with code 0 and no map entry.
     */
    private void filterPackager() {
        if(data != null){
            filterPackages.clear();
            for(int i = 0;i < data.size();i++){
                WoolColumnBean columnBean = data.get(i);
                columnBean.setLocationVersionCode(0);
                columnBean.setInit(false);
                for(int j = 0;j < installedPackages.size();j++){
                    PackageInfo appBean = installedPackages.get(j);
                    if(appBean.packageName.equals(columnBean.getPackageName())){
                        columnBean.setLocationVersionCode(appBean.versionCode);
                        filterPackages.put(columnBean.getPackageName(),appBean);
                    }
                }
            }
        }
    }

    /**
     * Skips the redraw when the progress value is unchanged. Otherwise it marks the row as
     * downloading (state 1) and refreshes only that row.
     */
    public void setDownloadSchedule(int schedule,int position){
        if(schedule == data.get(position).getCurrentProgress()) return;
        data.get(position).setDownloadState(1);
        data.get(position).setCurrentProgress(schedule);
        notifyItemChanged(position);
    }

    /**
     * State 3 together with a non-null file makes the button read "安装", and a click then installs
     * this file.
     */
    public void setDownloadSuccess(File file, int position) {
        WoolColumnBean bean = data.get(position);
        bean.setDownloadState(3);
        bean.setDownloadFile(file);
        notifyItemChanged(position);
    }

    /**
     * State 2 makes binding show "重新下载" and reset the progress bar to 0.
     */
    public void setDownloadError(int position){
        WoolColumnBean bean = data.get(position);
        bean.setDownloadState(2);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public AutoModeSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AutoModeSettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AutoModeSettingViewHolder holder, int position) {
        WoolColumnBean woolColumnBean = data.get(position);
        if (woolColumnBean != null) {
            BmGlideUtils.displayImage(holder.itemView.getContext(), woolColumnBean.getIcon(), holder.ivIcon);

            holder.tvName.setText(woolColumnBean.getName());
            // A version of "0" means no specific target version and is shown as an empty label.
            holder.tvVersion.setText("0".equals(woolColumnBean.getVersionNo())?"":woolColumnBean.getVersionNo());
            holder.tvInfo.setText(woolColumnBean.getScriptName());

            holder.ivMode.setImageResource(ShaheUtils.getFeeStatusImage(woolColumnBean.getFeeState()));

            //设置是否安装信息
            setAppVersionInfo(holder,woolColumnBean);

            // customTime 1 shows a fixed duration and hides the edit icon. The duration is
            // integer-divided by 60, so 150 shows as "2min".
            if(woolColumnBean.getCustomTime() == 1){
                //执行时间
                holder.tvTime.setText("运行时长：" + woolColumnBean.getDuration()/60 + "min");
                holder.ivEditTime.setVisibility(View.GONE);
            }else{
                // For other customTime values, user times are shown as "start-end" only when both
                // are set; otherwise the duration in minutes is shown.
                String s;
                if(!TextUtils.isEmpty(woolColumnBean.getSettingStartTime())
                        && !TextUtils.isEmpty(woolColumnBean.getSettingEndTime())){
                    //用户自定义过时间
                    s = woolColumnBean.getSettingStartTime() + "-" + woolColumnBean.getSettingEndTime();
                }else{
                    s = woolColumnBean.getDuration()/60 + "min";
                }
                holder.tvTime.setText("运行时间：" + s);
                holder.ivEditTime.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Starts from "not installed" with the download area visible. An installed app whose
     * versionName equals the target, or any installed version when the target is "0", hides the
     * download area and shows green text. A mismatch shows the installed versionName in red.
     */
    public void setAppVersionInfo(AutoModeSettingViewHolder holder,WoolColumnBean woolColumnBean){
        Spanned installStatus = Html.fromHtml("是否安装：<font color='#FF3B30'>未安装</font>");
        holder.rlDownload.setVisibility(View.VISIBLE);
        //没安装
        PackageInfo appBean = filterPackages.get(woolColumnBean.getPackageName());
        if(appBean != null){
            //安装
            if(("0".equals(woolColumnBean.getVersionNo()) || appBean.versionName.equals(woolColumnBean.getVersionNo()))){
                //版本号一致
                holder.rlDownload.setVisibility(View.GONE);
                installStatus = Html.fromHtml("是否安装：<font color='#22A658'>" + "已安装 " + ("0".equals(woolColumnBean.getVersionNo())?"":"版本：" + woolColumnBean.getVersionNo()) + "</font>");
                // Resetting the download state to 0 clears any earlier downloading, finished or
                // failed state, so the button chain below skips those cases.
                woolColumnBean.setDownloadState(0);
            }else{
                //版本号不一致
                holder.rlDownload.setVisibility(View.VISIBLE);
                installStatus = Html.fromHtml("是否安装：<font color='#FF3B30'>当前版本不一致：" + appBean.versionName + "</font>");
            }
        }

        holder.tvCheckVersion.setText(installStatus);

        //0CIP，1VIP，2SVIP
        //用户需要开启vip，不能显示下载安装信息
        if (SPUtils.getVipStatus() == 1 && woolColumnBean.getFeeState() == 2
                ||((SPUtils.getVipStatus() == 0 || SPUtils.getVipStatus() == 3) && woolColumnBean.getFeeState() != 0)
                || SPUtils.getVipStatus() == 4 && woolColumnBean.getFeeState() != 4 && woolColumnBean.getFeeState() > 0) {
            holder.rlDownload.setVisibility(View.VISIBLE);
            holder.tvButton.setVisibility(View.VISIBLE);
            holder.tvButton.setText("" + (SPUtils.getVipStatus() == 0 || SPUtils.getVipStatus() == 3 ? "开通会员" : "升级会员"));
        } else if(woolColumnBean.getDownloadState() == 1){
            //下载中
            holder.tvButton.setVisibility(View.GONE);
            holder.tvProgress.setText(woolColumnBean.getCurrentProgress() + "%");
            holder.pbLoading.setProgress(woolColumnBean.getCurrentProgress());
        }else if(woolColumnBean.getDownloadState() == 3 && woolColumnBean.getDownloadFile() != null){
            //下载完成
            holder.tvProgress.setText("0");
            holder.tvButton.setVisibility(View.VISIBLE);
            holder.tvButton.setText("安装");
        }else if(woolColumnBean.getDownloadState() == 2){
            //下载失败
            holder.tvProgress.setText("0");
            holder.tvButton.setVisibility(View.VISIBLE);
            holder.tvButton.setText("重新下载");
            holder.pbLoading.setProgress(0);
        }else if(!"0".equals(woolColumnBean.getVersionNo())  && appBean != null && appBean.versionCode != woolColumnBean.getVersionCode()){
            //有版本，本地版本号与云控不一致
            holder.tvButton.setVisibility(View.VISIBLE);
            holder.tvButton.setText("下载");
        }else{
            holder.rlDownload.setVisibility(View.VISIBLE);
            holder.tvButton.setVisibility(View.VISIBLE);
            holder.tvButton.setText("打开");
        }

        // Unchecked rows, and checked rows whose box is already checked, get init here. Other
        // checked rows keep init false, so the setChecked below cannot run the checks in the
        // checkbox listener.
        if(!woolColumnBean.isCheck() || holder.cbApp.isChecked()){
            woolColumnBean.setInit(true);
        }
        // setChecked fires the listener only when the box state changes. A recycled box that was
        // checked for an unchecked bean reaches the listener with init true and isChecked false,
        // which just stores false.
        holder.cbApp.setChecked(woolColumnBean.isCheck());
    }

    /**
     * An inner class, so its listeners reach data, filterPackages and downloadListener. Each
     * listener is set once per holder and reads the row through getAdapterPosition at event time,
     * so a recycled holder acts on whichever row it currently shows.
     */
    class AutoModeSettingViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cbApp;
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvVersion;
        public TextView tvInfo;
        public ImageView ivMode;
        public TextView tvTime;
        public TextView tvButton;
        public RelativeLayout rlDownload;
        public ProgressBar pbLoading;
        public TextView tvProgress;
        public TextView tvCheckVersion;
        public ImageView ivEditTime;
        public AutoModeSettingViewHolder(@NonNull View itemView) {
            super(itemView);
            cbApp = itemView.findViewById(R.id.cb_app);
            ivIcon = itemView.findViewById(com.torvenix.shahe.R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_title);
            tvVersion = itemView.findViewById(R.id.tv_version);
            tvInfo = itemView.findViewById(R.id.tv_info);
            ivMode = itemView.findViewById(R.id.iv_mode);
            pbLoading = itemView.findViewById(com.torvenix.shahe.R.id.pb_loading);
            tvButton = itemView.findViewById(com.zalrezo.gundam.R.id.tv_button);
            tvCheckVersion = itemView.findViewById(R.id.tv_check_version);
            tvTime = itemView.findViewById(R.id.tv_time);
            rlDownload = itemView.findViewById(com.torvenix.shahe.R.id.rl_download);
            tvProgress = itemView.findViewById(com.zalrezo.gundam.R.id.tv_progress);
            ivEditTime = itemView.findViewById(R.id.iv_edit_time);
            AutoModeSettingViewHolder holder = this;

            // Follows the same order as binding. The membership case opens the VIP centre with
            // level 1 or 2 from the fee state, or 0 otherwise. A finished file is installed, and
            // the "打开" label opens the app by package name.
            tvButton.setOnClickListener(v -> {
                WoolColumnBean woolColumnBean = data.get(holder.getAdapterPosition());
                //0CIP，1VIP，2SVIP
                //用户需要开启vip，不能显示下载安装信息
                if(SPUtils.getVipStatus() == 1 && woolColumnBean.getFeeState() == 2
                        ||((SPUtils.getVipStatus() == 0 || SPUtils.getVipStatus() == 3) && woolColumnBean.getFeeState() != 0)
                        || SPUtils.getVipStatus() == 4 && woolColumnBean.getFeeState() != 4 && woolColumnBean.getFeeState() > 0){
                    //需要开通会员
                    VipCenterActivity.startVipCenter(v.getContext(), woolColumnBean.getFeeState() == 1?1:(woolColumnBean.getFeeState() == 2 ? 2 : 0));
                }else if(woolColumnBean.getDownloadState() == 3 && woolColumnBean.getDownloadFile() != null){
                    //下载完成，开始安装
                    AppUtils.installApk(v.getContext(), woolColumnBean.getDownloadFile());
                }else if("打开".equals(tvButton.getText().toString())){
                    //打开应用
                    AppUtils.openApp(Ones.context,woolColumnBean.getPackageName());
                } else if(downloadListener != null){
                    // When the target versionCode is below the installed one, a dialog asks the
                    // user to uninstall instead of downloading. Only a callback with which equal
                    // to 3 launches the system uninstall screen through an ACTION_DELETE package
                    // Uri.
                    if(woolColumnBean.getVersionCode() < woolColumnBean.getLocationVersionCode()){
                        //APP版本高于目标版本，需要卸载后下载重装
                        BMDialogUtils.getDialogTwoBtn(v.getContext(), "温馨提示", "APP版本高于目标版本，需要卸载后下载重装", "取消", "前往卸载", (dialog1, which) -> {
                            if(3 == which){
                                Uri packageUri = Uri.fromParts("package", woolColumnBean.getPackageName(), null);
                                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
                                v.getContext().startActivity(uninstallIntent);
                            }
                        }).show();
                    }else {
                        // The host gets the row position and link, and reports progress back with
                        // that same position.
                        downloadListener.download(holder.getAdapterPosition(), woolColumnBean.getDownloadLink());
                    }
                }
            });

            // When init is false (left so by binding), the listener only sets init to true, so
            // programmatic checks skip the dialogs. Checking a box with a listener present runs
            // three gates. Each failing gate shows a dialog and calls setChecked(false), which
            // re-enters this listener with isChecked false and stores false. Unchecking, or having
            // no listener, just stores the new state.
            cbApp.setOnCheckedChangeListener((buttonView, isChecked) -> {
                WoolColumnBean woolColumnBean = data.get(holder.getAdapterPosition());
                if(woolColumnBean.isInit()){
                    if(downloadListener != null && isChecked){
                        //0CIP，1VIP，2SVIP
                        //用户需要开启vip
                        if(SPUtils.getVipStatus() == 1 && woolColumnBean.getFeeState() == 2
                                ||((SPUtils.getVipStatus() == 0 || SPUtils.getVipStatus() == 3) && woolColumnBean.getFeeState() != 0)
                                || SPUtils.getVipStatus() == 4 && woolColumnBean.getFeeState() != 4 && woolColumnBean.getFeeState() > 0){
                            //需要开通会员
                            String vipName = "CIP";
                            int vipLevel = 0;
                            if(woolColumnBean.getFeeState() == 1){
                                vipName = "VIP";
                                vipLevel = 1;
                            }else if(woolColumnBean.getFeeState() == 2){
                                vipName = "SVIP";
                                vipLevel = 2;
                            }
                            int finalVipLevel = vipLevel;
                            BMDialogUtils.getDialogTwoBtn(buttonView.getContext(), "温馨提示", "该脚本为" + vipName + "脚本，需开通" + vipName + "会员才可使用。", "取消", "开通" + vipName, (dialog1, which) -> {
                                if(3 == which){
                                    VipCenterActivity.startVipCenter(buttonView.getContext(), finalVipLevel);
                                }
                            }).show();
                            buttonView.setChecked(false);
                            return;
                        }else if(filterPackages.get(woolColumnBean.getPackageName()) == null){
                            //没有下载
                            BMDialogUtils.getDialogTwoBtn(buttonView.getContext(), "温馨提示", "APP还未下载，需要下载安装后才能使用该脚本", "取消", "下载", (dialog1, which) -> {
                                if(3 == which){
                                    downloadListener.download(holder.getAdapterPosition(), woolColumnBean.getDownloadLink());
                                }
                            }).show();
                            buttonView.setChecked(false);
                            return;
                        }else if(!"0".equals(woolColumnBean.getVersionNo())){
                            //有版本
                            PackageInfo appBean = filterPackages.get(woolColumnBean.getPackageName());
                            if(!appBean.versionName.equals(woolColumnBean.getVersionNo())){
                                //版本不一致
                                if(woolColumnBean.getVersionCode() < woolColumnBean.getLocationVersionCode()){
                                    //APP版本高于目标版本，需要卸载后下载重装
                                    BMDialogUtils.getDialogTwoBtn(buttonView.getContext(), "温馨提示", "APP版本高于目标版本，需要卸载后下载重装", "取消", "前往卸载", (dialog1, which) -> {
                                        if(3 == which){
                                            Uri packageUri = Uri.fromParts("package", woolColumnBean.getPackageName(), null);
                                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
                                            buttonView.getContext().startActivity(uninstallIntent);
                                        }
                                    }).show();
                                }else {
                                    //提示下载
                                    BMDialogUtils.getDialogTwoBtn(buttonView.getContext(), "温馨提示", "APP与目标版本不一致，需要下载安装后才能使用该脚本", "取消", "下载", (dialog1, which) -> {
                                        if(3 == which){
                                            downloadListener.download(holder.getAdapterPosition(), woolColumnBean.getDownloadLink());
                                        }
                                    }).show();
                                }
                                buttonView.setChecked(false);
                                return;
                            }
                        }
                    }
                    woolColumnBean.setCheck(isChecked);
                }else{
                    woolColumnBean.setInit(true);
                }
            });
            // The time row opens the host's time editor only when customTime is 2, even though
            // binding shows the edit icon for every value other than 1.
            itemView.findViewById(R.id.ll_time).setOnClickListener(v -> {
                WoolColumnBean woolColumnBean = data.get(holder.getAdapterPosition());
                if(woolColumnBean.getCustomTime() == 2){
                    //可以自定义时间
                    if(downloadListener != null){
                        downloadListener.showSettingTime(woolColumnBean,holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Host callbacks. download receives a row position and link, and the host is expected to
     * report progress back through the setDownload methods with that same position.
     * showSettingTime receives the bean and its position for editing the run times.
     */
    public interface OnDownloadListener{
        void download(int position,String url);
        void showSettingTime(WoolColumnBean woolColumnBean,int position);
    }
}
