/*
 * Full-screen, title-less activity that shows help page mHelpId through
 * FloatingShow.createHelpMainWindow; callers must set mHelpId above 0 before starting it, or it
 * finishes at once.
 */
package com.zaldetec.kaifaban.guagua.floating.pager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zalrezo.gundam.R;
import com.zaldetec.kaifaban.guagua.floating.FloatingShow;

public class HelpActivity extends Activity {
	/**
	 * Holds the most recently created instance until it is destroyed.
	 */
	public static HelpActivity mThis = null;
	/**
	 * Static and never reset here, so the last id set is reused by later launches.
	 */
	public static int mHelpId = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mThis=this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.guagua_help_view);
		Button button1=(Button) findViewById(R.id.button1);
		button1.setOnClickListener(new quitHelp());
		if(mHelpId>0){
			FloatingShow.createHelpMainWindow(getApplicationContext(),mHelpId);//创建布局
		}else {
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cleared only while it still points at this instance, so a newer instance keeps its
		// reference.
		if(mThis==this){
			mThis=null;
		}
		super.onDestroy();
	}
	
	private final class quitHelp implements OnClickListener{
		@Override
		public void onClick(View arg0) {
			HelpActivity.this.finish();
		}
		
	}

}
