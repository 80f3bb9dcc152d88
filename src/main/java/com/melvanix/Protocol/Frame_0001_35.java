/*
 * Builds the request for message 0x35 from "ip|mask|gateway", with an optional fourth part of
 * "key,a.b.c.d" entries joined by '&', and maps the first reply byte to a status text. The payload
 * is twelve address bytes, then five bytes per entry: one key byte and four octets.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_35 extends BaseFrame {
	public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
		{
			put(0, "0|OK");
			put(1, "1|Reader IP parameter error");
		}
	};

	/**
	 * 报文请求
	 */
	public Frame_0001_35() {

	}

	public Frame_0001_35(String Param) throws Exception {
		try {

			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x35;
			ArrayList<Byte> TempArrayList = new ArrayList<Byte>();
			String[] lst = Param.split("\\|");
			// Checked exceptions thrown here bypass the RuntimeException handler and reach the
			// caller with their codes: "00" for a wrong part count, "01" for an address without
			// four parts.
			if (3 != lst.length && 4 != lst.length) {
				throw new Exception("00");
			}

			// IP
			for (int i = 0; i < 3; i++) {
				String[] IPArray = lst[i].split("\\.");
				if (IPArray.length != 4) {
					throw new Exception("01");
				}
				for (String j : IPArray) {
					// The mask keeps the low eight bits, so 255 is stored as the byte -1.
					TempArrayList.add((byte) (Integer.parseInt(j) & 0xFF));
				}
			}

			if (4 == lst.length) {
				String[] ports = lst[3].split("&");
				for (int i = 0; i < ports.length; i++) {
					String[] KeyValue = ports[i].split(",");
					TempArrayList.add((byte) (Integer.parseInt(KeyValue[0]) & 0xFF));

					String[] IPArray = KeyValue[1].split("\\.");
					if (IPArray.length != 4) {
						throw new Exception("01");
					}
					for (String j : IPArray) {
						TempArrayList.add((byte) (Integer.parseInt(j) & 0xFF));
					}
				}
			}
			_Data = Helper_String.ArraylisttoBytes(TempArrayList);
			_Data_Len = _Data.length;
		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0001_35(),Error!" + e.getMessage());
		}

	}

	@Override
	public String GetReturnData() {
		// The signed byte is widened to int to match the Integer keys, so a reply byte of 0x80 or
		// above looks up a negative key and returns null.
		return DIC_RESPONSE_CODE.get((int) _Data[0]);
	}

}
