/*
 * Shows an FAQ page in a floating-window activity. A web view built in code loads the question
 * URL, and the customer-service icon opens the customer URL through IntentUtil. initData uses the
 * web view created in initView, so initView must run first. The back icon and a tap on the outside
 * area both close the activity.
 */
package com.zalrezo.gundam.fwin.ui.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fwin.ui.ac.base.FtBaseActivity;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.preparadata.PreparaLoadManager;
import com.zalrezo.gundam.tools.webview.FcWebView;
import com.zalrezo.gundam.utils.IntentUtil;

public class FtFaqActivity extends FtBaseActivity {
    private LinearLayout ll_root;
    private ImageView back;
    private ImageView kf_img;
    private FcWebView fcWebView;
    private String questurl = "";
    private String customerurl = "";
    private LinearLayout outside;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
     */
    public static void toFtFaqActivity(Context context) {
        Intent intent;
        intent = new Intent(context, FtFaqActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fw_new_pop_faqview);
    }

    @Override
    public void initView() {
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        outside = (LinearLayout) findViewById(R.id.outside);
        back = (ImageView) findViewById(R.id.back);
        kf_img = (ImageView) findViewById(R.id.kf_img);
        fcWebView = new FcWebView(this);
        // The web view is created in code and added to ll_root at match-parent size, not declared
        // in the layout.
        ll_root.addView(fcWebView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initData() {
        questurl = PreparaLoadManager.getInstance().getQuestionURL();
        customerurl = PreparaLoadManager.getInstance().getcustomerURL();
        // Only the question URL is loaded now; customerurl is read later, when the service icon is
        // tapped.
        fcWebView.init(questurl, "", null);
    }

    @Override
    public void initListener() {
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        kf_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the customer URL in an ad item named 客服 and opens it through
                // popToTemporary with 0 as the last argument, using the application context.
                AdResultInfoItem info = new AdResultInfoItem();
                info.setAdName("客服");
                info.setAdUrl(customerurl);
                IntentUtil.popToTemporary(getApplicationContext(), info, 0);

            }
        });

    }
}
