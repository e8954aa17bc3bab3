/*
 * Fills each row of a script list from a ScriptBean: state text and colour, fee-state icon, author
 * avatar and nickname, game icon, file name, creation time and a description that collapses past
 * 60 characters. convert sets every view on each bind and forwards run clicks to the
 * ClickInterface. setHideShowText runs last because it reads the description text that convert has
 * just set.
 */
package com.zaldetec.kaifaban.guagua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.lanberix.assistant.sandbox.utils.ShaheUtils;
import com.drasalia.basecommonlib.ImageLoader.BmImageLoader;
import com.drasalia.basecommonlib.adapter.commadapter.CommonAdapter;
import com.drasalia.basecommonlib.adapter.commadapter.ViewHolder;
import com.drasalia.basecommonlib.entity.ScriptBean;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.drasalia.basecommonlib.utils.DateUtil;
import com.drasalia.basecommonlib.utils.StringUtil;

import java.util.List;

public class ScriptAdapterRelease extends CommonAdapter<ScriptBean> {
    /**
     * Read when the run button is clicked; while it is null, clicks do nothing.
     */
    private ClickInterface<ScriptBean> clickInterface;

    public void setClickInterface(ClickInterface<ScriptBean> clickInterface) {
        this.clickInterface = clickInterface;
    }

    public ScriptAdapterRelease(Context context, List<ScriptBean> datas) {
        super(context, R.layout.item_script_release, datas);
        // Logs the list size, so datas must be non-null here.
        Log.i("TAG", "ScriptAdapter: datas.size =" + datas.size());
    }

    @Override
    protected void convert(ViewHolder holder, ScriptBean scriptBean, int position) {
        Log.i("TAG", "ScriptAdapter: position =" + position);
        TextView tv_status = holder.itemView.findViewById(R.id.tv_status);//脚本状态
        ImageView authorImage = holder.itemView.findViewById(R.id.iv_author);
        ImageView ivGame = holder.itemView.findViewById(R.id.iv_game);
        ImageView ivStateImage = holder.itemView.findViewById(R.id.iv_status);//状态图标
        //开发者头像
        if (StringUtil.isNullString(scriptBean.getAvatar()))
            BmImageLoader.displayCircleImage(mContext, com.torvenix.shahe.R.drawable.default_icon, authorImage);
        else
            BmImageLoader.displayCircleImage(mContext, scriptBean.getAvatar(), authorImage);
        BmImageLoader.displayImage(mContext, scriptBean.getGameIcon(), ivGame);//游戏图标url
        holder.setText(R.id.tv_status, AppUtils.getScriptState(scriptBean));//脚本状态
        // The colour comes from AppUtils for this bean, alongside the state text from
        // getScriptState.
        tv_status.setTextColor(AppUtils.getScriptStateTextColor(scriptBean, mContext));
        holder.setText(R.id.tv_status, AppUtils.getScriptState(scriptBean));//脚本状态

        holder.setText(R.id.tv_author_name, scriptBean.getNickname());//开发者昵称
        holder.setText(R.id.tv_time, scriptBean.getCreateTime());//脚本创建时间

        holder.setText(R.id.tv_script_desc_all, scriptBean.getIntroduce());//脚本介绍(全文)
        holder.setText(R.id.tv_script_desc, scriptBean.getIntroduce());//脚本介绍(缩略)
        // The file name is the last path segment of scriptUrl without ".zip". For example,
        // "a/b/demo.zip" splits into three parts and gives "demo". With an empty URL the script
        // name is used instead.
        String[] scriptUrlStrings = TextUtils.isEmpty(scriptBean.getScriptUrl()) ? new String[0] : scriptBean.getScriptUrl().split("/");
        holder.setText(R.id.tv_file_name, "文件名称：" + (TextUtils.isEmpty(scriptBean.getScriptUrl()) ? scriptBean.getScriptName() : scriptUrlStrings[scriptUrlStrings.length - 1].replace(".zip","")));//文件名称：
        holder.setText(R.id.tv_srcipt_name, scriptBean.getScriptName());//脚本名称
        // The creation time is shown raw in tv_time and formatted through DateUtil.stringFormat
        // here.
        holder.setText(R.id.tv_create_time, DateUtil.stringFormat(scriptBean.getCreateTime()));//脚本创建时间
        holder.setOnClickListener(R.id.btn_run, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickInterface != null)
                    clickInterface.onClick(scriptBean);
            }
        });


        // The icon comes from the fee state through ShaheUtils' market mapping.
        ivStateImage.setImageResource(ShaheUtils.getFeeStatusImageMarket(scriptBean.getFeeState()));
        setHideShowText(holder);
    }

    /**
     * 描述超过60个字符时显示缩略文本和"展开全文"，可在全文与缩略之间切换
     */
    private void setHideShowText(ViewHolder holder) {
        TextView tv_script_desc_all = holder.itemView.findViewById(R.id.tv_script_desc_all);//脚本内容全文
        TextView tv_script_desc = holder.itemView.findViewById(R.id.tv_script_desc);//脚本内容缩略
        TextView tv_look_all = holder.itemView.findViewById(R.id.tv_look_all);//"展开全文"
        TextView tv_shouqi = holder.itemView.findViewById(R.id.tv_shouqi);//"收起"

        // This counts characters, not rendered lines, so view width plays no part. For example, 61
        // characters show the collapsed text with "展开全文", while 60 show only the collapsed text
        // with no toggle.
        if (tv_script_desc_all.getText().length() > 60) {
            tv_look_all.setVisibility(View.VISIBLE);
            tv_shouqi.setVisibility(View.GONE);
            tv_script_desc_all.setVisibility(View.GONE);
            tv_script_desc.setVisibility(View.VISIBLE);
        } else {
            tv_script_desc.setVisibility(View.VISIBLE);
            tv_script_desc_all.setVisibility(View.GONE);

            tv_look_all.setVisibility(View.GONE);
            tv_shouqi.setVisibility(View.GONE);
        }

        // Collapses back to the short text and shows the expand button again.
        tv_shouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shouqi.setVisibility(View.GONE);
                tv_look_all.setVisibility(View.VISIBLE);
                tv_script_desc.setVisibility(View.VISIBLE);
                tv_script_desc_all.setVisibility(View.GONE);
            }
        });
        // Expands to the full text and shows "收起" in place of the expand button.
        tv_look_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shouqi.setVisibility(View.VISIBLE);
                tv_look_all.setVisibility(View.GONE);
                tv_script_desc.setVisibility(View.GONE);
                tv_script_desc_all.setVisibility(View.VISIBLE);
            }
        });

    }
}
