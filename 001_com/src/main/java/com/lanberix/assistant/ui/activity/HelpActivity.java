package com.lanberix.assistant.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drasalia.basecommonlib.BmConstant;
import com.drasalia.basecommonlib.utils.AppUtils;
import com.lanberix.assistant.R;

/**
 * 客服中心 (route /app/HelpActivity): opened from the cloud-phone tab's customer-service button and
 * by the "page.help" link.
 */
@Route(path = "/app/HelpActivity")
public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.help_title);
        setContentView(R.layout.activity_help);
        TextView qq = findViewById(R.id.tv_help_qq);
        // 客服 QQ 来自启动时的服务器配置，没有时不能联系
        boolean hasQq = !TextUtils.isEmpty(BmConstant.QQ_SERVICE);
        qq.setText(hasQq ? getString(R.string.help_qq, BmConstant.QQ_SERVICE) : getString(R.string.help_no_qq));
        View contact = findViewById(R.id.tv_help_contact);
        contact.setVisibility(hasQq ? View.VISIBLE : View.GONE);
        contact.setOnClickListener(v -> AppUtils.jumpQQServer(this));
    }
}
