package com.melvanix.Connect;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.RFIDReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.usb.UsbConst;
import javax.usb.UsbDevice;
import javax.usb.UsbEndpoint;
import javax.usb.UsbInterface;
import javax.usb.UsbInterfacePolicy;
import javax.usb.UsbPipe;

/**
 * USB link to a reader through javax.usb. The key is the device's toString() as listed by
 * RFIDReader.GetUsbHidDeviceList(); frame bytes go raw over an interrupt or bulk IN/OUT pair.
 */
public class UsbConnect extends BaseConnect {

	String _UUID = "";
	UsbInterface usbInterface;
	UsbPipe inPipe;
	UsbPipe outPipe;
	// wMaxPacketSize of the endpoints, the unit of every transfer
	int _InPacketSize = 64;
	int _OutPacketSize = 64;
	boolean _isOpen = false;
	public Object sendLock = new Object();

	public UsbConnect(String uuid) {
		_UUID = uuid;
		_ConnectName = uuid;
	}

	@Override
	public Boolean IsConnected() {
		return _isOpen;
	}

	/**
	 * Finds the listed device whose toString() equals the key; rescans the hubs once if it is
	 * not in the list.
	 */
	UsbDevice FindDevice() {
		for (int i = 0; i < 2; i++) {
			if (i == 1)
				RFIDReader.GetUsbHidDeviceList();
			for (UsbDevice dev : new ArrayList<UsbDevice>(RFIDReader.listUsbDevice)) {
				if (dev.toString().equals(_UUID))
					return dev;
			}
		}
		return null;
	}

	@Override
	public Boolean OpenConnect() {
		try {
			UsbDevice device = FindDevice();
			if (device == null)
				throw new Exception("device not found: " + _UUID);
			// First interface with an IN and an OUT endpoint of interrupt or bulk type
			UsbEndpoint epIn = null, epOut = null;
			for (UsbInterface iface : (List<UsbInterface>) device.getActiveUsbConfiguration().getUsbInterfaces()) {
				epIn = null;
				epOut = null;
				for (UsbEndpoint ep : (List<UsbEndpoint>) iface.getUsbEndpoints()) {
					if (ep.getType() != UsbConst.ENDPOINT_TYPE_INTERRUPT
							&& ep.getType() != UsbConst.ENDPOINT_TYPE_BULK)
						continue;
					if (ep.getDirection() == UsbConst.ENDPOINT_DIRECTION_IN) {
						if (epIn == null)
							epIn = ep;
					} else if (epOut == null) {
						epOut = ep;
					}
				}
				if (epIn != null && epOut != null) {
					usbInterface = iface;
					break;
				}
			}
			if (usbInterface == null)
				throw new Exception("no IN/OUT endpoint pair");
			// Force the claim so a kernel HID driver is detached
			usbInterface.claim(new UsbInterfacePolicy() {
				@Override
				public boolean forceClaim(UsbInterface iface) {
					return true;
				}
			});
			_InPacketSize = PacketSize(epIn);
			_OutPacketSize = PacketSize(epOut);
			inPipe = epIn.getUsbPipe();
			outPipe = epOut.getUsbPipe();
			inPipe.open();
			outPipe.open();

			_isOpen = true;
			_IsStartReceive = true;
			StartReceive();
			StartProcess();
			return true;
		} catch (Exception ex) {
			if (myLog != null)
				myLog.WriteDebugMsg("Open USB Exception: " + ex.getMessage());
			ReleaseDevice();
			return false;
		}
	}

	static int PacketSize(UsbEndpoint ep) {
		int size = ep.getUsbEndpointDescriptor().wMaxPacketSize() & 0x7FF;
		return size > 0 ? size : 64;
	}

	/**
	 * Aborts and closes both pipes, then releases the interface. Each step may fail on its own
	 * when the device is already gone.
	 */
	void ReleaseDevice() {
		for (UsbPipe pipe : new UsbPipe[] { inPipe, outPipe }) {
			try {
				if (pipe != null && pipe.isOpen()) {
					pipe.abortAllSubmissions();
					pipe.close();
				}
			} catch (Exception ex) {
			}
		}
		try {
			if (usbInterface != null && usbInterface.isClaimed())
				usbInterface.release();
		} catch (Exception ex) {
		}
	}

	@Override
	public void CloseConnect() {
		try {
			_IsStartReceive = false;
			_isOpen = false;
			ReleaseDevice();
			// Wakes the process thread (and a receive thread waiting on a full buffer) so both
			// see _IsStartReceive is false.
			synchronized (_LockReceiveBuffer) {
				_LockReceiveBuffer.notifyAll();
				receiveBufferManager.Clear();
			}
		} catch (Exception ex) {
			System.err.println("Close USB Exception: " + ex.getMessage());
		}
	}

	@Override
	public boolean SendSingleFrame(BaseFrame frame) {
		try {
			if (outPipe == null || !_isOpen)
				return false;
			byte[] buf = frame.GetFreamData(false);
			synchronized (sendLock) {
				// Cleared before the write so WaitResponse only sees replies to this frame.
				lastProcessFrame = null;
				WritePipe(buf);
			}
			myLog.WriteDebugMsg("Send: " + Helper_String.PrintHexString(buf));
			return true;
		} catch (Exception ex) {
			myLog.WriteDebugMsg("Send Exception: " + ex.getMessage());
			return false;
		}
	}

	/** Writes frame bytes to the OUT pipe in pieces of wMaxPacketSize. */
	protected void WritePipe(byte[] data) throws Exception {
		for (int pos = 0; pos < data.length; pos += _OutPacketSize) {
			outPipe.syncSubmit(Arrays.copyOfRange(data, pos,
					Math.min(data.length, pos + _OutPacketSize)));
		}
	}

	/** Hands the frame bytes of one received packet to WriteReceive. */
	protected void ReadPacket(byte[] packet, int len) throws InterruptedException {
		WriteReceive(packet, 0, len);
	}

	/** Appends bytes to the ring buffer as ReceiveRunnable does. */
	protected void WriteReceive(byte[] buf, int offset, int count) throws InterruptedException {
		if (count <= 0)
			return;
		synchronized (_LockReceiveBuffer) {
			while (count + receiveBufferManager.getDataCount() > MAX_BUFFER_LEN) {
				_LockReceiveBuffer.wait(10000);
				if (!_IsStartReceive)
					return;
			}
			receiveBufferManager.WriteBuffer(buf, offset, count);
			_LockReceiveBuffer.notify();
		}
	}

	@Override
	public void StartReceive() {
		rcvThread.start();
	}

	Thread rcvThread = new Thread(new Runnable() {
		@Override
		public void run() {
			Thread.currentThread().setName("UsbConnect: StartReceive(" + _ConnectName + ")");
			byte[] packet = new byte[_InPacketSize];
			while (_IsStartReceive) {
				try {
					// 0 bytes = timeout without data
					int n = inPipe.syncSubmit(packet);
					if (n > 0)
						ReadPacket(packet, n);
				} catch (Exception ex) {
					// An abort from CloseConnect ends the loop quietly
					if (!_IsStartReceive)
						break;
					// The device went away: close, drop the key and report it
					CloseConnect();
					RFIDReader.CloseConn(_ConnectName);
					if (myLog != null) {
						myLog.WriteDebugMsg("StartReceive(): " + ex.getMessage());
						myLog.PortClosing(_ConnectName);
					}
					break;
				}
			}
		}
	});
}
