/*
 * Shows a web page inside a WebView and switches between a loading panel, an error panel with a
 * retry tap, and the WebView itself. initView wires the views and hands this activity and the
 * WebView to HookListPresenter. Page loads go through loadUrlByType, which uses the intent's "url"
 * extra or falls back to a built-in default page. The three show*View methods and setWebViewUrl
 * are the IHookListView callbacks, and each show method leaves exactly one panel visible.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.presenter.HookListPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHookListView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.RippleView;

public class HookListActivity extends BaseLocalActionbarActivity implements IHookListView
{
	private RippleView	backBtn;
	private TextView	textTitle;

	/**
	 * 显示错误界面
	 */
	private RelativeLayout relativeErrorView;
	/**
	 * 显示加载进度条界面
	 */
	private RelativeLayout relativeLoadingView;
	/**
	 * 挂刀列表的WebView
	 */
	private WebView webView;

	private HookListPresenter hookListPresenter;

	/**
	 * 外面传递过来的URL
	 */
	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout has to be set here because initView looks up its views by id.
		this.setContentView(R.layout.activity_hook_list);
	}

	@Override
	public void initActionBar()
	{

	}

	@Override
	public void initView()
	{
		backBtn = (RippleView) this.findViewById(R.id.activity_hook_list_ab_back_rv);
		textTitle = (TextView) this.findViewById(R.id.actionbar_header_name_tv);
		textTitle.setText(R.string.vs_detail);
		relativeLoadingView = (RelativeLayout) this.findViewById(R.id.relativeLoadingView);
		relativeErrorView = (RelativeLayout) this.findViewById(R.id.relativeErrorView);
		webView = (WebView) this.findViewById(R.id.activity_hook_list_HookListWebView);
		hookListPresenter = new HookListPresenter(this);
		hookListPresenter.setWebViewSetting(webView);
		relativeErrorView.findViewById(R.id.load_error_click_tv).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Retry reads the url field at tap time, so it reloads whatever page the latest
				// intent asked for.
				loadUrlByType();
			}
		});
		// url is read from the launching intent; without a "url" extra this first load uses
		// the default page.
		url = getIntent().getStringExtra("url");
		loadUrlByType();
	}

	/**
	 * TextUtils.isEmpty treats both null and a zero-length string as empty, and either one falls
	 * back to the default page.
	 */
	private void loadUrlByType()
	{
		// 加载页面
		if (TextUtils.isEmpty(url))
		{
			hookListPresenter.loadWebUrl("http://web.example/WebSite?moduleName=hooklist");
		}
		else
		{
			hookListPresenter.loadWebUrl(url);
		}
	}

	@Override
	public void initData()
	{

	}

	@Override
	public void initListener()
	{
		// backBtn is assigned in initView, so this listener needs initView to have run first. The
		// activity finishes only after the ripple animation completes.
		backBtn.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener()
		{
			@Override
			public void onComplete(RippleView rippleView)
			{
				HookListActivity.this.finish();
			}
		});
	}

	@Override
	public void showInfo()
	{

	}

	@Override
	public void showErrorView()
	{
		relativeErrorView.setVisibility(View.VISIBLE);
		relativeLoadingView.setVisibility(View.GONE);
		webView.setVisibility(View.GONE);
	}

	@Override
	public void showLoadingView()
	{
		relativeLoadingView.setVisibility(View.VISIBLE);
		relativeErrorView.setVisibility(View.GONE);
		webView.setVisibility(View.GONE);
	}

	@Override
	public void showResultView()
	{
		webView.setVisibility(View.VISIBLE);
		relativeLoadingView.setVisibility(View.GONE);
		relativeErrorView.setVisibility(View.GONE);
	}

	@Override
	public void setWebViewUrl(String url)
	{
		this.webView.loadUrl(url);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// The new intent replaces url. If it has no "url" extra, url becomes null and the default
		// page loads instead of the previous page.
		url = intent.getStringExtra("url");
		loadUrlByType();
	}

}
