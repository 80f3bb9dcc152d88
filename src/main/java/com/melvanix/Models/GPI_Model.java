package com.melvanix.Models;

/**
 * GPI level change reported by a reader (upload 0001/0x00 start, 0001/0x01 end).
 */
public class GPI_Model {
	public String ReaderName = "";
	// port as sent by the reader, 0-based (GPI1 = 0)
	public int GpiIndex;
	// level, 0 low, 1 high
	public int GpiState;
	// 0 start, 1 end
	public int StartOrStop;
	// 8 bytes after port and level: U32 UTC seconds, U32 microseconds (big-endian)
	public byte[] ExtraData = new byte[8];

	public GPI_Model(String readerName, byte gpiPort, byte level, int startOrStop, byte[] extra8) {
		ReaderName = readerName;
		GpiIndex = gpiPort & 0xFF;
		GpiState = level & 0xFF;
		StartOrStop = startOrStop;
		if (extra8 != null)
			ExtraData = extra8;
	}
}
