/*
 * Builds the request for message 0x21 from a baud rate and a block of serial-port bytes, and
 * decodes a reply into "rate|byte". The request payload is four rate bytes, then a two-byte count,
 * then the block itself, so 10 parameter bytes give a 16-byte payload.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0001_21 extends BaseFrame {
	/**
	 * 报文请求
	 */
	public Frame_0001_21() {

	}

	/**
	 * 报文请求
	 */
	public Frame_0001_21(long BaudRate, byte[] SerialPortParam) {
		try {
			// Blocks over 1000 bytes are refused before any field is written.
			if (SerialPortParam.length > 1000) {
				throw new RuntimeException("Overflow!");
			}
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x21;
			ArrayList<Byte> TempArrayList = new ArrayList<Byte>();
			TempArrayList.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseLongToU32Bytes(BaudRate)));
			TempArrayList.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseIntToU16Bytes(SerialPortParam.length)));
			TempArrayList.addAll(Helper_String.BytesToArraylist(SerialPortParam));
			_Data = Helper_String.ArraylisttoBytes(TempArrayList);
			_Data_Len = _Data.length;
		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0001_21(),Error!" + e.getMessage());
		}

	}

	/**
	 * 返回结果
	 */
	@Override
	public String GetReturnData() {
		// Any failure while reading leaves the empty string as the result, including a reply
		// shorter than five bytes.
		String RetStr = "";
		try {
			int BaudRate = Helper_String.GetU32ByBytes(_Data, 0);
			RetStr = BaudRate + "|" + _Data[4];
		} catch (Exception ex) {

		}
		return RetStr;
	}

}
