/*
 * Builds the request for message 0x1F from a four-digit string and maps the first byte of a reply
 * to a text code. The string constructor fills _Data and _Data_Len. GetReturnData reads _Data[0],
 * so _Data must hold at least one byte before it is called.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_1F extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	/**
	 * 报文请求
	 */
	public Frame_0001_1F() {

	}

	/**
	 * 报文请求
	 */
	public Frame_0001_1F(String Str) {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x1F;
			ArrayList<Byte> TempArrayList = new ArrayList<Byte>();
			// Each two-character slice is parsed as a decimal byte, so "1230" gives the bytes 12
			// and 30; a string shorter than four characters throws.
			TempArrayList.add(Byte.parseByte((Str.substring(0, 2))));
			TempArrayList.add(Byte.parseByte((Str.substring(2, 4))));
			_Data = Helper_String.ArraylisttoBytes(TempArrayList);
			_Data_Len = _Data.length;
		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0001_1F(),Error!" + e.getMessage());
		}

	}

	/**
	 * 返回结果
	 */
	@Override
	public String GetReturnData() {

		// A code with no entry, such as 0x02, returns null.
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}

	/**
	 * 字典
	 */
	static {
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|Error");

	}

}
