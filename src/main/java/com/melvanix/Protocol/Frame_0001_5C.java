/*
 * Builds a _CW_MID 0x5C request whose payload is every "|"-separated field of the input, decoded
 * from hex and joined in order. The first reply byte is mapped to a "code|text" status.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

//功能 :set arry to access for bg
public class Frame_0001_5C extends BaseFrame
{

	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	static
	{
		DIC_RESPONSE_CODE.put(((byte) 0x00), "0|OK");// 成功。
		DIC_RESPONSE_CODE.put(((byte) 0x01), "1|Error");// 失败。
	}

	/**
	 * Sets no fields, so _CW and _Data keep whatever BaseFrame gives them.
	 */
	public Frame_0001_5C()
	{

	}


	public Frame_0001_5C(String objdata)
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x5C;

			//Id_Baudrate(byte),BroadcastFlag(byte),IpAddress_High(byte)。*****，IpAddress_Low(byte)。*****，
			// TcpPort(short)。******，MacAddress_0(byte),MacAddress_1(byte),MacAddress_2(byte),MacAddress_3(byte),MacAddress_4(byte),MacAddress_5(byte)。
			ArrayList<Byte> lstCmdData = new ArrayList<Byte>();
			String[] arry = objdata.split("\\|");
			// A field may add any number of bytes, so field widths come only from the length of
			// the hex text. For example, "01|00|C0A8" gives 01 00 C0 A8 and _Data_Len 4. Any
			// failure is rethrown as a RuntimeException with the original message.
			for (int i = 0; i < arry.length; i++)
				lstCmdData.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(arry[i])));


			_Data =Helper_String.ArraylisttoBytes(lstCmdData);
			_Data_Len = _Data.length;

		} catch (Exception e)
		{
			throw new RuntimeException("Frame_0001_5C(),Error!" + e.getMessage());


		}

	}

	@Override
	public String GetReturnData()
	{
		// Returns null for any status byte other than 0x00 and 0x01.
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}

}
