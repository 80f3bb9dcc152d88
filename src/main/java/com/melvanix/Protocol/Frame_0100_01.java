package com.melvanix.Protocol;

// Baseband update: the layout of the application update with MID 01
public class Frame_0100_01 extends Frame_0100_00 {
	/**
	 * Reply frame
	 */
	public Frame_0100_01() {

	}

	/**
	 * Request: index 0 with no data starts, 0..n-1 carry data, -1 or Long.MAX_VALUE ends.
	 */
	public Frame_0100_01(long index, byte[] data) {
		super(index, data);
		_CW._CW_MID = 0x01;
	}
}
