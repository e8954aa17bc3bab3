/*
 * Demo screen that reads the text typed into one field and starts the pay entry activity, passing
 * that text as the "payUrl" extra.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.wxapi.WXPayEntryActivity;

public class MainActivityDemo extends Activity {
    private EditText editText2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uitest_main);
        // Must be assigned here before toPayActivity runs, since that method reads the field
        // without a null check.
        editText2 = (EditText) findViewById(R.id.editText2);
    }

    /**
     * The single View parameter matches the signature Android needs for click handlers named in
     * layout XML.
     */
    public void toPayActivity(View view) {
        String editText2Str = editText2.getText().toString();
        Intent intent = new Intent(MainActivityDemo.this, WXPayEntryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("payUrl", editText2Str);
        startActivity(intent);
    }
}
