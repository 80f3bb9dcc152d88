/*
 * Builds a _CW_MID 0xF0 request whose payload is a two-byte length from
 * Helper_String.GetReverseU16, followed by bytes decoded from hex text. The reply is read back
 * past the same two-byte prefix.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

//功能 : string writre to M6E or M8
public class Frame_0001_F0 extends BaseFrame
{

	/**
	 * This form sends no payload.
	 */
	public Frame_0001_F0()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = (byte) 0xF0;
			_Data_Len = 0;

		} catch (RuntimeException e)
		{
			throw new RuntimeException("Frame_0001_F0(),Error!" + e.getMessage());
		}
	}


	public Frame_0001_F0(String str)
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = (byte) 0xF0;

			ArrayList<Byte> lstCmdData = new ArrayList<Byte>();
			byte[] tmparry = Helper_String.hexStringToBytes(str);
			// The length is cast to short, so more than 32767 decoded bytes wrap to a negative
			// value.
			lstCmdData.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short)tmparry.length)));
			lstCmdData.addAll(Helper_String.BytesToArraylist(tmparry));

			_Data = Helper_String.ArraylisttoBytes(lstCmdData);
			_Data_Len = _Data.length;

		} catch (RuntimeException e)
		{
			throw new RuntimeException("Frame_0001_F0(),Error!" + e.getMessage());


		}

	}

	@Override
	public String GetReturnData()
	{
		// Skips the first two bytes and converts the rest with Bytes2String. A reply of fewer than
		// two bytes gives a negative count.
		return Helper_String.Bytes2String(_Data,2,_Data.length-2);
	}
}
