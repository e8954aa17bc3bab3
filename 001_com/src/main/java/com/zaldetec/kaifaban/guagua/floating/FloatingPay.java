/*
 * Shows a payment panel with three period choices and two method choices; each option has a row
 * and a button wired to identical listeners, so tapping either one selects it. Prices, user and
 * script details come from public static fields that must be set before construction, because the
 * price labels are filled once in the constructor. The selection handlers swap checked and
 * unchecked drawables and record the choice in m_day_sel and m_pay_sel. The pay button turns the
 * period choice into mPayMoney and mDayNum, then saves the order on a background thread, whose
 * success is posted back through a Handler to goPay.
 */
package com.zaldetec.kaifaban.guagua.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zaldetec.kaifaban.guagua.Util;
import com.zaldetec.kaifaban.guagua.guagua;
import com.zaldetec.kaifaban.guagua.popuplayout.layout_corner;

@SuppressLint("HandlerLeak")
public class FloatingPay extends LinearLayout {

    /**
     * Shared by every instance and set from outside; a null price is shown as the text null
     * followed by the currency suffix.
     */
    public static String mUid;
    public static String mDayPrice;
    public static String mWeekPrice;
    public static String mMonthPrice;
    public static String mScriptID = "0";
    public static String mScriptName;
    public static String mScriptTitle = "好玩助手打包";
    public static String mAdminName;
    public static String mDayNum;
    public static String mPayMoney;
    public static String mPayNum;
    public static String mScriptUrl;
    public static String mUserName;
    public static String mFeeUrl;

    private Context mContext = null;
    private LinearLayout mView = null;
    /**
     * Period choice: 1 for day, 2 for week, 3 for month. payClick maps it to a price and a day
     * count.
     */
    private int m_day_sel = 1;
    /**
     * Method choice: 1 for the wx option, 2 for zfb.
     */
    private int m_pay_sel = 1;


    public FloatingPay(final Context context) {
        super(context);

        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.guagua_pay, this);
        mView = findViewById(R.id.pay_layout);

        layout_corner.setCornerRadius(mView, 5);
        bindingEvent();
        // The labels read the static prices only here, so later changes to mDayPrice and the other
        // prices show only in a newly built panel.
        setScriptPrice();
    }

    private void setScriptPrice() {
        TextView day_price = findViewById(R.id.fee_day);
        TextView week_price = findViewById(R.id.fee_week);
        TextView month_price = findViewById(R.id.fee_month);

        day_price.setText(mDayPrice+"元");
        week_price.setText(mWeekPrice+"元");
        month_price.setText(mMonthPrice+"元");
    }
    private void bindingEvent() {

        ImageButton mQuit = findViewById(R.id.imbtn_back);
        mQuit.setOnClickListener(new quitClick());


        RelativeLayout day = findViewById(R.id.date_day);
        RelativeLayout week = findViewById(R.id.date_week);
        RelativeLayout month = findViewById(R.id.date_month);
        RelativeLayout wx = findViewById(R.id.pay_wx);
        RelativeLayout zfb = findViewById(R.id.pay_zfb);

        // Each row and its button get separate listener instances, but they change the same
        // selection fields, so both stay in agreement.
        day.setOnClickListener(new dayClick());
        week.setOnClickListener(new weekClick());
        month.setOnClickListener(new monthClick());
        wx.setOnClickListener(new wxClick());
        zfb.setOnClickListener(new zfbClick());

        ImageButton day_btn = findViewById(R.id.but_day);
        ImageButton week_btn = findViewById(R.id.but_week);
        ImageButton month_btn = findViewById(R.id.but_month);
        ImageButton wx_btn = findViewById(R.id.but_wx);
        ImageButton zfb_btn = findViewById(R.id.but_zfb);

        day_btn.setOnClickListener(new dayClick());
        week_btn.setOnClickListener(new weekClick());
        month_btn.setOnClickListener(new monthClick());
        wx_btn.setOnClickListener(new wxClick());
        zfb_btn.setOnClickListener(new zfbClick());

        Button go_pay = findViewById(R.id.go_pay);
        go_pay.setOnClickListener(new payClick());

    }

    public class quitClick implements OnClickListener{

        @Override
        public void onClick(View view) {
            // The pay window is removed before the big window is shown again.
            FloatingShow.removePayWindow(mContext);
            FloatingShow.showBigWindow();
        }

    }

    public class dayClick implements OnClickListener{

        @Override
        public void onClick(View view) {
            // The buttons are looked up again on every click rather than kept in fields; exactly
            // one of the three gets the checked drawable.
            ImageButton day_btn = findViewById(R.id.but_day);
            ImageButton week_btn = findViewById(R.id.but_week);
            ImageButton month_btn = findViewById(R.id.but_month);

            day_btn.setBackgroundResource(R.drawable.guagua_check_true2);
            week_btn.setBackgroundResource(R.drawable.guagua_check_false2);
            month_btn.setBackgroundResource(R.drawable.guagua_check_false2);
            m_day_sel = 1;
        }

    }
    public class weekClick implements OnClickListener{

        @Override
        public void onClick(View view) {
            ImageButton day_btn = findViewById(R.id.but_day);
            ImageButton week_btn = findViewById(R.id.but_week);
            ImageButton month_btn = findViewById(R.id.but_month);

            day_btn.setBackgroundResource(R.drawable.guagua_check_false2);
            week_btn.setBackgroundResource(R.drawable.guagua_check_true2);
            month_btn.setBackgroundResource(R.drawable.guagua_check_false2);
            m_day_sel = 2;
        }

    }
    public class monthClick implements OnClickListener{

        @Override
        public void onClick(View view) {
            ImageButton day_btn = findViewById(R.id.but_day);
            ImageButton week_btn = findViewById(R.id.but_week);
            ImageButton month_btn = findViewById(R.id.but_month);

            day_btn.setBackgroundResource(R.drawable.guagua_check_false2);
            week_btn.setBackgroundResource(R.drawable.guagua_check_false2);
            month_btn.setBackgroundResource(R.drawable.guagua_check_true2);
            m_day_sel = 3;
        }
    }
    public class wxClick implements OnClickListener{

        @Override
        public void onClick(View view) {
            ImageButton wx_btn = findViewById(R.id.but_wx);
            ImageButton zfb_btn = findViewById(R.id.but_zfb);

            // Same pattern as the period choice, for two options: the tapped method is marked and
            // the other is cleared.
            wx_btn.setBackgroundResource(R.drawable.guagua_check_true2);
            zfb_btn.setBackgroundResource(R.drawable.guagua_check_false2);
            m_pay_sel = 1;
        }
    }
    public class zfbClick implements OnClickListener{

        @Override
        public void onClick(View view) {
            ImageButton wx_btn = findViewById(R.id.but_wx);
            ImageButton zfb_btn = findViewById(R.id.but_zfb);

            wx_btn.setBackgroundResource(R.drawable.guagua_check_false2);
            zfb_btn.setBackgroundResource(R.drawable.guagua_check_true2);
            m_pay_sel = 2;
        }
    }
    public class payClick implements OnClickListener{

        Context context;
        @Override
        public void onClick(View view) {
            context = view.getContext();
            Button go_pay = findViewById(R.id.go_pay);
            // The button is disabled and relabelled before the background save starts, so further
            // taps cannot begin another save from this button.
            go_pay.setText("正在跳转支付页面...");
            go_pay.setEnabled(false);

            // Values for an unknown selection are empty money and "0" days. For example, choosing
            // week gives mWeekPrice and "7"; choosing month gives mMonthPrice and "30".
            mPayMoney = "";
            mDayNum = "0";
            if (m_day_sel == 1) {
                mPayMoney = mDayPrice;
                mDayNum = "1";
            } else if (m_day_sel == 2) {
                mPayMoney = mWeekPrice;
                mDayNum = "7";
            } else if (m_day_sel == 3) {
                mPayMoney = mMonthPrice;
                mDayNum = "30";
            }

            thread_save_pay thread_save_pay = new thread_save_pay();
            new Thread(thread_save_pay).start();
        }

        void goPay(){

        }

        /**
         * Created when payClick is constructed, so it binds to the thread running bindingEvent;
         * goPay therefore runs on that thread, not on the save thread.
         */
        private final Handler msgHandler = new Handler(){
            public void handleMessage(Message msg){
                goPay();
            }
        };

        private final class thread_save_pay extends Thread {
            @Override
            public void run() {
                guagua mg = new guagua();
                // Packs the prices as 1=day=week=month; for example, prices 5, 30 and 100 give
                // "1=5=30=100".
                String price = "1="+mDayPrice+"="+mWeekPrice+"="+mMonthPrice;
                int ret = mg.savePayMsg(mUid, mUserName, mAdminName, mScriptName, price, mPayMoney, mDayNum, mPayNum);
                // A result of 1 posts an empty message to msgHandler; any other value is shown in
                // a toast with the code appended to the network-failure text.
                if (ret == 1) {
                    Message msg = msgHandler.obtainMessage();
                    msgHandler.sendMessage(msg);
                } else {
                    Util.toastMsg("生成订单信息失败,请检查网络" + ret, -5000);
                }
            }
        }

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The pay window is redrawn through FloatingShow with the stored context, not resized in
        // place.
        FloatingShow.drawPayWindow(mContext);
    }
}
