/*
 * Sends a _CW_MID 0x63 request with no payload and parses the reply: one leading byte, then tagged
 * entries. Each entry carries either four address bytes or a length-prefixed UTF-8 text. The
 * result is the leading byte, a "|", and one chosen entry. Frame_0001_64 builds its payload in
 * this same layout.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.charset.Charset;

//function :get double host parm
public class Frame_0001_63 extends BaseFrame
{

    public Frame_0001_63()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x63;
            _Data_Len = 0;

        } catch (RuntimeException e)
        {
            throw new RuntimeException("Frame_0001_63(),Error!" + e.getMessage());
        }

    }

    @Override
    public String GetReturnData()
    {
        String ip = Integer.toString(_Data[0] & 0xFF) + '|';
        String ret = null;
        String content = null;
        int index = 1;
        byte[] arry = null;
        // Tag 0x01 takes 5 bytes. Tag 0xA1 takes 3 bytes plus the length read by GetU16ByBytes.
        // Any other tag ends the walk. If a tag repeats, the later entry overwrites the earlier
        // one.
        while (index < _Data.length)
        {
            int type = (_Data[index] & 0xFF);
            if (0x01 == type)
            {
                ret = Integer.toString(_Data[index + 1] & 0xFF) + '.' + Integer.toString(_Data[index + 2] & 0xFF) + '.' + Integer.toString(_Data[index + 3] & 0xFF) + '.' + Integer.toString(_Data[index + 4] & 0xFF);
                index += 5;
            }
            else if (0xA1 == type)
            {
                short count = Helper_String.GetU16ByBytes(_Data, index + 1);
                arry = new byte[count];
                System.arraycopy(_Data, index + 3, arry, 0, arry.length);
                content = new String(arry, Charset.forName("utf-8"));
                index += (3 + count);
            }
            else
                break;

        }
        if (false == Helper_String.IsNullOrEmpty(content))
            ip += content;
        else if (false == Helper_String.IsNullOrEmpty(ret))
            ip += ret;

        return Helper_String.trimEnd(ip, '|');
    }

}
