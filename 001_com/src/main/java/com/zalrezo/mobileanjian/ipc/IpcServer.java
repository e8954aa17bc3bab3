/*
 * Accepts connections from another local process over two transports: a TCP socket bound to
 * loopback on the given port, and a LocalServerSocket with the given name. It keeps at most one
 * live ClientConnection and closes any new connection that arrives while one is connected.
 * startServer blocks. It first retries binding the TCP port once a second until it succeeds, then
 * accepts TCP clients on a HandlerThread and local clients on the calling thread. onAppQuit sets
 * quit and closes the client and both server sockets to end the accept loops.
 */
package com.zalrezo.mobileanjian.ipc;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.HandlerThread;

import com.zalrezo.mobileanjian.ipc.interfaces.AppQuitListener;
import com.zalrezo.mobileanjian.ipc.interfaces.OnEngineStateListener;
import com.zalrezo.mobileanjian.ipc.utils.CLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class IpcServer implements AppQuitListener {

	static final int PORT = 10092;
	private ServerSocket serverSocket = null;
	private ClientConnection client = null;
	private volatile LocalServerSocket localServer = null;
	private Context context = null;
	/**
	 * Both accept loops check quit. Closing a ServerSocket makes a blocked accept throw, which is
	 * what leaves the TCP loop.
	 */
	private boolean quit = false;
	private OnEngineStateListener engineStateListener = null;

	public IpcServer(Context context) {
		this.context = context;
	}

	public IpcServer(Context context, OnEngineStateListener listener) {
		this.context = context;
		engineStateListener = listener;
	}

	public void startServer(String localSocket, int port) {
		// Binding is retried indefinitely, sleeping 1 s after each failure, so the caller stays
		// blocked until the port is free.
		while (serverSocket == null) {
			try {
				// 只接受本机(root 进程)的连接
				serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
			} catch (IOException e) {
				try {
					Thread.sleep(1000); // 暂停1s
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
			}
		}
		try {
			HandlerThread handlerThread = new HandlerThread("socket_server_thread") {
				@Override
				protected void onLooperPrepared() {
					super.onLooperPrepared();
					try {
						while (!quit) {
							Socket socket = serverSocket.accept();
							CLog.i("a client connected to app!");
							// 已经有连接中的client，关闭该连接
							synchronized (IpcServer.this) {
								if (client != null && client.isConnected()) {
									socket.close();
								} else {
									client = new ClientConnection(context, socket);
									client.setMessageAgent(MqAgent.getInstance());
									client.start();
								}
							}
						}
						serverSocket.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			};
			handlerThread.start();

			// The String constructor creates the socket in the Linux abstract namespace under this
			// name.
			localServer = new LocalServerSocket(localSocket);
			LocalServerSocket server = localServer;
			while (!quit) {
				CLog.i("Waiting root process connected!");
				LocalSocket socket = server.accept();
				CLog.i("a root process connected to app!");
				// 已经有连接中的client，关闭该连接
				synchronized (this) {
					if (client != null && client.isConnected()) {
						socket.close();
					} else {
						client = new ClientConnection(context, socket);
						client.setMessageAgent(MqAgent.getInstance());
						client.start();
					}
				}
			}
			CLog.i("Local server stopped!");
			server.close();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				if (localServer != null) {
					localServer.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	@Override
	public void onAppQuit() {
		// The guard makes repeated quit calls do nothing.
		if (!quit) {
			quit = true;
			if (client != null) {
				client.close();
			}
			try {
				if (serverSocket != null) {
					serverSocket.close();
				}
				if (localServer != null) {
					localServer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
