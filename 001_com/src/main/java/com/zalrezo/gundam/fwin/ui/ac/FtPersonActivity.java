/*
 * Shows the logged-in user's account summary in a floating-window activity: user name, account
 * number, stored screen resolution and VIP status. It also has entries that open the FAQ,
 * followed-items and my-script activities or the pay page. Data is read once in initData from
 * LoginManager and shared preferences, so it shows the state at the moment the page opened. System
 * back also calls homeResut before closing, while the icon and the outside area only close.
 */
package com.zalrezo.gundam.fwin.ui.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwoscript.model.manager.CurrOpenAppManager;
import com.zalrezo.gundam.fwin.ui.ac.base.FtBaseActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

public class FtPersonActivity extends FtBaseActivity implements View.OnClickListener {
    private LinearLayout outside;
    private TextView mUsername;
    private TextView mFwcode;/*蜂窝号*/
    /**
     * Despite its name, this holds the hine_lgy view; tapping it finishes the activity.
     */
    private ImageView back;
    private TextView mviptime;
    private TextView mRenew;
    private RelativeLayout mMyScript;
    private RelativeLayout myattention;
    private RelativeLayout missue;
    private TextView fbl_tv;

    public static void toFtPersonActivity(Context context) {
        Intent intent;
        intent = new Intent(context, FtPersonActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fw_new_pop_person_info_view);

    }

    @Override
    public void initView() {
        mUsername = (TextView) findViewById(R.id.username);
        mFwcode = (TextView) findViewById(R.id.fw_account);
        mviptime = (TextView) findViewById(R.id.vip_time);
        mRenew = (TextView) findViewById(R.id.renew);
        mMyScript = (RelativeLayout) findViewById(R.id.my_script);
        myattention = (RelativeLayout) findViewById(R.id.myattention);
        missue = (RelativeLayout) findViewById(R.id.missue);
        back = (ImageView) findViewById(R.id.hine_lgy);
        outside = (LinearLayout) findViewById(R.id.outside);
        fbl_tv = (TextView) findViewById(R.id.fbl_tv);

    }

    @Override
    public void initData() {
        // Width and height default to 0, so before they are stored the label reads 本机分辨率：0*0.
        int width = SharepreferenceUtils.getSharedPreferencesToInt("pxkj_screen_width_key", 0);
        int height = SharepreferenceUtils.getSharedPreferencesToInt("pxkj_screen_height_key", 0);
        mUsername.setText(LoginManager.getInstance().getUserName());
        // getmInfo() is used without a null check, so this page expects a logged-in user.
        mFwcode.setText("蜂窝号：" + LoginManager.getInstance().getmInfo().Ucid);
        fbl_tv.setText("本机分辨率：" + width + "*" + height);
        // Only isVip() == 1 counts as VIP: the label then shows the expiry time and the button
        // reads 续费. Any other value shows 非VIP会员 and 充值, and the button opens the pay page in both
        // cases.
        if (LoginManager.getInstance().isVip() == 1) {
            mviptime.setText("VIP" + LoginManager.getInstance().VIPExpireTime() + "到期");
            mRenew.setText("续费");
        } else {
            mviptime.setText("非VIP会员");
            mRenew.setText("充值");
        }

    }

    @Override
    public void initListener() {
        // mviptime gets no listener here, so taps on it are not sent to onClick.
        mRenew.setOnClickListener(this);
        mMyScript.setOnClickListener(this);
        myattention.setOnClickListener(this);
        missue.setOnClickListener(this);
        back.setOnClickListener(this);
        outside.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == mviptime.getId()) {
        } else if (id == mRenew.getId()) {
            // Opens the pay page with 充值续费 as its label, using the application context.
            IntentUtil.toVipHomeResultPayActivity(getApplicationContext(), "充值续费");
        } else if (id == missue.getId()) {
            // The FAQ, followed-items and my-script entries each start a new-task activity without
            // finishing this page.
            FtFaqActivity.toFtFaqActivity(this);
        } else if (id == myattention.getId()) {
            FtMyAttentionActivity.toFtMyAttentionActivity(this);
        } else if (id == mMyScript.getId()) {
            FtMyScriptActivity.toFtMyScriptActivity(this);

        } else if (id == back.getId()) {
            finish();
        } else if (id == outside.getId()) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Unlike the hine_lgy icon and the outside tap, which only finish, system back calls
        // homeResut on CurrOpenAppManager before finishing.
        CurrOpenAppManager.getInstance().homeResut();
        finish();
    }
}
