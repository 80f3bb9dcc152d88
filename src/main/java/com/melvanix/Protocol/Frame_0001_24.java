/*
 * Builds the empty request for message 0x24 and renders the reply bytes as a '|'-separated string
 * of signed decimal values.
 */
package com.melvanix.Protocol;

public class Frame_0001_24 extends BaseFrame {

	public Frame_0001_24() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x24;
			_Data_Len = 0;
		} catch (Exception e) {
			throw new RuntimeException("Frame_0001_24(),Error!" + e.getMessage());

		}
	}

	@Override
	public String GetReturnData() {
		String RDataStr = "";

		for (int i = 0; i < _Data.length; i++) {
			if (i == 2)// byte 2 is already appended together with byte 1
			{
				continue;
			}
			if (i == 1) {
				// Bytes 1 and 2 are joined with no separator, so the reply 1,2,3,4 becomes
				// "1|23|4" once the trailing '|' is cut.
				RDataStr += _Data[i] + "" + _Data[i + 1] + "|";
			} else {
				RDataStr += _Data[i] + "|";
			}
		}
		RDataStr = RDataStr.substring(0, RDataStr.length() - 1);
		return RDataStr;
	}

}
