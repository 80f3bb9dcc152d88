/*
 * Builds the empty request for message 0x30 and maps the first reply byte to a DHCP on or off
 * text.
 */
package com.melvanix.Protocol;

import java.util.HashMap;

public class Frame_0001_30 extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	/**
	 * 报文请求
	 */
	public Frame_0001_30() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x30;
			_Data_Len = 0;
		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0001_30(),Error!" + e.getMessage());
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
		// An instance initializer fills this map, so the static map is empty until an object is
		// created.
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|DHCP Off");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|DHCP On");

	}

}
