package com.zalrezo.gundam.fengwo.pxkj.script.ui.view.weidgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.pxkj.tools.common.IntentUtil;
import com.zalrezo.gundam.fengwoscript.manager.GlideManager;

public class ScriptTitleView extends RelativeLayout {
    private Context mContext;

    private ImageView idBack;
    private TextView idBackHome;
    private ImageView idGameIcon;
    private TextView idScriptName;
    private LinearLayout idFag;

    public ScriptTitleView(Context context) {
        this(context, null);
    }

    public ScriptTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. Views must be inflated and bound before initData and initListener
     * touch them, so keep this order.
     */
    public ScriptTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        idBack.setOnClickListener((v) -> {
            IntentUtil.toLocalBradcastForScriptList(1);
        });
        idBackHome.setOnClickListener((v)->{

        });
    }

    private void initData() {

    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to this view, which
        // the findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.pxkj_float_script_info_title_layout, this);

        idBack = (ImageView) findViewById(R.id.id_back);
        idBackHome = (TextView) findViewById(R.id.id_back_hoem);
        idGameIcon = (ImageView) findViewById(R.id.id_game_icon);
        idScriptName = (TextView) findViewById(R.id.id_script_name);
        idFag = (LinearLayout) findViewById(R.id.id_fag);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setBackVisible(int visite) {
        idBack.setVisibility(visite);
    }

    public void setBackHomeVisible(int visite) {
        idBackHome.setVisibility(visite);
    }

    /**
     * Loads through the application instance rather than mContext.
     */
    public void setGameIcon(String iconUrl) {
        GlideManager.glide(BaseApplication.getInstance(), idGameIcon, iconUrl);

    }

    public void setGameName(String name) {
        idScriptName.setText(name);
    }

    public ImageView getIdGameIcon() {
        return idGameIcon;
    }
}
