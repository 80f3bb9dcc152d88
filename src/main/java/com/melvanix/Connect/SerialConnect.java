/*
 * Serial-port link for a reader, built on jSerialComm. OpenConnect opens the port and starts the
 * receive and process threads. SendSingleFrame writes encoded frames under sendLock, adding the
 * 485 address when _Is485 is set. CloseConnect clears _IsStartReceive so all loops end.
 */
package com.melvanix.Connect;

import com.fazecast.jSerialComm.SerialPort;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SerialConnect extends BaseConnect {

	SerialPort serialPort; // 串口
	InputStream inputStream;
	OutputStream outputStream;
	String _PortName = "";
	int _BaudRate = 115200;
	boolean _isOpen = false;
	
	public SerialConnect() {
	}
	
	public SerialConnect(String portName, Integer baudRate) {
		_PortName = portName;
		_BaudRate = baudRate;
		_ConnectName = portName + ":" + baudRate;
		try {
			// getCommPort fails or returns null for an unknown name. That is only logged if myLog
			// is already set, and it leaves serialPort null.
			serialPort = SerialPort.getCommPort(portName);
			if (serialPort == null)
				throw new Exception();

		} catch (Exception ex) {
			if (myLog != null)
				myLog.WriteDebugMsg("Serial init failed , com not exist!");
		}
	}
	public Boolean IsConnected() {
		return _isOpen;
	}
	public Object sendLock = new Object();
	public Boolean OpenConnect() {
		try {
			// 8 data bits, one stop bit, no parity, no flow control, and timeout mode 0 with 100
			// ms read and write timeouts.
			serialPort.setComPortParameters(_BaudRate, 8, 1, 0);
			serialPort.setFlowControl(0);
			serialPort.setComPortTimeouts(0, 100, 100);
			boolean openOK = serialPort.openPort();
			if (!openOK)
				return openOK;
			inputStream = serialPort.getInputStream();
			outputStream = serialPort.getOutputStream();

			_IsStartReceive = true;
			// The streams must exist before the receive thread starts reading them.
			StartReceive();
			StartProcess();
			_isOpen = true;
			return true;
		} catch (Exception ex) {
			myLog.WriteDebugMsg("Open Serial Exception: " + ex.getMessage());
			return false;
		}
	}

	public void CloseConnect() {
		try {
			// The flag is cleared first so the receive, process and callback loops exit on their
			// next check; exceptions while closing are swallowed.
			_IsStartReceive = false;
			serialPort.closePort();
			_isOpen = false;
			// Wakes the process thread waiting for data so it sees the cleared flag and ends.
			synchronized (_LockReceiveBuffer) {
				_LockReceiveBuffer.notifyAll();
			}
		} catch (Exception ex) {

		}
	}

	/// <summary>
	/// 发送数据
	/// </summary>
	/// <param name="sendFrame"></param>
	/// <returns></returns>
	public boolean SendSingleFrame(BaseFrame sendFrame) {
		try {
			if (serialPort == null)
				return false;
			byte[] bSendBuf;
			if (_Is485) {
				// In 485 mode, control bit 13 is set and the frame carries __485Mac, matching the
				// address check on received frames.
				sendFrame._CW._CW_13 = "1";
				sendFrame._Serial_Mac = __485Mac;
				bSendBuf = sendFrame.GetFreamData(true);
			} else
				bSendBuf = sendFrame.GetFreamData(false);

			synchronized (sendLock) {
				try {
					// Clearing the slot before the write keeps a frame stored earlier from being
					// taken as the reply by a following WaitResponse.
					lastProcessFrame = null;
					outputStream.write(bSendBuf);
				} catch (Exception ex) {
					myLog.WriteDebugMsg("Send Exception: " + ex.getMessage());
					return false;
				}
			}
			myLog.WriteDebugMsg("Send: " + Helper_String.PrintHexString(bSendBuf));
			// A write failure caught inside the lock is logged and false is returned.
			return true;
		} catch (Exception ex) {
			myLog.WriteDebugMsg("Send Exception: " + ex.getMessage());
			return false;
		}
	}

	/// <summary>
	/// 开启接收线程
	/// </summary>
	public void StartReceive() {
		rcvThread.start();
	}

	Thread rcvThread = new Thread(new ReceiveRunnable(this));

	/**
	 * Returns the system names of all ports jSerialComm reports, or an empty list if it reports
	 * none.
	 */
	public static List<String> CurrentExistComNum() {
		List<String> list = new ArrayList<String>();
		SerialPort[] pots = SerialPort.getCommPorts();
		if (pots != null) {
			for (SerialPort sp : pots) {
				list.add(sp.getSystemPortName());
			}
		}
		return list;
	}
}
