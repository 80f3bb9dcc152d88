/*
 * Builds the empty request for message 0x2E and renders a reply either as one signed byte or as
 * "mode|a.b.c.d".
 */
package com.melvanix.Protocol;

public class Frame_0001_2E extends BaseFrame {
	/**
	 * 报文请求
	 */
	public Frame_0001_2E() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x2E;
			_Data_Len = 0;
		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0001_2E(),Error!" + e.getMessage());
		}

	}

	@Override
	public String GetReturnData() {
		if (_Data.length == 1) {
			return Byte.toString(_Data[0]);
		} else {
			return (0xFF & _Data[0]) + "|" + (0xFF & _Data[2]) + "." + (0xFF & _Data[3]) + "." + (0xFF & _Data[4]) + "." + (0xFF & _Data[5]);
		}
	}

}
