/*
 * Sends a _CW_MID 0x66 request with no payload. It renders the reply as an unsigned count, a "|",
 * then "1,port" items joined by "&".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

public class Frame_0001_66 extends BaseFrame
{
    public Frame_0001_66()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x66;
            _Data_Len = 0;

        } catch (RuntimeException e)
        {
            throw new RuntimeException("Frame_0001_66(),Error!" + e.getMessage());
        }
    }

    @Override
    public String GetReturnData()
    {
        String ret = "";
        int port_count = _Data[0] & 0xFF;
        ret = Integer.toString(port_count) + '|';
        int index = 0;
        int port = 0;
        index++;
        // The walk is bounded by the end of the payload and by the 1 marker byte, not by
        // port_count. Each entry is the marker plus a 16-bit port masked to 0..65535.
        while (index < _Data.length && 1 == (_Data[index] & 0xFF))
        {
            port = Helper_String.GetU16ByBytes(_Data, index + 1) & 0xFFFF;
            ret += "1," + port + '&';
            index += 3;

        }

        // Trailing separators are removed. For example, {2, 1, p, 1, q} gives "2|1,p&1,q", and a
        // reply with no entries gives just "2".
        if (ret.endsWith("&"))
            ret = ret.substring(0, ret.length() - 1);

        if (ret.endsWith("|"))
            ret = ret.substring(0, ret.length() - 1);

        return ret;
    }
}
