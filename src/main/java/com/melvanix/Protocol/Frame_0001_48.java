/*
 * Builds the request for message 0x48 from '|'-separated values, each turned into two bytes by
 * Helper_String.GetReverseU16, and maps the first reply byte to one of three status texts.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_48 extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	/**
	 * 报文请求
	 */
	public Frame_0001_48() {

	}

	public Frame_0001_48(String Params) {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x48;
			ArrayList<Byte> TempArrayList = new ArrayList<Byte>();

			String[] lst = Params.split("\\|");
			for (int i = 0; i < lst.length; i++) {
				byte[] temp = Helper_String.GetReverseU16(lst[i]);
				// A value whose conversion does not give exactly two bytes is dropped without
				// error, so the payload holds two bytes for each accepted value.
				if (temp.length == 2) {
					TempArrayList.add(temp[0]);
					TempArrayList.add(temp[1]);
				}
			}
			_Data = Helper_String.ArraylisttoBytes(TempArrayList);
			_Data_Len = _Data.length;
		} catch (Exception ex) {
			throw new RuntimeException("Frame_0001_48(),Error!" + ex.getMessage());
		}

	}

	@Override
	public String GetReturnData() {
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}

	/**
	 * 字典
	 */
	static {
		// This map is filled once when the class loads, so lookups work before any object exists.
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|Param error");
		DIC_RESPONSE_CODE.put((byte) 0x02, "1|Save failed");

	}

}
