/*
 * Builds the request for message 0x2D from "mode" or "mode|a.b.c.d" and maps the first reply byte
 * to a status text. The payload is the mode byte. Four address bytes follow only when the input
 * has exactly two parts.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_2D extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	/**
	 * 报文请求
	 */
	public Frame_0001_2D() {

	}

	/**
	 * 报文请求
	 */
	public Frame_0001_2D(String IPSetting) throws Exception {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x2D;
			ArrayList<Byte> TempArrayList = new ArrayList<Byte>();
			String[] settings = IPSetting.split("\\|");
			TempArrayList.add(Byte.parseByte((settings[0])));
			if (settings.length == 2) {
				String[] IPArray = settings[1].split("\\.");
				if (IPArray.length != 4) {
					// This checked exception is not caught by the RuntimeException handler below,
					// so it reaches the caller unchanged, with the message "01".
					throw new Exception("01");
				}
				for (String i : IPArray) {
					// The int is narrowed to a byte that keeps the low eight bits, so 192 is
					// stored as -64.
					TempArrayList.add((byte) Integer.parseInt(i));
				}
			}
			_Data = Helper_String.ArraylisttoBytes(TempArrayList);
			_Data_Len = _Data.length;
		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0001_2D(),Error!" + e.getMessage());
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
		// An instance initializer puts these entries, so the static map stays empty until the
		// first object is made.
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|Error");

	}

}
