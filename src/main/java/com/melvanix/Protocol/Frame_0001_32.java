/*
 * Builds the request for message 0x32, which carries a four-byte offset. The reply's first four
 * bytes, rendered by Helper_String.ByteToString, are joined with the rest of the reply read as
 * ASCII text.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class Frame_0001_32 extends BaseFrame {

	/**
	 * 报文请求
	 */
	public Frame_0001_32() {

	}

	public Frame_0001_32(int Offset) {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x32;
			ArrayList<Byte> TempArrayList = new ArrayList<Byte>();
			// The int offset is widened to long for the four-byte conversion.
			TempArrayList.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseLongToU32Bytes(Offset)));

			_Data = Helper_String.ArraylisttoBytes(TempArrayList);

			_Data_Len = _Data.length;

		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0001_32(),Error!" + e.getMessage());
		}

	}

	@Override
	public String GetReturnData() {
		String tempStr = "";

		byte[] correctBytes = new byte[4];
		System.arraycopy(_Data, 0, correctBytes, 0, correctBytes.length);
		tempStr = Helper_String.ByteToString(correctBytes);

		// The reply must hold at least four bytes; otherwise this size is negative and the
		// allocation throws.
		correctBytes = new byte[_Data.length - 4];
		System.arraycopy(_Data, 4, correctBytes, 0, correctBytes.length);
		String mac = " ";
		try {
			mac = new String(correctBytes, "ascii");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// No separator is placed between the two parts.
		tempStr += mac;

		return tempStr;
	}

}
