/*
 * Fills each script row of the list from a ScriptBean: like count and toggle, author, heat, update
 * time, a collapsible description, a run or trial button, a dismissible upgrade hint and a
 * coloured tag line. When the adapter is built with isAloneScript true, the row also gets a
 * membership section and a single-purchase section. convert rebinds every view and listener each
 * time a row is bound. Clicks that change the bean (like, closing the hint) call notifyItemChanged
 * so the row is rebuilt from the changed bean. Run clicks are passed to the ClickInterface and
 * like changes to the OnClickLike listener, and both are read only at click time.
 */
package com.zaldetec.kaifaban.guagua.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrezo.gundam.R;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.lanberix.assistant.ui.activity.AloneBuyScriptActivity;
import com.lanberix.assistant.ui.activity.GameScriptListActivity;
import com.zaldetec.kaifaban.guagua.root.RootUtil;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.dialog.BMDialogUtils;
import com.drasalia.basecommonlib.dialog.CommonHintDialog;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.DateUtil;
import com.drasalia.basecommonlib.utils.SPUtils;
import com.drasalia.basecommonlib.utils.StringUtil;

import java.text.ParseException;
import java.util.List;

public class ScriptAdapter extends CommonAdapter<ScriptBean> {
    /**
     * Read when the run button is clicked; while it is null, run clicks do nothing.
     */
    private ClickInterface<ScriptBean> clickInterface;
    /**
     * Fixed at construction; decides whether the membership and single-purchase sections can
     * appear at all.
     */
    private final boolean isAloneScript;

    /**
     * While this is null a like click changes nothing, not even the local count or icon.
     */
    private OnClickLike onClickLike;

    public void setOnClickLike(OnClickLike onClickLike) {
        this.onClickLike = onClickLike;
    }

    public void setClickInterface(ClickInterface<ScriptBean> clickInterface) {
        this.clickInterface = clickInterface;
    }

    public ScriptAdapter(Context context, List<ScriptBean> datas,boolean isAloneScript) {
        super(context, R.layout.item_script, datas);
        this.isAloneScript = isAloneScript;
    }

    @Override
    protected void convert(ViewHolder holder, ScriptBean bean, int position) {
        TextView tvLike = holder.itemView.findViewById(R.id.tv_like);
        TextView tvHot = holder.itemView.findViewById(R.id.tv_hot);
        tvLike.setText(String.valueOf(bean.getTotalLike()));
        Drawable likeSelectDrawable =  mContext.getResources().getDrawable(bean.getLikeIsOrNot() == 1 ?R.drawable.ic_like_check : R.drawable.ic_like_normal);
        holder.setImageResource(R.id.iv_developer_level,AppUtils.getDeveloperGrade(bean.getDeveloperLevelName()));
        // setCompoundDrawables draws a drawable only with its bounds already set, so they are
        // taken from the drawable's minimum size first.
        likeSelectDrawable.setBounds(0, 0, likeSelectDrawable.getMinimumWidth(), likeSelectDrawable.getMinimumHeight());
        tvLike.setCompoundDrawables(likeSelectDrawable, null, null, null);
        tvLike.setOnClickListener(v -> {
            if(onClickLike!=null){
                int likeCount = bean.getTotalLike();
                // Unliking subtracts one but never goes below zero, and liking adds one. For
                // example, liked with 5 gives 4, liked with 0 stays 0, and not liked with 3 gives
                // 4.
                likeCount=likeCount+(bean.getLikeIsOrNot() == 1?(likeCount>0?-1:0):1);//                          防止自己减成负数
                bean.setTotalLike(likeCount);
                bean.setLikeIsOrNot(bean.getLikeIsOrNot() == 1 ? 0:1);
                // The rebind redraws the count and icon from the changed bean. The listener then
                // gets the new state, so isLike true means the script is now liked.
                notifyItemChanged(holder.getAdapterPosition());
                onClickLike.onLike(bean.getLikeIsOrNot() == 1,bean.getId());
            }
        });
        // The contact button shows only when the bean has a nonzero QQ number, which is passed as
        // a string to the group jump.
        holder.setVisible(R.id.tv_raiders,bean.getQq()!=0);
        holder.setText(R.id.tv_raiders,"联系作者");
        holder.setOnClickListener(R.id.tv_raiders, v -> {

            AppUtils.jumpQQGroup(mContext,bean.getQq()+"");
        });
        holder.setOnClickListener(R.id.ll_author, v -> {
            // Opens the author's page only for a logged-in user; otherwise it goes to login.
            if(SPUtils.isLogin()){
                ARouter.getInstance().build("/app/UserPageActivity")
                        .withLong("userId",bean.getUserId())
                        .navigation();
            }else {
                ARouter.getInstance().build("/user/LoginActivity")
                        .navigation();
            }


        });
        // Heat shows only when positive, with a degree suffix, so 37 is shown as "37℃"; zero or
        // below hides the view.
        if((bean.getHot())>0){
            tvHot.setText(bean.getHot()+"℃");
            tvHot.setVisibility(View.VISIBLE);
        }else {
            tvHot.setVisibility(View.GONE);

        }
        ImageView authorImage = holder.itemView.findViewById(R.id.iv_author);
        ImageView ivGame = holder.itemView.findViewById(R.id.iv_game);
        //开发者头像
        if (StringUtil.isNullString(bean.getAvatar()))
            BmImageLoader.displayCircleImage(mContext, com.torvenix.shahe.R.drawable.default_icon, authorImage);
        else
            BmImageLoader.displayCircleImage(mContext, bean.getAvatar(), authorImage);

        BmImageLoader.displayImage(mContext, bean.getGameIcon(), ivGame);//游戏图标url
        // Falls back to the username when the nickname is empty.
        holder.setText(R.id.tv_author_name, TextUtils.isEmpty(bean.getNickname()) ? bean.getUsername() : bean.getNickname());//开发者昵称
        // Prefers the last-modified time and uses the creation time when it is empty. If parsing
        // throws, the raw creation string is shown instead.
        try {
            String time;
            if (TextUtils.isEmpty(bean.getLastModifiedTime())) {
                time = DateUtil.getTimeFormatText(bean.getCreateTime());

            } else {
                time = DateUtil.getTimeFormatText(bean.getLastModifiedTime());
            }
            holder.setText(R.id.tv_time, time);//脚本更新时间
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.tv_time, bean.getCreateTime());//脚本创建时间
        }
        // Turns literal backslash-n pairs from the data into real line breaks. Both description
        // views get the same text so the line count measured later matches the collapsed view.
        String desc = bean.getIntroduce().replace("\\n", "\n");
        holder.setText(R.id.tv_script_desc_all, desc);//脚本介绍(全文)
        holder.setText(R.id.tv_script_desc, desc);//脚本介绍(缩略)
        holder.setText(R.id.tv_srcipt_name, bean.getScriptName());//脚本名称
        // The label reads "试玩" only when trialTime is positive and trial is 1, and "运行" otherwise.
        // The click does the same in both cases.
        holder.setText(R.id.btn_run, bean.getTrialTime() > 0 && bean.getTrial() == 1 ? "试玩" : "运行");//运行
        holder.setOnClickListener(R.id.btn_run, v -> {
            if (clickInterface != null)
                clickInterface.onClick(bean);
        });
        // The hint shows only if it has not been dismissed for this id and name pair and the
        // upgrade text is non-empty. Closing it stores the dismissal and rebinds the row so it
        // hides.
        holder.setVisible(R.id.rl_script_hint,!SPUtils.isCloseScriptHint(bean.getId(),bean.getScriptName())&&!TextUtils.isEmpty(bean.getUpgradeCopy()));
        holder.setText(com.torvenix.shahe.R.id.tv_hint,bean.getUpgradeCopy());
        holder.setOnClickListener(com.torvenix.shahe.R.id.iv_close,v->{
            SPUtils.saveCloseScriptHint(bean.getId(),bean.getScriptName());
            notifyItemChanged(holder.getAdapterPosition());
        });
        holder.setImageResource(R.id.iv_state, ShaheUtils.getScriptStatusImage(bean.getFeeState()));//状态图标
        // Tags are built as HTML font spans separated by spaces and rendered through Html.fromHtml
        // so each tag keeps its colour.
        StringBuilder sb = new StringBuilder();
        // With all three modes at 0, #ROOT is shown. If obstacles is 1, #无障碍 is shown, plus #ROOT
        // when rootModel is 1. Otherwise #沙盒 is shown only on an unrooted device with sandbox 1,
        // and #ROOT when rootModel is 1. For example, rootModel 1 with sandbox 1 gives #ROOT on a
        // rooted device and #沙盒 on an unrooted one.
        if (bean.getRootModel()==0&&bean.getSandbox()==0&&bean.getObstacles()==0) {
            sb.append("<font color='#505050'>#ROOT</font>")
                    .append(" ");
        }else{
            if (bean.getObstacles()==1) {
                sb.append("<font color='#505050'>#无障碍</font>")
                        .append(" ");
                if (bean.getRootModel() ==1) {
                    sb.append("<font color='#505050'>#ROOT</font>")
                            .append(" ");
                }
            }else{
                if (!RootUtil.checkDevRoot()&&bean.getSandbox() ==1) {
                    sb.append("<font color='#505050'>#沙盒</font>")
                            .append(" ");
                }else{

                    if (bean.getRootModel() ==1) {
                        sb.append("<font color='#505050'>#ROOT</font>")
                                .append(" ");
                    }
                }
            }

        }
        //  脚本标签：精品、上新、热门

        if (bean.getHighQuality() != 0) {
            sb.append("<font color='#8944FF'>#精品</font>")
                    .append(" ");
        }

        try {
            // Uses the same time chosen for the time label. A parse failure only drops the #上新
            // tag.
            if (DateUtil.isYesterday(TextUtils.isEmpty(bean.getLastModifiedTime()) ? bean.getCreateTime() : bean.getLastModifiedTime())) {
                sb.append("<font color='#0089FF'>#上新</font>")
                        .append(" ");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (bean.getHotState() != 0) {
            sb.append("<font color='#FF3B30'>#热门</font>")
                    .append(" ");
        }
        ((TextView)holder.getView(R.id.tv_tag)).setText(Html.fromHtml(sb.toString()));
        // Must run after both description texts are set, because it measures the full text's line
        // count.
        setHideShowText(holder);
        holder.setOnClickListener(R.id.iv_doubt,v->{
            String text = "开通cip会员尊享cip脚本的使用权";
            // feeState 1 gives the VIP text, 2 gives the SVIP text, and any other value keeps the
            // CIP text.
            if(bean.getFeeState()==1){
                text = "开通vip会员尊享cip+vip脚本的使用权";
            } else if(bean.getFeeState()==2){
                text = "开通svip会员尊享全部脚本的使用权";
            }
            // Requires mContext to be an AppCompatActivity; any other context fails the cast when
            // the icon is clicked.
            CommonHintDialog.newInstant(text,"提示","我知道了")
                    .show(((AppCompatActivity)mContext).getSupportFragmentManager(),"vipHint");
        });
        holder.setOnClickListener(R.id.tv_vip_buy,v->{
            // The event category depends on whether the host is GameScriptListActivity.
            AppUtils.saveTDEvent(mContext,mContext instanceof GameScriptListActivity?"应用详情":"我的脚本","进入会员中心", "进入会员中心");
            if(!SPUtils.isLogin()){
                ARouter.getInstance().build("/user/LoginActivity")
                        .navigation();
                return;
            }
            // The tab index is feeState itself, except that 4 maps to tab 0. For example, 2 opens
            // tab 2.
            ARouter.getInstance().build("/user/VipCenterActivity")
                    .withInt("indexTab",bean.getFeeState()==4?0:bean.getFeeState())
                    .navigation();
        });
        if(isAloneScript){
            holder.setVisible(R.id.iv_doubt,false);
            // The membership row shows only for paid scripts, that is, feeState not 0.
            holder.setVisible(R.id.ll_vip,bean.getFeeState()!=0);
            String vip;
            String vip_buy = "查看>";
            // An active SVIP (status 2) shows its expiry for any script. VIP (1) shows its expiry
            // for fee 1 or 4, and CIP (4) only for fee 4. The expiry is the part of the stored end
            // time before its first space.
            if(SPUtils.getVipStatus() == 2){
                vip="SVIP有效期 "+SPUtils.getVipEndTime().split(" ")[0];
            } else if(SPUtils.getVipStatus() == 1&&(bean.getFeeState()==1|| bean.getFeeState()==4)){
                vip = "VIP有效期 "+ SPUtils.getVipEndTime().split(" ")[0];
            }else if(SPUtils.getVipStatus() == 4&&bean.getFeeState()==4){
                vip = "CIP有效期 "+ SPUtils.getVipEndTime().split(" ")[0];
            }else {
                // With no covering membership, an offer is shown instead: fee 1 offers VIP, 2
                // offers SVIP and any other value offers CIP, each with its monthly price. The
                // doubt icon and "立即开通>" are shown with it.
                vip = bean.getFeeState()==1?"开通VIP "+AppUtils.getVipPrice(bean.getFeeState())+"元/月":(bean.getFeeState()==2?"开通SVIP "+AppUtils.getVipPrice(bean.getFeeState())+"元/月":"开通CIP "+AppUtils.getVipPrice(bean.getFeeState())+"元/月");
                holder.setVisible(R.id.iv_doubt,true);
                vip_buy="立即开通>";
            }
            holder.setText(R.id.tv_vip,vip);
            holder.setVisible(R.id.tv_vip,!TextUtils.isEmpty(vip));
            holder.setText(R.id.tv_vip_buy,vip_buy);
            // Single purchase shows only when AppUtils allows it and the monthly card price is
            // nonzero.
            if(AppUtils.isShowBuyAloneScript()&&bean.getMonthCardPrice()!=0){
                holder.setVisible(R.id.ll_alone_script,true);
                holder.setText(R.id.tv_alone_script,"单买"+bean.getMonthCardPriceStr()+"/月");
                // For a bought script, the price and icon are replaced by the expiry hint and the
                // button reads "续买 >".
                if(bean.getBuyIsOrNot() == 1){
                    holder.getView(R.id.iv_alone_script).setVisibility(View.INVISIBLE);
                    holder.setVisible(R.id.tv_alone_script,false);
                    holder.setVisible(R.id.tv_alone_script_hint,true);
                    holder.setText(R.id.tv_alone_script_hint,"已买，有效期："+bean.getScriptEndTime());
                    holder.setText(R.id.tv_buy,"续买 >");
                }
                holder.setOnClickListener(R.id.ll_alone_script,v->{
                    if(SPUtils.isLogin()){
                        int  status = SPUtils.getVipStatus();
                        // The purchase page opens for status 0 or 3, for CIP (4) on fee 1 or 2,
                        // and for VIP (1) on fee 2. Any other logged-in status gets a dialog
                        // saying the membership already covers the script. For example, status 1
                        // with fee 1 gets the dialog.
                        if(status ==0||status == 3||(status == 4&&(bean.getFeeState() ==1||bean.getFeeState() ==2))||(status == 1&&bean.getFeeState() ==2)){
                            AloneBuyScriptActivity.jumpAloneBuyScript(mContext, (int) bean.getId());
                        } else {
                            // The label is CIP for 4, VIP for 1 and SVIP otherwise. Both dialog
                            // buttons do nothing beyond closing it.
                            BMDialogUtils.getDialogTwoBtn(holder.itemView.getContext(),"温馨提示","您已成为"+(status ==4?"CIP":(status ==1?"VIP":"SVIP"))+"会员，可免费使用该脚本","取消",
                                    "确定",(dialogInterface, i) -> { }).show();
                        }



                    } else {
                        ARouter.getInstance().build("/user/LoginActivity")
                                .navigation();
                    }



                });

            } else {
                holder.setVisible(R.id.ll_alone_script,false);

            }
        }else {
            // Outside single-script mode both extra sections are always hidden.
            holder.setVisible(R.id.ll_alone_script,false);
            holder.setVisible(R.id.ll_vip,false);

        }


    }

    /**
     * 描述超过4行时显示缩略文本和"展开全文"，可在全文与缩略之间切换
     */
    private void setHideShowText(ViewHolder holder) {
        TextView tv_script_desc_all = holder.itemView.findViewById(R.id.tv_script_desc_all);//脚本内容全文
        TextView tv_script_desc = holder.itemView.findViewById(R.id.tv_script_desc);//脚本内容缩略
        TextView tv_look_all = holder.itemView.findViewById(R.id.tv_look_all);//"展开全文"
        TextView tv_shouqi = holder.itemView.findViewById(R.id.tv_shouqi);//"收起"
        // INVISIBLE rather than GONE, so the full text is still laid out and its line count can be
        // read before anything is shown.
        tv_script_desc_all.setVisibility(View.INVISIBLE);
        tv_script_desc_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tv_script_desc_all.getViewTreeObserver();
                // Removed first so the check runs once per bind. Left in place, later layouts
                // would reset a description the user has expanded.
                obs.removeOnGlobalLayoutListener(this);
                int line = tv_script_desc_all.getLineCount();
                // For example, 6 lines show the collapsed text with "展开全文", while 3 lines show
                // only the collapsed text with no toggle.
                if (line > 4) {
                    tv_script_desc.setVisibility(View.VISIBLE);
                    tv_look_all.setVisibility(View.VISIBLE);
                    tv_script_desc_all.setVisibility(View.GONE);
                    tv_shouqi.setVisibility(View.GONE);
                } else {
                    tv_script_desc.setVisibility(View.VISIBLE);
                    tv_script_desc_all.setVisibility(View.GONE);
                    tv_look_all.setVisibility(View.GONE);
                    tv_shouqi.setVisibility(View.GONE);
                }
            }
        });
        // Collapses again: hides the full text and this button and restores the short text and the
        // expand button.
        tv_shouqi.setOnClickListener(v -> {
            tv_shouqi.setVisibility(View.GONE);
            tv_look_all.setVisibility(View.VISIBLE);
            tv_script_desc.setVisibility(View.VISIBLE);
            tv_script_desc_all.setVisibility(View.GONE);
        });
        // Expands: shows the full text and "收起" and hides the short text and the expand button.
        tv_look_all.setOnClickListener(v -> {
            tv_shouqi.setVisibility(View.VISIBLE);
            tv_look_all.setVisibility(View.GONE);
            tv_script_desc.setVisibility(View.GONE);
            tv_script_desc_all.setVisibility(View.VISIBLE);
        });
    }




    /**
     * Gets the new like state and the script id after the row has already been updated locally.
     */
    public interface OnClickLike {
        void onLike(boolean isLike, long id);

    }
}
