/*
 * Turns buffered bytes into frames on the connection's process thread. It syncs to an 0xAA header,
 * reads the length, waits for the full frame, then checks CRC and the 485 address. Frames with
 * _CW_12 "0" update the heartbeat time or fill the reply slot; other frames go to
 * ProcessUploadMsg.
 */
package com.melvanix.Connect;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;
import com.melvanix.Protocol.BaseFrame;

class ProcessRunnable implements Runnable {
	final BaseConnect owner;

	ProcessRunnable(BaseConnect p) {
		owner = p;
	}

	public void run() {
		owner._LastHeartTime = System.currentTimeMillis();

		Thread.currentThread().setPriority(6);
		Thread.currentThread().setName(
				"BaseConnect: StartProcess(" + owner._ConnectName + ")");

		MyLog.P("Debug", "---Process Start---");
		while (owner._IsStartReceive) {
			byte[] frameData = null;
			synchronized (owner._LockReceiveBuffer) {
				try {
					int bufferCount = owner.receiveBufferManager.getDataCount();
					int CRCLen = 2;
					// A frame needs more than 7 bytes, the minimum header and CRC. The untimed
					// wait ends on a notify from the receive thread or CloseConnect.
					if (bufferCount <= 7) {
						owner._LockReceiveBuffer.wait();
						continue;
					}
					// 获取头数据
					int Head = owner.receiveBufferManager.Index(0);
					if ((Head & 0XFF) != 0XAA) {
						// 不是协议头，删除数据
						owner.receiveBufferManager.Clear(1);
						continue;
					}

					// 帧数据固定长度
					int endNum = 5;
					// 设置是否有串口485地址
					if (owner._Is485) {
						endNum += 1;
					}
					byte[] headBuf = new byte[endNum];
					owner.receiveBufferManager.ReadBuffer(
							headBuf, 0, headBuf.length);
					// The length is the last two header bytes. Example: without 485, nDataLen 10
					// gives a total of 5 + 10 + 2 = 17 bytes.
					int nDataLen = Helper_Protocol.U16BytesToInt(headBuf,
							endNum - 2);
					if ((nDataLen < 0) || (nDataLen > 1024)) {
						// An out-of-range length drops only the 0xAA byte and resyncs.
						owner.receiveBufferManager.Clear(1);
						MyLog.P("Debug", "data length over range!");
						continue;
					}
					// 取总帧长
					int nTotolLen = endNum + nDataLen + CRCLen;

					if (owner.receiveBufferManager.getDataCount() < nTotolLen) {
						// 没有读完整包，等下一次数据
						owner._LockReceiveBuffer.wait();
						continue;
					}
					// 读完整包
					frameData = new byte[nTotolLen];
					owner.receiveBufferManager.ReadBuffer(frameData, 0,
							frameData.length);
					owner.receiveBufferManager.Clear(frameData.length);
				} catch (Exception ex) {
					MyLog.P("Debug",
							"BaseConnect Process Exception: " + ex.getMessage());
				}
			}

			if (frameData != null) {
				BaseFrame bf = new BaseFrame(frameData);
				// 校验CRC
				if (bf.CheckCRC()) {

					// 485下需要校验地址匹配
					if (!owner._Is485
							|| (owner._Is485 && bf._Serial_Mac == owner.__485Mac.byteValue())) {
						if (bf._CW._CW_12.equals("0")) {
							// 主动上传帧
							if (bf._CW._CW_MID == (byte) 0x12
									&& bf._CW._CW_8_11.equals("0001")) {
								// These heartbeat frames update the time only and are not handed
								// to WaitResponse.
								owner._LastHeartTime = System.currentTimeMillis();
								// 收到心跳帧
								continue;
							}
							owner.myLog.WriteDebugMsg("Receive: "
									+ Helper_String.PrintHexString(bf
											.GetFreamData(owner._Is485)));
							//应答
							synchronized ( owner._LockLastProcessFrame){
								 owner.lastProcessFrame = bf;
							 	owner._LockLastProcessFrame.notify();
							}
						
						} else { // 业务数据帧
							try {
								owner.ProcessUploadMsg(bf);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Counts frames passed to ProcessUploadMsg, including those that
							// threw.
							owner.ProcessCount++;
						}
					}
				}
			}
		}
	}
}
