/*
 * Builds the request for message 0x23 from a '|'-separated string of decimal numbers and maps the
 * first reply byte to "0|OK" or "1|Error". Each entry becomes one byte except the second, which
 * yields two, so "1|0203|5" gives the bytes 1, 2, 3, 5.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_23 extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	/**
	 * 报文请求
	 */
	public Frame_0001_23() {

	}

	/**
	 * 报文请求
	 */
	public Frame_0001_23(String Param) {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x23;

			ArrayList<Byte> data = new ArrayList<Byte>();
			String[] parts = Param.split("\\|");
			for (int i = 0; i < parts.length; i++) {
				if (i == 1) {
					// Only the second entry is replaced by two bytes taken from its first four
					// characters.
					data.add(Byte.parseByte((parts[i].substring(0, 2))));
					data.add(Byte.parseByte((parts[i].substring(2, 4))));
				} else {
					data.add(Byte.parseByte(parts[i]));
				}
			}

			_Data = Helper_String.ArraylisttoBytes(data);

			_Data_Len = _Data.length;

		} catch (Exception e) {
			// Any parse or index failure, checked or not, is rethrown as a RuntimeException whose
			// message names this constructor.
			throw new RuntimeException("Frame_0001_23(),Error!" + e.getMessage());
		}

	}

	/**
	 * 返回结果
	 */
	@Override
	public String GetReturnData() {

		// A code with no entry returns null.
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
