/*
 * A SurfaceView that plays a remote stream. play builds VideoPlayer and AudioPlayer, connects a
 * PlayStream chosen by mode (TelecontrolPlayStream for telecontrol and network test,
 * LiveShowStream for direct broadcast) and starts the decoders. The stream then calls onVideoData,
 * onAudioData and onScriptData, which feed the decoders and forward raw data to the DataCallBack.
 * A non-test play made before the surface exists is stored and replayed from surfaceCreated, while
 * network-test playback never waits and never decodes. stop tears the chain down in reverse, and
 * the stats getters reach the stream by casting it according to mMode.
 */
package garvalix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import garvalix.Common.AudioPlayer;
import garvalix.Common.MediaData;
import garvalix.Common.VideoPlayer;
import garvalix.LiveShow.LiveShowStream;
import garvalix.LiveShow.ScriptData;
import garvalix.Telecontrol.TelecontrolPlayStream;

import com.garretix.sdk.common.Common;

public class SurfacePlayer extends SurfaceView 
		implements SurfaceHolder.Callback, PlayStream.IPlayStreamEvent, VideoPlayer.VideoNotification {
	
	public static boolean DEBUG = true;
	private String TAG = "SurfacePlayer";
	private Context context;
	private DataCallBack dataCallBack = null;
	
	/**
	 * With this constructor mPlayActivity is the context when it is an Activity, and mVerCode
	 * stays 0. connectVideoService and onConnectionFiled both use mPlayActivity.
	 */
	public SurfacePlayer(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.context = context;
		if (context instanceof Activity) mPlayActivity = (Activity) context;
		mSfh = getHolder();
		mSfh.addCallback(this);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		Log.w(TAG, "touch event");
		
		return false;
	}
	
	public SurfacePlayer(Activity context) {
		super(context);
		this.context = context;
		mPlayActivity = context;
		mSfh = getHolder();
		mSfh.addCallback(this);
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
			// The app's version code is handed to each PlayStream created in connectVideoService;
			// if the lookup fails it stays 0.
			mVerCode = info.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private SurfaceHolder mSfh = null;
	private boolean mSurfaceCreated = false;
	
	private boolean isPortrait = false;
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		Log.d("QC", "surfaceCreated");
		mSurfaceCreated = true;
		// The replay passes a null callback, which play treats as keeping the one given on the
		// first call.
		if(mCallPlay&&mMode!=PlayMode.PlayMode_NetWrokTest)
			play( mMode,  mServer,  mPort,  mVideoName,  mWidth,  mHeight,isPortrait ,null);
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{
		Log.d("QCDebug", "surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		Log.d("QCDebug", "surfaceDestroy");
		// Clearing the flag makes later non-test play calls wait for the next surfaceCreated; a
		// running stream is not stopped here.
		mSurfaceCreated = false;
		if (mPlaying) 
		{
		}
	}

	public interface DataCallBack {
		public void receiveVideoData(byte[] data,int timestamp);
		public void receiveAudioData(byte[] data,int timestamp);
		public void reveiveScriptData(ScriptData data);
		public void connectedFail();
		public void onVideoSizeChanged(int width,int height);
	}
	
	/**
	 * mCallPlay marks a stored play request for surfaceCreated; mPlaying marks a started stream
	 * and decoders.
	 */
	private boolean mCallPlay = false;
	private boolean mPlaying = false;
	private PlayStream mPlayStream = null;
	private PlayMode mMode = PlayMode.PlayMode_Telecontrol;
	private String mServer = null;
	private String mVideoName = null;
	private int mPort = 0;
	private int mWidth, mHeight;
	private int mVerCode = 0;
	
	private VideoPlayer mVideoPlayer = null;
	private AudioPlayer mAudioPlayer = null;
	
	private Activity mPlayActivity = null;
	
	@Override
	public void onVideoSizeChanged(int width, int height) {
		if (dataCallBack!=null) {
			Log.d("QCDebug", "width = "+width+"  height = "+height);
			dataCallBack.onVideoSizeChanged(width, height);
		}
		
	}
	public boolean play(PlayMode mode, String server, int port, String videoName, int width, int height , boolean isPortrait,DataCallBack dataCallBack) 
	{
		// A null callback keeps the one already set.
		if (dataCallBack != null) {
			this.dataCallBack = dataCallBack;
		}
		
		// While playing, mMode keeps the running stream's mode, which the getters cast
		// mPlayStream by; play then returns false below.
		if (mPlaying) mode = mMode;
		mMode = mode;
		this.isPortrait=isPortrait;
		if(mMode!=PlayMode.PlayMode_NetWrokTest){
			// without a surface, remember the request and play from surfaceCreated
			if (!mSurfaceCreated) 
			{
				mCallPlay = true;
				
				mServer = server;
				mVideoName = videoName;
				mWidth = width;
				mHeight = height;
				mMode = mode;
				mPort = port;
				
				return true;
			}
		}else{
			// Network test stores the parameters the same way but goes straight on to connect,
			// with or without a surface.
			mCallPlay = true;
			
			mServer = server;
			mVideoName = videoName;
			mWidth = width;
			mHeight = height;
			mMode = mode;
			mPort = port;
		}

		if (mPlaying) 
		{ 
			Log.v("QC", "mPlaying");
			return false;
		} 
		else 
		{
			mVideoPlayer = new VideoPlayer(this);
			mAudioPlayer = new AudioPlayer();
			
			// When the codec cannot be set up, nothing is connected and mPlaying stays false, so a
			// later play can try again.
			if (mVideoPlayer.initMediaCodec()) 
			{
				mPlaying = true;
				
				// The stream connects before the decoders start, and stop reverses this order. For
				// PlayMode_Record, connectVideoService creates no stream and mPlayStream stays
				// null.
				connectVideoService(server, port, videoName, mode);
				// 创建解码器
				createDecoder();
				Log.v("QC", "connectVideoService");
			} 
			else 
			{
				Log.v("QC", "end");
				return false;
			}
			
			return true;
		}
	}
	
	public void stop() 
	{
		// stop also drops a deferred play, so a recreated surface does not start it again. When not
		// playing nothing else happens. Decoders stop before the stream disconnects, then the codec
		// is released.
		mCallPlay = false;
		if (mPlaying) 
		{
			mPlaying = false;
			
			destroyDecoder();
			deconnectVideoService();
			mVideoPlayer.uninitMediaCodec();
		}
	}
	public int getVideoWidth() {
		return mVideoPlayer!=null ? mVideoPlayer.getVideoWidth() : 0;
	}
	
	public int getVideoHeight() {
		return mVideoPlayer!=null ? mVideoPlayer.getVideoHeight() : 0;
	}
	
	public boolean isPlaying() 
	{
		return mPlaying;
	}
	
	/**
	 * getRtt and getKa answer only in telecontrol mode, while getUDTInfo and setUDTFlag also
	 * accept network test, because both modes use TelecontrolPlayStream.
	 */
	public double getRtt() 
	{
		if (mMode == PlayMode.PlayMode_Telecontrol && mPlayStream != null) 
		{
			return ((TelecontrolPlayStream)mPlayStream).getRtt();
		}
		
		return 0;
	}

	public int getKa()
	{
		if (mMode == PlayMode.PlayMode_Telecontrol && mPlayStream != null)
		{
			return ((TelecontrolPlayStream)mPlayStream).getKa();
		}

		return 0;
	}
	public UDTInfo getUDTInfo(){
		if ((mMode == PlayMode.PlayMode_Telecontrol || mMode == 
				PlayMode.PlayMode_NetWrokTest) && mPlayStream != null ) {
			return ((TelecontrolPlayStream)mPlayStream).getUDTInfo();
			
		}
		return null;
	}
	
	public int setUDTFlag(int f){
		if ((mMode == PlayMode.PlayMode_Telecontrol || mMode == 
				PlayMode.PlayMode_NetWrokTest) && mPlayStream != null ) {
			return ((TelecontrolPlayStream)mPlayStream).setUDFlag(f);
			
		}
		return -1;
	}
	public enum PlayMode {
		PlayMode_Telecontrol,
		PlayMode_DirectBroadcast,
		PlayMode_Record,
		PlayMode_NetWrokTest,
	}
	
	private void connectVideoService(String server, int port, String videoName, PlayMode mode) 
	{
		mMode = mode;
		Log.v("QC", "mode="+mode);
		if(	mode == PlayMode.PlayMode_Telecontrol || mode == PlayMode.PlayMode_NetWrokTest)
		{
			mPlayStream = new TelecontrolPlayStream(this, mVerCode);
			// Telecontrol and network test take their delay from Common.getDelay for the activity,
			// while a live show uses a fixed 1000.
			int delay = Common.getDelay(mPlayActivity);
			mPlayStream.setDelay(delay);
			Log.v("QC", "mPlayStream connect "+server+"/"+port+"/"+videoName);
			mPlayStream.play(server, port, videoName, mPlayActivity, mode);
			
		}
		else if(mode == PlayMode.PlayMode_DirectBroadcast)
		{
			mPlayStream = new LiveShowStream(this, mVerCode);
			mPlayStream.setDelay(1000);
			mPlayStream.play(server, port, videoName, mPlayActivity, mode);
		}
		
	}
	
	private void deconnectVideoService() 
	{
		if (mPlayStream != null) mPlayStream.stop();
		mPlayStream = null;
	}
	
	private void createDecoder() 
	{
		mVideoPlayer.start();
		mAudioPlayer.start();
	}
	
	private void destroyDecoder() 
	{
		mVideoPlayer.stop();
		mAudioPlayer.stop();
	}
	
	@Override
	public void onVideoData(MediaData data) 
	{
		if (data != null) 
		{
			// In network test, frames skip the decoder and reach only the callback, as raw bytes
			// with their timestamp.
			if (mMode!=PlayMode.PlayMode_NetWrokTest) {
				mVideoPlayer.onVideoData(data);
			}
			if (dataCallBack != null) {
				dataCallBack.receiveVideoData(data.getData(), data.getTimestemp());
			}
		}
	}
	public int getFps(){
		return mVideoPlayer != null ? mVideoPlayer.getDebugFps() : -1;
	}
	@Override
	public void onScriptData(ScriptData data) {
		if (data != null&&dataCallBack != null) {
			dataCallBack.reveiveScriptData(data);
		}
	}
	
	@Override
	public void onAudioData(MediaData data) 
	{
		if (data != null) 
		{
			// For a direct-broadcast stream, the audio player's skip runs before each packet is
			// queued.
			if (mPlayStream.getStreamMode() == PlayStream.StreamMode.STREAM_MODE_DirectBroadcast) 
			{
				mAudioPlayer.skip();
			}
			if (mMode!=PlayMode.PlayMode_NetWrokTest) {
				mAudioPlayer.onAudioData(data);
			}
			if (dataCallBack != null) {
				dataCallBack.receiveAudioData(data.getData(),data.getTimestemp());
			}
		}
	}
	
	@Override
	public void onConnectionSuccess() {
		
	}

	@Override
	public void onConnectionFiled() {
		// The failure is posted to the activity's UI thread, so connectedFail always runs there.
		mPlayActivity.runOnUiThread(new Runnable() {
		
		@Override
		public void run() {
			if (dataCallBack != null) {
			     dataCallBack.connectedFail();
			}
		}
	});

	}
	public long getOffSet(){
		// Falls back to 100100 when no telecontrol or test stream exists; Register's delay then
		// becomes 100100 minus the timestamp minus 50.
		return mPlayStream != null && ( mMode == PlayMode.PlayMode_Telecontrol 
				|| mMode == PlayMode.PlayMode_NetWrokTest) ? 
						((TelecontrolPlayStream)mPlayStream).getOffset() :100100;
		
	}
	
}
