/*
 * Builds the request for message 0x33 from "name" or "name|key,value&key,value" and maps the first
 * reply byte to a status text. The name becomes a two-byte length followed by its bytes. Each
 * entry after it starts with its key as a tag byte.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_33 extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	/**
	 * 报文请求
	 */
	public Frame_0001_33() {

	}

	/**
	 * 报文请求
	 */
	public Frame_0001_33(String InputParam) {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x33;
			ArrayList<Byte> TempArrayList = new ArrayList<Byte>();
			String[] setting = InputParam.split("\\|");

			// The name is first turned into a hex string, so half its length is the byte count
			// placed in front; for "abc", six hex digits give a count of 3.
			setting[0] = Helper_String.stringToHexString(setting[0]);
			TempArrayList.addAll(Helper_String
					.BytesToArraylist(Helper_String.hexStringToBytes(Helper_String.ByteToString(Helper_String.GetReverseU16((short) (setting[0].length() / 2))) + setting[0])));

			if (setting.length == 2) {
				String[] settings = setting[1].split("&");
				for (String set : settings) {
					String[] keyValue = set.split(",");
					// Key 1 carries text and gets the same length prefix as the name.
					if (keyValue[0].equals("1")) {
						TempArrayList.add((byte) 1);
						keyValue[1] = Helper_String.stringToHexString(keyValue[1]);
						TempArrayList.addAll(Helper_String.BytesToArraylist(Helper_String
								.hexStringToBytes(Helper_String.ByteToString(Helper_String.GetReverseU16((short) (keyValue[1].length() / 2))) + keyValue[1])));
					} else if (keyValue[0].equals("2")) {
						// Keys 2 and 3 carry values already written as hex, which are copied with
						// no length prefix; any other key is skipped.
						TempArrayList.add((byte) 2);
						TempArrayList.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(keyValue[1])));
					} else if (keyValue[0].equals("3")) {
						TempArrayList.add((byte) 3);
						TempArrayList.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(keyValue[1])));
					}
				}
			}
			_Data = Helper_String.ArraylisttoBytes(TempArrayList);
			_Data_Len = _Data.length;
		} catch (RuntimeException ex) {
			throw new RuntimeException("Frame_0001_33(),Error!" + ex.getMessage());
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
		// An instance initializer fills this map, so the static map is empty until the first
		// object is made.
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|Error");

	}

}
