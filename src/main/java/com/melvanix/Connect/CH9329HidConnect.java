package com.melvanix.Connect;

/**
 * USB link to a reader behind a UART-to-HID bridge (1A86:E429). Each HID report is
 * wMaxPacketSize bytes: the first byte counts the frame bytes that follow, the rest is zero
 * padding.
 */
public class CH9329HidConnect extends UsbConnect {

	public CH9329HidConnect(String uuid) {
		super(uuid);
	}

	/** Splits the frame into full-length reports, each led by its count byte. */
	@Override
	protected void WritePipe(byte[] data) throws Exception {
		int max = Math.min(_OutPacketSize - 1, 255);
		for (int pos = 0; pos < data.length; pos += max) {
			int count = Math.min(max, data.length - pos);
			byte[] report = new byte[_OutPacketSize];
			report[0] = (byte) count;
			System.arraycopy(data, pos, report, 1, count);
			outPipe.syncSubmit(report);
		}
	}

	/** Keeps only the counted bytes of a report; the count byte and padding are dropped. */
	@Override
	protected void ReadPacket(byte[] packet, int len) throws InterruptedException {
		WriteReceive(packet, 1, Math.min(packet[0] & 0xFF, len - 1));
	}
}
