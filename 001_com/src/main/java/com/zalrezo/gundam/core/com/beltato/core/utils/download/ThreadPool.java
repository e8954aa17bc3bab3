/*
 * Runs a fixed set of DownLoadThread workers fed from static shared state. waitQueue holds helpers
 * in run order, waitMap indexes the same queued helpers by tag, and downloadHelperMap holds
 * helpers a worker has taken. Most queue changes hold the waitQueue monitor, which idle workers
 * also wait on, so adds notify it to wake them. Pause, cancel and remove look a tag up in the
 * running map first, then in the waiting one, and act on whichever holds it.
 */
package com.zalrezo.gundam.core.com.beltato.core.utils.download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ThreadPool {
	public static int threadNum = 10;
	private static ThreadPool instance;
	public static DownLoadThread[] threads;
	public static List<NetworkDownloadHelper> waitQueue = Collections.synchronizedList(new LinkedList<NetworkDownloadHelper>());;
	public static Map<String, NetworkDownloadHelper> waitMap = Collections.synchronizedMap(new HashMap<String, NetworkDownloadHelper>());;
	public static Map<String, NetworkDownloadHelper> downloadHelperMap = Collections.synchronizedMap(new HashMap<String, NetworkDownloadHelper>());

	public static synchronized ThreadPool getInstance(int threadNum) {
		// A different thread count builds a new pool with newly started workers; the previous
		// workers keep running and share the same static queue.
		if (instance == null ||(instance != null && ThreadPool.threadNum != threadNum)) {
			instance = new ThreadPool(threadNum);
		}
		return instance;
	}
	
	public static synchronized ThreadPool getInstance() {
		if (instance == null) {
			instance = new ThreadPool(threadNum);
		}
		return instance;
	}
	
	/**
	 * 创建并启动下载线程
	 */
	private ThreadPool(int threadNum) {
		// Each DownLoadThread starts in its constructor, so the workers are already waiting on the
		// queue before their names are set.
		ThreadPool.threadNum = threadNum;
		threads = new DownLoadThread[threadNum];
		for (int i = 0; i < threads.length; i++) {
			threads[i] = new DownLoadThread();
			threads[i].setName("download" + i);
		}
	}

	/**
	 * 将helper 添加到队列头部
	 * 
	 * @param helper
	 */
	public void addFrontNetworkDownloadHelper(NetworkDownloadHelper helper) {
		if (helper == null) {
			return;
		}
		synchronized (waitQueue) {
			// Skipped when the tag is already running or queued. No notify follows, so idle
			// workers pick this helper up only after another add or notifiAllWaitQuery wakes them.
			if (downloadHelperMap.get(helper.getTag()) == null && waitMap.get(helper.getTag()) == null) {
				waitMap.put(helper.getTag(), helper);
				waitQueue.add(0, helper);
			}
		}

	}

	/**
	 * 将helper 添加到队列中
	 * 
	 * @param helper
	 */
	public void addNetworkDownloadHelper(NetworkDownloadHelper helper) {
		if (helper == null) {
			return;
		}
		synchronized (waitQueue) {

			// Same tag check as addFrontNetworkDownloadHelper; the helper goes to the tail and
			// every idle worker is woken.
			if (downloadHelperMap.get(helper.getTag()) == null && waitMap.get(helper.getTag()) == null) {
				waitMap.put(helper.getTag(), helper);
				waitQueue.add(helper);
				// 唤醒等待任务的下载线程
				waitQueue.notifyAll();  
			}
		}

	}

	/**
	 * 恢复队列线程
	 */
	public void notifiAllWaitQuery() {
		synchronized (waitQueue) {
			waitQueue.notifyAll();
		}
	}

	/**
	 * 线程安全地向任务缓冲队列添加一个任务 同时将此任务放到任务状态记录集合中
	 * 
	 * @param task
	 *            需要加入到线程池中的任务对象
	 */
	public void addTask(NetworkDownloadHelper task) {
		// 同步代码段，防止两个线程同时向集合中添加对象而出现线程安全同题
		synchronized (waitQueue) {
			// 往状态记录集合中添加任务
			waitMap.put(task.getTag(), task);
			// 往任务集合末尾添加任务
			waitQueue.add(task);
			// Unlike addNetworkDownloadHelper there is no tag check, so the same tag can be queued
			// twice, and waitMap keeps only the last helper for it.
			waitQueue.notifyAll();
			// 唤醒因等待任务而进入阻塞状态的线程
		}
	}

	/**
	 * 添加多个任务
	 * 
	 * @param tasks
	 *            需要加入到线程池中的多个任务对象
	 */
	public void batchAddTask(NetworkDownloadHelper[] tasks) {
		if (tasks == null || tasks.length == 0) {
			return;
		}
		synchronized (waitQueue) {
			// 添加任务到缓冲队列
			for (int i = 0; i < tasks.length; i++) {
				// Null entries are skipped and, as in addTask, tags are not checked for
				// duplicates.
				if (tasks[i] != null) {
					waitMap.put(tasks[i].getTag(), tasks[i]);
					waitQueue.add(tasks[i]);
				}

			}
			// 唤醒因为任务队列为空而进入阻塞状态的线程
			waitQueue.notifyAll();
		}
		for (int j = 0; j < tasks.length; j++) {
			NetworkDownloadHelper task = tasks[j];
		}
	}

	public void destroy() {
		synchronized (this) {
			for (int i = 0; i < threadNum; i++) {
				if (threads[i] != null) {
					// Interrupting disconnects each worker's current helper. An idle worker
					// catches the interrupt in wait and keeps waiting, since its isRunning stays
					// true.
					threads[i].interrupt();
					threads[i] = null;
				}
			}
			waitQueue.clear();
			waitMap.clear();
			downloadHelperMap.clear();
		}
	}

	/**
	 * 根据tag获取一个网络下载线程
	 * 
	 * @param tag
	 */
	public NetworkDownloadHelper getNetworkDownloadHelper(String tag) {
		// 当前下载线程里查询
		if (downloadHelperMap.get(tag) != null) {
			return downloadHelperMap.get(tag);
		} else if (waitMap.get(tag) != null) {
			return waitMap.get(tag);
		}
		return null;
	}

	/**
	 * 暂停一个网络下载线程
	 * 
	 * @param tag
	 */
	public boolean pauseNetworkDownloadHelper(String tag) {
		// 当前下载线程里查询
		if (downloadHelperMap.get(tag) != null) {
			// The tag leaves the running map at once, so the worker's own remove later finds
			// nothing. Only this branch returns true.
			downloadHelperMap.get(tag).pauseDownLoadHelper();
			downloadHelperMap.remove(tag);
			// 返回true表示暂停的是正在下载的任务
			return true;
		} else if (waitMap.get(tag) != null) {
			// A queued helper is only dequeued, with no pause flag and no callback.
			waitQueue.remove(waitMap.get(tag));
			waitMap.remove(tag);
			return false;
		}
		return false;
	}

	/**
	 * 断网处理
	 */
	public List<String> disconnectionNetworkDownloadHelper() {
		List<String> list = new ArrayList<String>();
		// Iterating a synchronized map needs the map's own lock held. The returned tags are only
		// the running ones; queued tags are dropped without being listed.
		synchronized (downloadHelperMap) {
			for (Map.Entry<String, NetworkDownloadHelper> entry : downloadHelperMap.entrySet()) {
				entry.getValue().disconnetionDownLoadHelper();
				list.add(entry.getKey());
			}
		}
		// 断网清空
		downloadHelperMap.clear();
		waitMap.clear();
		waitQueue.clear();
		return list;
	}

	/**
	 * 取消一个网络下载线程
	 * 
	 * @param tag
	 */
	public void cancelNetworkDownloadHelper(String tag) {
		// 防止线程 对队列 中对象进行重复的删除或添加，顺序无法保证
		synchronized (waitQueue) {
			// 当前下载线程里查询
			if (downloadHelperMap.get(tag) != null) {
				// Sets the cancel flag, so the worker stops after its current chunk and
				// compeleteDownLoadHelper reports onCancelHelper.
				downloadHelperMap.get(tag).destroyDownLoadHelper();
				downloadHelperMap.remove(tag);
			} else if (waitMap.get(tag) != null) {
				// destroyDownLoadHelper acts only while downloading, so for a queued helper the
				// dequeue is what cancels it.
				waitMap.get(tag).destroyDownLoadHelper();
				waitQueue.remove(waitMap.get(tag));
				waitMap.remove(tag);
			}
		}

	}

	/**
	 * 批量暂停网络下载线程
	 * 
	 * @param taglist
	 *            tag队列
	 */
	public void batchPauseNetworkDownloadHelper(
			List<String> taglist) {
		synchronized (waitQueue) {
			for (String tag : taglist) {
				// 当前下载线程里查询
				if (downloadHelperMap.get(tag) != null) {
					downloadHelperMap.get(tag).pauseDownLoadHelper();
					downloadHelperMap.remove(tag);
				} else if (waitMap.get(tag) != null) {
					// Unlike pauseNetworkDownloadHelper, this sets isPause on queued helpers, and
					// the flag persists if they are queued again.
					waitMap.get(tag).pauseDownLoadHelper();
					waitQueue.remove(waitMap.get(tag));
					waitMap.remove(tag);
				}
			}
		}
	}

	/**
	 * 批量取消网络下载线程
	 * 
	 * @param taglist
	 */
	public void batchCancelNetworkDownloadHelper(
			List<String> taglist) {
		synchronized (waitQueue) {
			for (String tag : taglist) {
				if (downloadHelperMap.get(tag) != null) {
					downloadHelperMap.get(tag).destroyDownLoadHelper();
					downloadHelperMap.remove(tag);
				} else if (waitMap.get(tag) != null) {
					waitMap.get(tag).destroyDownLoadHelper();
					waitQueue.remove(waitMap.get(tag));
					waitMap.remove(tag);
				}
			}
		}
	}

	/**
	 * 移除等待队列中的一个线程
	 * 
	 * @param tag
	 */
	public boolean removeWaitQueryNetworkDownloadHelper(String tag) {
		NetworkDownloadHelper helper = null;
		synchronized (waitQueue) {
			// Only queued helpers are removed; a running helper with this tag is left alone and
			// the method returns false.
			helper = waitMap.get(tag);
			if (helper != null) {
				waitQueue.remove(helper);
				waitMap.remove(tag);
				return true;
			}
		}
		return false;
	}

	/**
	 * 取消并移除正在下载的一个线程
	 * 
	 * @param tag
	 */
	public boolean removeDownMapNetworkDownloadHelper(String tag) {
		// Acts on running helpers only and returns false when the tag is queued or unknown.
		if (downloadHelperMap.get(tag) != null) {
			downloadHelperMap.get(tag).destroyDownLoadHelper();
			downloadHelperMap.remove(tag);
			return true;
		}
		return false;
	}

	public static void clear() {
		synchronized (waitQueue) {
			waitMap.clear();
			waitQueue.clear();
		}
		synchronized (downloadHelperMap) {
			for (Map.Entry<String, NetworkDownloadHelper> entry : downloadHelperMap.entrySet()) {
				// closeDownLoadHelper takes effect only on helpers still downloading, and the
				// worker then leaves the chunk loop without a pause or cancel callback.
				entry.getValue().closeDownLoadHelper();
			}
		}
		downloadHelperMap.clear();
	}

}
