/*
 * Builds the empty request for message 0x31 and maps the first reply byte to "0|OK" or "1|Not
 * supports"; other codes give null.
 */
package com.melvanix.Protocol;

import java.util.HashMap;

public class Frame_0001_31 extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	/**
	 * 报文请求
	 */
	public Frame_0001_31() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x31;
			_Data_Len = 0;
		} catch (RuntimeException e1) {
			throw new RuntimeException("Frame_0001_31(),Error!" + e1.getMessage());
		}
	}

	@Override
	public String GetReturnData() {
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}

	/**
	 * 字典
	 */
	{
		// An instance initializer fills this map on each construction, not when the class loads.
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|Not supports");

	}

}
