package com.melvanix.Connect;

import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.RFIDReader;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class Listener {
	private ServerSocket listenSocket = null;
	public Boolean isLisStartOrStop = false;
	public String listenIP = "";
	public int listenPort = 7206;
	public static int LISTEN_COUNT = 100;
	public IAsynchronousMessage log = null;

	public Listener(String ip, IAsynchronousMessage listenlog)
			throws IOException {
		listenIP = ip;
		listenSocket = new ServerSocket(listenPort, LISTEN_COUNT,
				InetAddress.getByName(ip));
		log = listenlog;
	}

	public Listener(String ip, String port, IAsynchronousMessage listenlog)
			throws IOException {
		listenIP = ip;
		listenPort = Integer.valueOf(port);
		listenSocket = new ServerSocket(listenPort, LISTEN_COUNT,
				InetAddress.getByName(ip));
		log = listenlog;
	}
	Thread listenThread = new Thread(new ListenRunnable(this));
	public void Start() {
		isLisStartOrStop = true;
		listenThread.setDaemon(true);
		listenThread.start();

	}
	

	public void Close() throws IOException {
		isLisStartOrStop = false;
		if (listenSocket != null) {
			listenSocket.close();
			listenSocket = null;
		}
	}

	/**
	 * Accepts until Close is called or the listening socket fails. Closing the socket makes accept
	 * throw, which ends the loop.
	 */
	public void ActionListen() {
		Socket s;
		while (isLisStartOrStop) {
			s = null;
			try {
				s = listenSocket.accept();
				TcpConnect sc = new TcpConnect(s.getInetAddress()
						.getHostAddress(), s.getPort());
				sc.serverIp = s.getInetAddress().getHostAddress();
				sc.serverPort = s.getPort();
				sc._ConnectName = sc.serverIp + ":" + sc.serverPort;
				sc._ConnectType = 3;
				sc._IsReConnect = false;
				sc.sConn = s;
				sc.sConn.setKeepAlive(true);
				sc.sConn.setSoTimeout(1000);
				sc._IsStartReceive = true;
				sc.inStream = sc.sConn.getInputStream();
				sc.outStream = sc.sConn.getOutputStream();
				sc.myLog = log;
				// Processing and receiving start before PortConnecting, so the listener can query
				// the reader, and even when the socket is then closed as a duplicate or over the limit.
				sc.StartProcess();
				sc.StartReceive();

				if (log != null) {
					// The size check uses '>=', so no connection beyond MAX_CONNCET_COUNT
					// is stored.
					if (RFIDReader.HP_CONNECT.containsKey(sc._ConnectName)
							|| RFIDReader.HP_CONNECT.size() >= RFIDReader.MAX_CONNCET_COUNT) {
						// 连接已存在或超过最大连接数，不接收新连接
						s.close();
					} else {
						synchronized (RFIDReader.HP_CONNECT) {
							RFIDReader.HP_CONNECT.put(sc._ConnectName, sc);
						}
						// 配对到日志中
						log.PortConnecting(sc._ConnectName);
					}

				}

			} catch (Exception e) {
				System.err.println("监听线程：" + e.getMessage());
				if (s != null) {
					try {
						s.close();
					} catch (IOException ignored) {
					}
				}
				ServerSocket ls = listenSocket;
				if (!isLisStartOrStop || ls == null || ls.isClosed()) {
					break;
				}
			}
		}
	}
}
