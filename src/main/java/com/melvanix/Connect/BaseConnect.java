/*
 * Carries one reader link from raw bytes to listener events, with subclasses supplying open,
 * close, send and the receive thread. The receive thread fills receiveBufferManager.
 * ProcessRunnable cuts it into frames: upload frames go to ProcessUploadMsg, which answers or
 * reports them to myLog, and other frames go into lastProcessFrame for WaitResponse to claim.
 * Deferred events can be queued with AddCallBack and run by CallBackRunnable through CallBack.
 * StartProcess, StartReceive and ProcessCallBack each start a fixed Thread, so each can run once
 * per instance.
 */
package com.melvanix.Connect;

import com.melvanix.Enumeration.CallBackEnum;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.CallBackModel;
import com.melvanix.Models.GPI_Model;
import com.melvanix.Models.Tag_Model;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0001_12;
import com.melvanix.Protocol.Frame_0001_1D;
import com.melvanix.RingBufferManager;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/// <summary>
/// 设备连接基类
/// </summary>
public abstract class BaseConnect {
	// 超时时间
	public static final int DEFAULT_TIMOUT = 1500;
	// 最大缓存
	public final int MAX_BUFFER_LEN = (1024 * 1024);
	// 接收缓存
	public RingBufferManager receiveBufferManager = new RingBufferManager(
			MAX_BUFFER_LEN);

	ExecutorService ThreadPool = Executors.newCachedThreadPool();
	
	// 网络接收临时数组
	public byte[] receiveBuffer = new byte[1024];
	// 已处理的上传帧数量
	public long ProcessCount = 0;
	// 接收线程锁
	public Object _LockReceiveBuffer = new Object();
	/**
	 * Single reply slot, guarded by _LockLastProcessFrame: ProcessRunnable writes and notifies,
	 * WaitResponse takes a matching frame or discards it, and SerialConnect.SendSingleFrame clears
	 * it before each write.
	 */
	public BaseFrame lastProcessFrame = null;
	public Object _LockLastProcessFrame = new Object();
	// 开启接口
	public abstract Boolean OpenConnect();

	// 判断是否已经连接
	public abstract Boolean IsConnected();

	// 关闭接口
	public abstract void CloseConnect();

	// 发送数据接口
	public abstract boolean SendSingleFrame(BaseFrame sendByte);

	// 开始接收接口
	public abstract void StartReceive();

	// 是否已经开始接收数据
	protected boolean _IsStartReceive = true;

	/**
	 * Receives tags, GPI, scan data and debug text; ProcessUploadMsg uses it without a null check,
	 * so it must be set before frames arrive.
	 */
	public IAsynchronousMessage myLog = null;
	/**
	 * Refreshed by ProcessRunnable each time a heartbeat frame with _CW_12 "0" arrives.
	 */
	public long _LastHeartTime = System.currentTimeMillis();

	/**
	 * Thread.start may be called once, so a second call on the same instance throws
	 * IllegalThreadStateException.
	 */
	public void StartProcess() {
		prcThread.start();
	}

	Thread prcThread = new Thread(new ProcessRunnable(this));

	// 连接名字
	public String _ConnectName = "";
	// 连接类型
	public int _ConnectType = -1;
	// 是否断线重连
	boolean _IsReConnect = true;
	// 设置是否大端字节序
	private boolean _NetByteOrder = true;
	// 是否485模式
	public boolean _Is485 = false;
	// 485 mac
	public Byte __485Mac = 0x00;

	// 附加对象
	private Object _Tag = null;
	// 设备序列号
	public String _ReaderSN = "";
	//存放要处理的回调队列
	public Object CallBackQueueLock = new Object();
	/**
	 * Holds CallBackModel items added by AddCallBack and drained in FIFO order by
	 * CallBackRunnable.
	 */
	public Queue<Object> CallBackQueue = new LinkedList<Object>();  
	
	//接收到的帧
	public Object LastProcessFrameLock = new Object();
	/**
	 * Set only by CallBack for CommandRec items; it is a separate field from lastProcessFrame, so
	 * WaitResponse does not read it.
	 */
	public BaseFrame LastProcessFrame = null;
	
	/**
	 * Picks the first branch whose MID and _CW_8_11 pair matches and returns; a frame matching no
	 * pair is dropped without output. An exception from a short _Data array reaches the caller.
	 */
	public void ProcessUploadMsg(BaseFrame frame)
			throws Exception {
			if (frame._CW._CW_MID == (byte) 0x00
					&& frame._CW._CW_8_11.equals("0010")) {
				// 单次自报标签
				Tag_Model tag = new Tag_Model(frame._Data,0);
				MyLog.P("EPC", "Receive: EPC: " + tag._EPC);
				tag._ReaderName = _ConnectName;
				tag._ReaderSN = _ReaderSN;
				// A tag marked _IsContinue == 1 is acknowledged with its serial number before
				// being passed to the listener.
				if (tag._IsContinue == 1) {
					// 需要应答
					this.SendSingleFrame(new Frame_0001_1D(tag._SerialNo));
				}
				myLog.OutPutTags(tag);
				return;
			}
			if (frame._CW._CW_MID == (byte) 0x20
					&& frame._CW._CW_8_11.equals("0010")) {
				// 多次自报标签
				Tag_Model tag = new Tag_Model(frame._Data, 1);
				if (tag._IsContinue == 1) {
					// 需要应答
					this.SendSingleFrame(new Frame_0001_1D(tag._SerialNo));
				}
				tag._ReaderName = _ConnectName;
				tag._ReaderSN = _ReaderSN;
				myLog.OutPutTags(tag);
				return;
			}
			if (frame._CW._CW_MID == (byte) 0x30
					&& frame._CW._CW_8_11.equals("0010")) {
				// 抄读6B
				Tag_Model tag = new Tag_Model(frame._Data, 2);
				if (tag._IsContinue == 1) {
					// 需要应答
					this.SendSingleFrame(new Frame_0001_1D(tag._SerialNo));
				}
				tag._ReaderName = _ConnectName;
				tag._ReaderSN = _ReaderSN;
				myLog.OutPutTags(tag);
				return;
			}
			// The three completion codes 0x01, 0x21 and 0x31 all end the round through TagsOver.
			if (frame._CW._CW_MID == (byte) 0x01
					&& frame._CW._CW_8_11.equals("0010")) {
				// 单次自报完成
				TagsOver();
				return;
			}
			if (frame._CW._CW_MID == (byte) 0x21
					&& frame._CW._CW_8_11.equals("0010")) {
				// 多次自报完成
				TagsOver();
				return;
			}
			if (frame._CW._CW_MID == (byte) 0x31
					&& frame._CW._CW_8_11.equals("0010")) {
				// 抄读6B完成
				TagsOver();
				return;
			}
			// 心跳帧
			if (frame._CW._CW_MID == (byte) 0x12
					&& frame._CW._CW_8_11.equals("0001")) {
				// The first four data bytes form an int that is echoed back in a Frame_0001_12
				// reply; _Data needs at least 4 bytes or arraycopy throws.
				byte[] buf = new byte[4];
				System.arraycopy(frame._Data, 0, buf, 0, 4);
				int time = Helper_String.ByteArrayToInt(buf);
				Frame_0001_12 frame12 = new Frame_0001_12(time);
				myLog.WriteDebugMsg("Rcv Heartbeats: "
						+ Helper_String.ByteToString(frame._Data));
				SendSingleFrame(frame12);
				myLog.WriteDebugMsg("Send Heartbeats...");
				return;
			}
			// GPI信号上报
			if ((frame._CW._CW_MID == (byte) 0x00)
					&& frame._CW._CW_8_11.equals("0001")) {
				// Data byte 0 is the GPI index (logged 1-based, so 0 prints "1-GPI Start"), byte 1
				// is passed through, and bytes 2 to 9 are copied, so _Data needs at least 10
				// bytes.
				byte[] buf = new byte[8];
				System.arraycopy(frame._Data, 2, buf, 0, buf.length);
				GPI_Model gpi = new GPI_Model(_ConnectName, frame._Data[0],
						frame._Data[1], 0, buf);
				myLog.WriteDebugMsg(String.valueOf((frame._Data[0] + 1))
						+ "-GPI Start");
				// 信号输出
				myLog.GPIControlMsg(gpi);
				return;
			}
			if (frame._CW._CW_MID == (byte) 0x01
					&& frame._CW._CW_8_11.equals("0001")) {
				byte[] buf = new byte[8];
				System.arraycopy(frame._Data, 2, buf, 0, buf.length);
				GPI_Model gpi = new GPI_Model(_ConnectName, frame._Data[0],
						frame._Data[1], 1, buf);
				myLog.WriteDebugMsg(String.valueOf((frame._Data[0] + 1))
						+ "-GPI End");
				// 信号输出
				myLog.GPIControlMsg(gpi);
				return;
			}

			// The whole data payload goes to the listener unparsed.
			if (frame._CW._CW_MID == (byte) 0x54
					&& frame._CW._CW_8_11.equals("0001")) {
				myLog.OutPutScanData(frame._Data);
				return;
			}
	}

	/**
	 * Static, so one value is shared by every connection.
	 */
	public static Boolean Is6B_6C_Start = true;
	public  Object _6B_6CLock = new Object();
	
	
	/**
	 * Does nothing here; CallBackRunnable logs through it.
	 */
	public void WriteDebugMsg(String msg){
	}
	
	
	
	/**
	 * notify wakes one thread waiting on CallBackQueueLock after the item is queued.
	 */
	public void AddCallBack(CallBackEnum cbe,Object obj){
		CallBackModel item = new CallBackModel();
		item._CallBackType = cbe;
		item._CallBackParam = obj;
		synchronized(CallBackQueueLock){
			CallBackQueue.offer(item);
			CallBackQueueLock.notify();
		}
	}
	
	/**
	 * End of a read round: wakes every thread waiting on _6B_6CLock (the 6C/6B poll), then tells
	 * the listener.
	 */
	void TagsOver() {
		synchronized (_6B_6CLock)
		{
			_6B_6CLock.notifyAll();
		}
		myLog.OutPutTagsOver();
	}

	/**
	 * GPIO items are accepted and ignored; an unknown type does nothing.
	 */
	public void CallBack(CallBackModel cbm){
		if (cbm._CallBackType == CallBackEnum.Tag )
		{
			Tag_Model epcTag = (Tag_Model) cbm._CallBackParam;
			if (epcTag != null)
				myLog.OutPutTags(epcTag);
		}
		else if (cbm._CallBackType == CallBackEnum.TagOver)
		{
			TagsOver();
		}
		else if (cbm._CallBackType == CallBackEnum.CommandRec)
		{
			//收到指令
			BaseFrame recFrame = (BaseFrame) cbm._CallBackParam;
			if(recFrame != null)
			{
					synchronized (LastProcessFrameLock) {
						LastProcessFrame = recFrame;
						LastProcessFrameLock.notify();
					}		
			}
		}
		else if (cbm._CallBackType == CallBackEnum.GPIO){
			
		}
	}
	
	//Control process queue
	public void ProcessCallBack(){
		cbThread.start();
	}
	Thread cbThread = new Thread(new CallBackRunnable(this));  

	public <T extends BaseFrame> T WaitResponse(Class<T> frameClass) {
		return WaitResponse(frameClass, DEFAULT_TIMOUT);
	}

	/**
	 * The expected pair comes from the class name. For Frame_0001_12, splitting on "_" gives
	 * "0001" for _CW_8_11 and 0x12 for MID. A name without two underscores leaves "" and 0xFF, so
	 * nothing matches and null is returned after the waits.
	 */
	public <T extends BaseFrame> T WaitResponse(Class<T> frameClass, int timout) {
		          T _res = null;
				try {
					// 取反射类名
					String className = frameClass.getName();
					String word_8_11 = "";
					byte mid = (byte) 0xFF;
					try {
						String[] names = className.split("_");
						word_8_11 = names[1];
						mid = Helper_String.hexStringToBytes(names[2])[0];
					} catch (Exception e2) {
					}

					MyLog.P("Debug", "Class: " +  frameClass.getName());
					// Needs a public no-argument constructor; a failure here is caught below and
					// yields null.
					_res = frameClass.newInstance();

					BaseFrame tempFrame = null;
					// 判断当前帧类型是否匹配
					synchronized (_LockLastProcessFrame) {
						// A frame that arrived before the wait and does not match is thrown away,
						// and the wait below follows.
						if (lastProcessFrame != null) {
							if (word_8_11.equals(lastProcessFrame._CW._CW_8_11)
									&& mid == lastProcessFrame._CW._CW_MID) {
								tempFrame = lastProcessFrame;
								lastProcessFrame = null;
							} else {
								lastProcessFrame = null;
							}
						}
						if (tempFrame == null) {
							// With the default 1500 ms there are up to three waits of 500 ms, each
							// ended early by a notify. A non-matching frame is discarded and
							// waiting goes on.
							for(int i = 0;i < 3;i++){  
								_LockLastProcessFrame.wait(timout/3);
								if (lastProcessFrame != null) {
									if (word_8_11.equals(lastProcessFrame._CW._CW_8_11)
											&& mid == lastProcessFrame._CW._CW_MID) {
										tempFrame = lastProcessFrame;
										lastProcessFrame = null;
										break;
									} else {
										lastProcessFrame = null;
									}
								}
							}
						}
					}
					if (tempFrame == null)
						_res = null;
					else {
						// The matched frame's fields are assigned by reference into the new
						// instance, so the _Data array is shared, not copied.
						BaseFrame bf = _res;
						bf._CW = tempFrame._CW;
						bf._Serial_Mac = tempFrame._Serial_Mac;
						bf._Data_Len = tempFrame._Data_Len;
						bf._Data = tempFrame._Data;
						bf._CRC = tempFrame._CRC;
					}
				} catch (Exception ex) {
					_res = null;
					MyLog.P("Debug", "WaitResponse Exception : " + ex.getMessage());
				}
				return _res;
	}	
}
