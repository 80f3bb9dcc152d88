package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

// Baseband update
public class Frame_0100_01 extends BaseFrame {
	/**
	 * Reply frame
	 */
	public Frame_0100_01() {

	}

	/**
	 * Request: index 0 with no data starts, 0..n-1 carry data, -1 or Long.MAX_VALUE ends.
	 */
	public Frame_0100_01(long index, byte[] data) {
		try {
			if (data == null) {
				data = new byte[0];
			}
			// The length must fit the two-byte count written below.
			if (data.length > 1000) {
				throw new RuntimeException("Overflow!");
			}
			_CW = new ControlWord();
			_CW._CW_8_11 = "0100";
			_CW._CW_MID = 0x01;
			ArrayList<Byte> TempArrayList = new ArrayList<Byte>();
			// U32 index (low 32 bits), U16 n, n data bytes
			TempArrayList.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseLongToU32Bytes(index)));
			TempArrayList.addAll(Helper_String.BytesToArraylist(Helper_Protocol.ReverseIntToU16Bytes(data.length)));
			TempArrayList.addAll(Helper_String.BytesToArraylist(data));
			_Data = Helper_String.ArraylisttoBytes(TempArrayList);
			_Data_Len = _Data.length;
		} catch (RuntimeException e) {
			throw new RuntimeException("Frame_0100_01(),Error!" + e.getMessage());
		}
	}

	/**
	 * "index|result": result 0 = accepted, 1 = refused.
	 */
	@Override
	public String GetReturnData() {
		String RetStr = "";
		try {
			// The reply holds the four-byte index (unsigned) followed by one result byte.
			long index = Helper_String.GetU32ByBytes(_Data, 0) & 0xFFFFFFFFL;
			RetStr = index + "|" + _Data[4];
		} catch (Exception ex) {

		}
		// A short reply yields "", which the callers treat as no answer.
		return RetStr;
	}

}
