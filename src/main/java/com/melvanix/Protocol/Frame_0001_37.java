/*
 * Builds the one-byte request for message 0x37 from an int switch value and maps the first reply
 * byte to "0|Off" or "1|On".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_37 extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	/**
	 * 报文请求
	 */
	public Frame_0001_37() {

	}

	/**
	 * 报文请求
	 */
	public Frame_0001_37(int onoff) {

		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x37;
			ArrayList<Byte> TempArrayList = new ArrayList<Byte>();
			// The value passes through its decimal text, so anything outside -128 to 127 throws
			// NumberFormatException, which is rewrapped.
			TempArrayList.add(Byte.parseByte((onoff + "")));
			_Data = Helper_String.ArraylisttoBytes(TempArrayList);
			_Data_Len = _Data.length;
		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0001_37(),Error!" + e.getMessage());
		}

	}

	/**
	 * 返回结果
	 */
	@Override
	public String GetReturnData() {

		return DIC_RESPONSE_CODE.get(_Data[0]);
	}

	/**
	 * 字典
	 */
	{
		// An instance initializer fills this map, so the static map is empty until the first
		// object exists.
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|Off");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|On");

	}

}
