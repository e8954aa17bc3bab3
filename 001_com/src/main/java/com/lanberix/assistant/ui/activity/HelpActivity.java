package com.lanberix.assistant.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 客服中心 (route /app/HelpActivity): opened from the cloud-phone tab's customer-service button and
 * by the "page.help" link.
 */
@Route(path = "/app/HelpActivity")
public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("客服中心");
        TextView content = new TextView(this);
        content.setGravity(Gravity.CENTER);
        content.setText("客服中心");
        setContentView(content);
    }
}
