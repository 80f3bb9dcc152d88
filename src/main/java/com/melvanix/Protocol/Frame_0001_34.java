/*
 * Builds the empty request for message 0x34 and decodes a reply that holds a two-byte length
 * followed by that many ASCII bytes.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.io.UnsupportedEncodingException;

public class Frame_0001_34 extends BaseFrame {

	/**
	 * 报文请求
	 */
	public Frame_0001_34() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x34;
			_Data_Len = 0;
		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0001_34(),Error!" + e.getMessage());
		}

	}

	@Override
	public String GetReturnData() {
		String ret = "-1|error";
		if (_Data != null) {
			int len = Helper_String.GetU16ByBytes(_Data, 0);
			byte[] buffer = new byte[len];
			// The text starts at offset 2, after the length field; a length larger than the
			// remaining bytes makes this copy throw.
			System.arraycopy(_Data, 2, buffer, 0, buffer.length);
			String mac = " ";
			try {
				mac = new String(buffer, "ascii");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Trailing line-feed characters are removed from the text.
			ret = Helper_String.trimEnd(mac,(char) 0x0A);
		}

		return ret;
	}

}
