/*
 * Worker thread that starts itself when constructed and loops while isRunning, which nothing here
 * sets false. Each pass takes the oldest helper from the shared wait queue, moves its tag from
 * waitMap to downloadHelperMap and runs it outside the lock. Interrupting the thread disconnects
 * the running helper, so its read loop stops after the current chunk.
 */
package com.zalrezo.gundam.core.com.beltato.core.utils.download;

public class DownLoadThread extends Thread {

	private NetworkDownloadHelper mHelper;

	private boolean isRunning = true;

	private boolean isWaiting = true;

	public DownLoadThread() {
		start();
	}

	@Override
	public void interrupt() {
		NetworkDownloadHelper helper = mHelper;
		if (helper != null) {
			helper.disconnetionDownLoadHelper();
		}
		super.interrupt();
	}

	@Override
	public void run() {
		while (isRunning) {
			synchronized (ThreadPool.waitQueue) {
				while (ThreadPool.waitQueue.isEmpty()) {
					try {
						ThreadPool.waitQueue.wait();
					} catch (InterruptedException e) {
					}
				}
				// Removes the head, then any further copy of the same instance, which addTask can
				// leave behind when a tag is queued twice.
				mHelper = ThreadPool.waitQueue.remove(0);
				ThreadPool.waitMap.remove(mHelper.getTag());
				ThreadPool.waitQueue.remove(mHelper);
				ThreadPool.downloadHelperMap.put(mHelper.getTag(), mHelper);
			}
			if (mHelper != null) {
				isWaiting = false;
				try
				{
	                mHelper.run();
	            }
	            catch (Exception e) {
	            	e.printStackTrace();
	            } finally {
	            	// A disconnected helper's tag stays in downloadHelperMap, because
	            	// disconnectionNetworkDownloadHelper clears that map itself.
	            	if (mHelper.isDisconnexion()) {
	            		
	                } else {
	                	ThreadPool.downloadHelperMap.remove(mHelper.getTag());
	                }
	            }
				isWaiting = true;
				mHelper = null;
			}
		}

	}

	public boolean isRunning() {
		return isRunning;
	}

	public NetworkDownloadHelper getHelper() {
		return mHelper;
	}

	public boolean isWaiting() {
		return isWaiting;
	}

}
