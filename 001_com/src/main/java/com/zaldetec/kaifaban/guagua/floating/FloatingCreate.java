/*
 * Reads the floating-window configuration and creates the small floating window. createFloating
 * runs init once, and only while no small window exists. init calls setViewZoom first, because the
 * small-window size it measures feeds both the screen-to-PC zoom and the position words handled by
 * getPoint. init then parses "key=value" lines from the config text into static fields of
 * myUIParam, which the window classes read later.
 */
package com.zaldetec.kaifaban.guagua.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.example.arouter.log.ALog;
import com.zaldetec.kaifaban.guagua.Ones;
import com.zaldetec.kaifaban.guagua.UI.myUIParam;
import com.zaldetec.kaifaban.guagua.Util;
import com.zaldetec.kaifaban.guagua.file.Log;
import com.zaldetec.kaifaban.guagua.file.MyFileHoop;

import java.io.File;

@SuppressLint("UseValueOf")
@SuppressWarnings("deprecation")
public class FloatingCreate extends LinearLayout {
	
    private Context mContext;
    private int  minFloatingWidth=0;
    private int  minFloatingHeight=0;
    
    
    //通用的获得坐标表示的地方，其实都是依靠"上下左中右"的单词组合的
    public  int getPoint(String s,boolean isWidth){
		// Screen size comes from the default display, so the words resolve against the whole
		// screen rather than this view; e.g. with w=1080 and minFloatingWidth=128, "右" gives 952
		// and "中" with isWidth gives 476.
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		int w = wm.getDefaultDisplay().getWidth();//宽度
		int h = wm.getDefaultDisplay().getHeight();//高度
		if(Util.isAllNum(s)){
			return Integer.parseInt(s);
		}else if(s.equals("上") || s.equals("左")){
			return 0;
		}else if(s.equals("下")){
			return h-minFloatingHeight;
		}else if(s.equals("右")){
			return w-minFloatingWidth;
		}else if(s.equals("中")){
			if(isWidth){
				return (w-minFloatingWidth)/2;
			}else{
				return (h-minFloatingHeight)/2;
			}
		}else{
			// -1 marks a word that is neither digits nor one of the five position words; init
			// stores it unchecked as the initial X or Y.
			return -1;
		}
    }
	//通用的获得范围表示的方式，看是否是数字，不是则返回错误码。
	public int getSize(String s){
		if(Util.isAllNum(s)){
			return Integer.parseInt(s);
		}else{
			// Callers treat any non-positive result as "keep the default", so both -1 and an
			// explicit 0 leave the field unchanged.
			return -1;
		}
	}
    //快速获得颜色值
    public int getColor(String color){
    	return Util.getColor(color);
    }
    //根据小悬浮窗口的大小计算缩放比例
	private void setViewZoom(){
		// Inflating into this layout is needed just to read the small window's declared size; the
		// measured half-size is what getPoint subtracts.
		LayoutInflater.from(mContext).inflate(R.layout.guagua_floating_view, this);
		View view = findViewById(R.id.small_window_layout);
		//得到 小悬浮窗口的大小
		minFloatingWidth = view.getLayoutParams().width / 2;
		minFloatingHeight = view.getLayoutParams().height / 2;
		//初始化 PC 到手机的比例
		myUIParam.pcToPhoneZoom = 5.0f / (4 / ((minFloatingWidth / 32f)));
		ALog.i("pcToPhone比例:" + myUIParam.pcToPhoneZoom);
	}
	private void setViewMainPath(String tmpStr){
		String gongchengjiePath = Ones.scriptRootPath + "/工程文件/"+Ones.gcName + "/界面/1.主窗口.pz";
		Log.writePrompt("界面文件夹-工程文件夹路径:"+gongchengjiePath);
		// The per-project main-window file wins; only if it is absent is the config value, taken
		// as relative to the script root, used, and only when that file exists. Otherwise the path
		// set by init stays.
		if(new File(gongchengjiePath).isFile()){
			Log.writePrompt("工程文件夹路径有文件!");
			myUIParam.viewMainPath = gongchengjiePath;
		}else{
			Log.writePrompt("界面文件夹-使用了通用的配置!");
			if(new File(Ones.scriptRootPath + tmpStr).isFile()){
				myUIParam.viewMainPath = Ones.scriptRootPath + tmpStr;
			}
		}
	}	
	//初始化悬浮窗界面参数：计算缩放比例，设置默认主界面文件路径，并读取悬浮窗配置文件
	public void init(){
		setViewZoom();
		// Default set before parsing, so a missing or unusable "大悬浮窗主界面文件路径" entry still leaves a
		// path, even if no file exists there.
		myUIParam.viewMainPath = Ones.scriptRootPath + "/" + "工程文件/"+Ones.gcName + "/界面/1.主窗口.pz";
		Log.writePrompt("界面文件夹-工程文件夹路径:" + myUIParam.viewMainPath);
		// =====================开始读取默认配置========================
		String config = MyFileHoop.readFile(Ones.scriptRootPath + "/" + "工程文件/界面/配置/悬浮窗配置.txt");
		// Lines are split on CRLF only, so a file with bare LF line endings is read as a single
		// line.
		String[] lines = config.split("\r\n");
		int i;
		for (i = 0; i < lines.length; i++) {
			String line = lines[i];
			String[] words = line.split("=");
			// Lines with no "=" or with more than one are skipped whole, so values themselves
			// cannot contain "=".
			if(words.length  == 2){
				String leftWords = words[0];
				String rightWords = words[1];
				// Text from "{" onward is dropped as an inline note, e.g. "下{底部}" becomes "下".
				if(rightWords.indexOf("{") != -1){//去掉里面的注释信息
					rightWords = rightWords.substring(0,rightWords.indexOf("{"));
				}
				if (leftWords.equals("小悬浮窗初始位置X")) {
					myUIParam.minFloatingInitX = getPoint(rightWords,true);
				} else if (leftWords.equals("小悬浮窗初始位置Y")) {
					myUIParam.minFloatingInitY = getPoint(rightWords,false);
				} else if (leftWords.equals("组合框高度")) {
					if(getSize(rightWords) > 0)
					myUIParam.comboHeight = getSize(rightWords);
				} else if (leftWords.equals("tab控件标题栏的高度")) {
					if(getSize(rightWords) > 0)
					myUIParam.tabTitleHeight = getSize(rightWords);
				} else if (leftWords.equals("编辑框中文字大小")) {
					if(getSize(rightWords) > 0)
					myUIParam.editTextHeight = getSize(rightWords);
				} else if (leftWords.equals("单选框和复选框字体大小")) {
					if(getSize(rightWords) > 0)
					myUIParam.radioFontSize = getSize(rightWords);
				} else if (leftWords.equals("tab控件标题栏选中背景色")) {
					// A zero from getColor is taken as a failed parse and keeps the current color.
					if(getColor(rightWords) != 0)
					myUIParam.tabTitleSelColor = getColor(rightWords);
				} else if (leftWords.equals("tab控件标题栏未选中背景色")) {
					if(getColor(rightWords) != 0)
					myUIParam.tabTitleNoSelColor = getColor(rightWords);
				} else if (leftWords.equals("列表框中选择行颜色")) {
					if(getColor(rightWords) != 0)
					myUIParam.listSelItemColor = getColor(rightWords);
				} else if (leftWords.equals("列表框背景颜色")) {
					if(getColor(rightWords) != 0)
					myUIParam.listBackColor = getColor(rightWords);
				} else if (leftWords.equals("组框边线颜色")) {
					if(getColor(rightWords) != 0)
					myUIParam.groupColor = getColor(rightWords);
				} else if (leftWords.equals("字体颜色")) {
					if(getColor(rightWords) != 0)
					myUIParam.textColor = getColor(rightWords);
				} else if (leftWords.equals("大悬浮窗主界面文件路径")) {
					//主界面文件路径
					setViewMainPath(rightWords);
				}
			}
		}
		// =====================读取默认配置结束========================
	}
	//创建悬浮窗
	public boolean createFloating(){
		// Records how far the attempt got, so the failure toast can blame the config read (failure
		// inside init) or the window permission (failure while creating the window).
		boolean creatingWindow = false;
		try{
			// An existing small window makes the call a no-op success, so repeated calls do not
			// re-read the config or add a second window.
			if(FloatingShow.smallWindow != null){
				return true;
			}
			init();
			creatingWindow = true;
			FloatingShow.createSmallWindow(mContext);
			return true;
		}catch(Throwable e){
			e.printStackTrace();
			Log.writePrompt("创建悬浮窗失败:" + e);
			Util.toastMsg(creatingWindow ? "本设备必须开启悬浮窗权限\n请开启悬浮窗权限!" : "悬浮窗配置读取失败:" + e, -3000);
			try { 
				// Blocks the calling thread for three seconds before reporting failure.
				Thread.sleep(3000); 
			} catch (InterruptedException el) { 
				el.printStackTrace(); 
			} 
			return false;
		}
	}
	
	/**
	 * Only stores the context; nothing is inflated until init runs.
	 */
	public FloatingCreate(Context context) {
		super(context);
		this.mContext = context;
		
	}

}
