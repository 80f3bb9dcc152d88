/*
 * Sends a _CW_MID 0x5E request with no payload and returns the reply, minus its first two bytes,
 * decoded as ASCII text.
 */
package com.melvanix.Protocol;

import java.io.UnsupportedEncodingException;

//功能 :get arry to access for special port
public class Frame_0001_5E extends BaseFrame
{

	public Frame_0001_5E()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x5E;
			_Data_Len = 0;

		} catch (RuntimeException e)
		{
			throw new RuntimeException("Frame_0001_5E(),Error!" + e.getMessage());
		}

	}

	@Override
	public String GetReturnData()
	{
		//IComAddr,Baudrate,Parity,BypassEnable,BypassParity,Outputformat,Outputpara
		String ret = "";
		// A reply of fewer than two bytes gives a negative array size and throws. A reply of
		// exactly two bytes yields "". If decoding fails, the stack trace is printed and "" is
		// returned.
		byte[] tmparry = new byte[_Data.length - 2];
		System.arraycopy(_Data, 2, tmparry, 0, tmparry.length);

		try {
			ret = new String(tmparry, "ascii");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return ret;
	}

}
