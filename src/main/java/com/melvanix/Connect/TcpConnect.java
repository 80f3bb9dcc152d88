/*
 * Keeps one TCP socket to a reader and feeds its bytes into the shared receive buffer that the
 * processing side of BaseConnect drains. OpenConnect must run first: Init connects, then the
 * receive thread and processing start. The receive thread loops while _IsStartReceive is set,
 * checking the heartbeat on each pass and copying bytes into receiveBufferManager under
 * _LockReceiveBuffer. On an error it either reconnects in place or closes and reports to
 * RFIDReader. Sends from any thread are serialized on sendLock.
 */
package com.melvanix.Connect;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0001_12;
import com.melvanix.RFIDReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class TcpConnect extends BaseConnect {
	private long _LastSendHeartTime=System.currentTimeMillis();
	public TcpConnect() {

	}

	public TcpConnect(String ip,int port) {
		this.serverIp=ip;
		this.serverPort=port;
	}

	/**初始化网络连接
	 * @return
	 * boolean
	 */
	public boolean Init() {
		boolean retValue = false;
		Socket newConn;
		try {
			if (this.sConn != null) {
				this.CloseConnect();
			}
			this.sConn = new Socket();
			newConn = sConn;
			// Connect waits at most 5000 ms. The 1000 ms read timeout makes blocking reads in the
			// receive thread return regularly, so the heartbeat check keeps running.
			newConn.connect(new InetSocketAddress(serverIp, serverPort), 5000);
			newConn.setSoTimeout(1000);
			newConn.setKeepAlive(true);
			inStream = this.sConn.getInputStream();
			outStream = this.sConn.getOutputStream();
			// "ip:port" is split on ':' by StartReConnect to reconnect, and is the name passed to
			// RFIDReader.CloseConn.
			_ConnectName = serverIp + ":" + serverPort;
			retValue = true;
		} catch (Exception ex) {
			// With sConn null, IsConnected reports false and both send methods return false at
			// once.
			this.sConn = null;
			System.out.println("TCP Exception: " + ex.getMessage() + " || " + ex.getClass());
			ex.printStackTrace();			
		}

		return retValue;
	}
	@Override
	public Boolean IsConnected() {
		Boolean retValue=false;
		if(sConn!=null) {
			retValue=true;
		}
		return retValue;
	}


	/**
	 * Called on every receive-loop pass. After more than 5000 ms since the last send, it writes a
	 * Frame_0001_12 carrying the current time truncated to int. It returns true once more than
	 * 20000 ms pass without _LastHeartTime moving; with the last heartbeat at t and now at t+20001
	 * it reports the reader lost, and the loop turns that into an exception.
	 */
	public Boolean isServerClose(Socket socket) {	
		// 发送时间
		long now =System.currentTimeMillis();
		if((now-this._LastSendHeartTime)>5000)	{
			Frame_0001_12 shakeHand=new Frame_0001_12((int)now);
			SendSingleFrameWithoutWaitResponese(shakeHand);//心跳	
            this._LastSendHeartTime=now;
		}
		//检查心跳包
		if((now-this._LastHeartTime)>20000)	{
				WriteDebugMsg("now = "+ now);
				WriteDebugMsg("_LastHeartTime = "+ _LastHeartTime);
				WriteDebugMsg("reader lost");
				return true;
			}
		
		return false;
	}
	
	public boolean SendSingleFrameWithoutWaitResponese(BaseFrame frame) {
		boolean retValue = false;
		try {
			if (this.sConn == null) {
				return false;
			}
			byte[] buf = frame.GetFreamData(false);
			synchronized (sendLock) {
				try {
					this.outStream.write(buf);
				} catch (Exception Ex) {
					WriteDebugMsg("Send Exception: " + Ex.getMessage());
				}
			}
			WriteDebugMsg("Send: " + Helper_String.PrintHexString(buf));
			retValue = true;
		} catch (Exception Ex) {
			WriteDebugMsg("Send Exception: " + Ex.getMessage());
			retValue = false;
		}

		return retValue;
	}
	
	@Override
	public Boolean OpenConnect() {
		try {
			boolean IsInit = this.Init();
			// _IsStartReceive must be true before StartReceive, because the receive thread leaves
			// its loop as soon as it reads false.
			if( IsInit && null!=this.sConn) {
				this._IsStartReceive=true;
				this.StartReceive();
				this.StartProcess();
				return true;
			}else {
				return false;
			}
		}catch(Exception e) {
			// rcvThread is created once per instance, so a second OpenConnect on the same object
			// makes Thread.start throw IllegalThreadStateException, which ends up here.
			this.CloseConnect();
			return false;
		}
	}

	@Override
	public void CloseConnect() {
		try {
			_IsStartReceive = false;
			if (inStream != null) {
				inStream.close();
			}
			if (sConn != null) {
				sConn.close();
				sConn = null;
			}
			// notifyAll wakes both a receive thread waiting for buffer space and any consumer
			// waiting for data, before the buffer is emptied.
			synchronized (_LockReceiveBuffer) {
				_LockReceiveBuffer.notifyAll();
				receiveBufferManager.Clear();
			}
		} catch (Exception ex) {
			System.err.println("Close TCP Exception: " + ex.getMessage());
		}

	}
	@Override
	public boolean SendSingleFrame(BaseFrame frame) {
		boolean retValue = false;
		try {
			if (this.sConn == null) {
				return false;
			}
			byte[] buf = frame.GetFreamData(false);
			synchronized (sendLock) {
				try {
					lastProcessFrame = null;
					this.outStream.write(buf);
				} catch (Exception Ex) {
					myLog.WriteDebugMsg("Send Exception: " + Ex.getMessage());
					return false;
				}
			}
			myLog.WriteDebugMsg("Send: " + Helper_String.PrintHexString(buf));
			retValue = true;
		} catch (Exception Ex) {
			myLog.WriteDebugMsg("Send Exception: " + Ex.getMessage());
			retValue = false;
		}

		return retValue;
	}
	
	
	@Override
	public void StartReceive() {
		rcvThread.start();
	}
	Thread rcvThread = new Thread(new Runnable() {
		@Override
		public void run() {
			_LastHeartTime=System.currentTimeMillis();
			Thread.currentThread().setName("TCPConnect: StartReceive(" + _ConnectName + ")");
			while (_IsStartReceive) {
				try {
					if (isServerClose(sConn)) {
						throw new Exception("net plug out");
					}
					// With bytes already waiting, a bulk read takes up to receiveBuffer.length of
					// them. Otherwise a single blocking read waits up to the 1000 ms socket
					// timeout, and a timeout is swallowed below.
					if (inStream.available() > 0) {
						int iLength = inStream.read(receiveBuffer, 0, receiveBuffer.length);
						synchronized (_LockReceiveBuffer) {
							// 接收缓存上限 1MB
							while ((iLength + receiveBufferManager.getDataCount()) > MAX_BUFFER_LEN) {
								_LockReceiveBuffer.wait(10*1000);
							}
							receiveBufferManager.WriteBuffer(receiveBuffer, 0, iLength);
							_LockReceiveBuffer.notify();
						}
					} else {
						int iValue = inStream.read();
						if (iValue == -1) {
							throw new Exception("Server close");
						}
						byte iByteValue = (byte) iValue;
						byte[] arrayBuffer = new byte[1];
						arrayBuffer[0] = iByteValue;
						// The single byte is written under _LockReceiveBuffer and the processor is notified.
						synchronized (_LockReceiveBuffer) {
							receiveBufferManager.WriteBuffer(arrayBuffer);
							_LockReceiveBuffer.notify();
						}

					}

				} catch (SocketTimeoutException ex) {

				} catch (Exception ex) {
					myLog.WriteDebugMsg("StartReceive(): " + ex.getMessage());
					if(!myLog.equals(null)) {
					myLog.PortClosing(serverIp+":"+serverPort);
					}
					// With _IsReConnect set, the thread stays in the loop and reconnects in place;
					// otherwise it closes, tells RFIDReader and ends.
					if(_IsReConnect){
						try {
							StartReConnect(new Object());
						} catch (IOException e) {
							e.printStackTrace();
						} catch (InterruptedException e) {
							e.printStackTrace();
					}
					}else {
						CloseConnect();
						RFIDReader.CloseConn(_ConnectName);
						if(myLog!=null) {
							myLog.PortClosing(_ConnectName);
						}
						break;
					}
				}
			}
		}
	});
	/**
	 * Retries after 2 s and then every 3 s while both _IsReConnect and _IsStartReceive hold, so
	 * CloseConnect from another thread ends the retries. On success the streams are replaced and
	 * _LastHeartTime is reset, so the next isServerClose call does not report a loss straight
	 * away.
	 */
	public void StartReConnect(Object o) throws IOException, InterruptedException {
		int i=1;
		Thread.sleep(2000);
		while(_IsReConnect && _IsStartReceive) {
			   WriteDebugMsg("Reconnected...");
			   Thread.sleep(3000);
			   if(sConn!=null)
			   sConn.close();
			   sConn = new Socket();
			   String[] IPPorts=_ConnectName.split(":");
			   try {
				sConn.connect(new InetSocketAddress(IPPorts[0], Integer.valueOf(IPPorts[1])),
						  5000);
					sConn.setSoTimeout(1000);
					sConn.setKeepAlive(true);
					WriteDebugMsg("connect success!!");
					myLog.WriteLog("Reconnect:"+ _ConnectName);
					myLog.PortConnecting(_ConnectName);
					inStream = sConn.getInputStream();
					outStream = sConn.getOutputStream();
					_LastHeartTime=System.currentTimeMillis();
					WriteDebugMsg("_LastHeartTime = "+ _LastHeartTime);
					break;
			   } catch (NumberFormatException e) {
					e.printStackTrace();
			   } catch (IOException e) {
					e.printStackTrace();
			   }
			    WriteDebugMsg(i+"connect failure!");
			    i++;
		    }
		}
	

	public Socket sConn = null;
	public String serverIp="192.168.1.116";
	public int serverPort=9090;
	public InputStream inStream;
	public OutputStream outStream;
	public int RCV_BUFF_LEN = 1;
	/**
	 * Monitor shared by both send methods, so frame bytes written from different threads never
	 * interleave.
	 */
	public Object sendLock = new Object();




}
