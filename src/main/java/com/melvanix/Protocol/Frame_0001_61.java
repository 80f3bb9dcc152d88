/*
 * Sends a request with _CW_8_11 "0001", _CW_MID 0x61 and no payload, and returns the reply's first
 * byte as signed decimal text.
 */
package com.melvanix.Protocol;

public class Frame_0001_61 extends BaseFrame
{
    public Frame_0001_61()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID =  0x61;
            _Data_Len = 0;

        } catch (RuntimeException e)
        {
            throw new RuntimeException("Frame_0001_61(),Error!" + e.getMessage());
        }
    }

    @Override
    public String GetReturnData()
    {
        // 0xFF gives "-1". An empty reply throws ArrayIndexOutOfBoundsException.
        return Byte.toString(_Data[0]);
    }
}
