/*
 * Holds one shared su shell and reports whether root was granted. applyRoot starts RootThread,
 * which opens su and sends an echo marker plus the optional init command. It then waits in
 * grabProcessOutput until the marker comes back on stdout (granted) or stdout ends (refused).
 * Callbacks fire on that background thread. Once root is granted, execute writes commands to the
 * same shell, and shutDown ends it and drops the singleton.
 */
package com.zalrezo.gundam.coc.uitl;

import android.util.Log;

import com.zalrezo.mobileanjian.ipc.interfaces.OnRootApplyCallback;
import com.zalrezo.mobileanjian.ipc.utils.CLog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CocRootShell {
	/**
	 * Static, so it applies to every instance. It is sent only by a RootThread started after it is
	 * set, and it is written as given, so it needs its own trailing newline to run.
	 */
	private static String START_ROOT_CMD = "";
	/**
	 * The shell prints this line only once su is running, which is how root is detected.
	 */
	private static final String HOOK_ROOT_CMD = "echo \"rootOK\"" + "\n";
	private static volatile boolean mRooted = false;
	private static CocRootShell mInstance;

	private OnRootApplyCallback mCallback = null;

	private RootThread mRootThread = null;
	private DataOutputStream mOutput = null;
	private InputStream mInput = null;
	private Process mProcess = null;

	public void setInitCommand(String command){
		START_ROOT_CMD = command;
	}
	
	public void applyRoot(OnRootApplyCallback callback){
		// When root is already held, the callback runs at once on the caller's thread and no new
		// shell is started.
		if(mRooted){
			callback.onObtained();
		}else{
			mCallback = callback;
			requestRoot();
		}
	}
	
	/**
	 * 对外提供获得该类对象的方法，这里为单例
	 * 
	 */
	public synchronized static CocRootShell open() {
		if (mInstance == null)
			mInstance = new CocRootShell();
		return mInstance;
	}
	/**
	 * With waitforReaders false, the only case shown, stderr is drained but not waited on. The reader stops at
	 * the marker, and it closes the process's stdout when it stops.
	 */
	private void grabProcessOutput(final Process process, boolean waitforReaders) {

		Thread t1 = new Thread("") {
			public void run() {
				InputStreamReader is = new InputStreamReader(process.getErrorStream());
				BufferedReader errReader = new BufferedReader(is);
				try {
					while (true) {
						final String line = errReader.readLine();
						if (line == null) {
							break;
						}
						CLog.e("error: " + line);
					}

				} catch (IOException e) {

				} finally {
					try {
						errReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		};

		// Reads stdout through mInput, which RootThread sets before calling here.
		Thread t2 = new Thread("") {
			public void run() {

				BufferedReader inReader = new BufferedReader(new InputStreamReader(mInput));
				try {
					while (true) {
						final String line = inReader.readLine();

						if (line == null) {
							/*
							 * if there's nothing more to read; then stop
							 * reading. happens if the underlying process dies
							 * or is killed
							 */
							CLog.e("read got null");
							break;
						}
						if (line.equals("rootOK")) {
							mRooted = true;
							if(mCallback!=null){
								mCallback.onObtained();
							}
							if(!waitforReaders){
								/* 不等待读取时，获取root后即停止读取 */
								break;
							}
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}finally{
					try {
						inReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		};

		t1.start();
		
		t2.start();

		if (waitforReaders) {
			try {
				t1.join();
			} catch (InterruptedException e) {
			}
		}
		if (waitforReaders) {
			try {
				t2.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else {
			// Both branches wait for the stdout reader, so RootThread blocks until the marker
			// arrives or the shell's stdout closes.
			try {
				t2.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Reaching here without the marker means su refused or died, so the process is ended and
		// onRefused is called.
		if (!mRooted) {
			mProcess.destroy();
			if(mCallback!=null){
				mCallback.onRefused();
			}
			try {
				mOutput.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}
	
	/**
	 * mRooted is static and cleared here, so an instance from a later open() requests root
	 * again.
	 */
	public void shutDown() {
		if (mRooted) {
			execute("exit");
			if(mRootThread.isAlive()){
				mRootThread.interrupt();	
			}
			try {
				mOutput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mRooted = false;
		}
		mInstance = null;

	}

	public boolean execute(String cmd) {
		if (mRooted) {
			try {
				mOutput.write(cmd.getBytes());
				mOutput.write("\n".getBytes());
				mOutput.flush();
				CLog.i("execute command: " + cmd);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// True means root is held, not that the write succeeded; a write error is only
			// printed.
			return true;
		} else {
			return false;
		}
	}

	private void requestRoot() {
		mRootThread = new RootThread();
		mRootThread.start();
	}

	private class RootThread extends Thread {
		public void run() {
			try {
				Log.i("FFF", "1");
				mProcess = Runtime.getRuntime().exec("su \n");
				mOutput = new DataOutputStream(mProcess.getOutputStream());
				mInput = mProcess.getInputStream();
				// The marker goes first, so the reader can stop as soon as it appears.
				mOutput.writeBytes(HOOK_ROOT_CMD);
				mOutput.writeBytes(START_ROOT_CMD);
						
				mOutput.flush();
				Log.i("FFF", "2");
				grabProcessOutput(mProcess, false);
			} catch (IOException e1) {
				Log.i("FFF", "3");
				CLog.i("requestRoot() --:  Exception");

				// If su cannot be started, the caller learns of it through onRefused.
				if (mProcess != null) {
					mProcess.destroy();
				}
				if(mCallback!=null)
					mCallback.onRefused();
				e1.printStackTrace();

			}finally{
				Log.i("FFF", "4");
			}
		}
	}

	public static boolean ismRooted() {
		return mRooted;
	}

	public static void setmRooted(boolean mRooted) {
		CocRootShell.mRooted = mRooted;
	}
	
	
}
