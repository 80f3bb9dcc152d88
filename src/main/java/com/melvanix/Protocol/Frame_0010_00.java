/*
 * Holds a frame with _CW_8_11 "0010" and _CW_MID 0x00 and formats its payload as three single
 * bytes followed by two byte lists, all separated by "|". Unlike the 0001 frames, a failure while
 * building the request is logged through MyLog.P and not rethrown.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Byte;
import com.melvanix.Helper.MyLog;

//功能 : get user data area
public class Frame_0010_00 extends BaseFrame
{

    public Frame_0010_00()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x00;
            _Data_Len = 0;

        } catch (Exception e)
        {
            MyLog.P("Debug", "Frame_0010_00(),Error!" + e.getMessage());
        }
    }

    /**
     * Hands aryData straight to BaseFrame's constructor; no _CW values are set here.
     */
    public Frame_0010_00(byte[] aryData)
    {
        super(aryData);
    }

    @Override
    public String GetReturnData()
    {
        // three single bytes, then two length-prefixed (short) byte lists
        int index = 0;
        String data = "";
        // Each byte prints as signed decimal, so 0xFF shows "-1".
        data += _Data[index++] + "|";

        data += _Data[index++] + "|";

        data += _Data[index++] + "|";

        byte[] arry = new byte[2];
        System.arraycopy(_Data, index, arry, 0, 2);
        // Helper_Byte.byte2Short turns the two length bytes into the count of list bytes that
        // follow. A negative count skips the list.
        short data_len = Helper_Byte.byte2Short(arry);
        index += 2;

        for (int i = 0; i < data_len; i++)
        {
            data += _Data[index++] + ",";
        }
        if (data.endsWith(","))
            data = data.substring(0, data.length() - 1);

        // The second list follows the first directly. Header bytes 1,2,3 with lists {10,20} and
        // {5} give "1|2|3|10,20|5", and an empty first list gives "1|2|3||5". A length that runs
        // past the end of the payload throws.
        data += "|";
        System.arraycopy(_Data, index, arry, 0, 2);
        data_len = Helper_Byte.byte2Short(arry);
        index += 2;

        for (int i = 0; i < data_len; i++)
        {
            data += _Data[index++] + ",";
        }

        if (data.endsWith(","))
            data = data.substring(0, data.length() - 1);

        return data;
    }

}
