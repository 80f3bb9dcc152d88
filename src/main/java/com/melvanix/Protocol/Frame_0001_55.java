/*
 * Sends a request with _CW_8_11 "0001", _CW_MID 0x55 and no payload, and returns the reply's first
 * byte as signed decimal, so 0xF6 reads "-10".
 */
package com.melvanix.Protocol;

//function : 获取模块温度
public class Frame_0001_55 extends BaseFrame
{

    public Frame_0001_55()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x55;
            _Data_Len = 0;

        } catch (RuntimeException e)
        {
            throw new RuntimeException("Frame_0001_55(),Error!" + e.getMessage());
        }

    }

    @Override
    public String GetReturnData()
    {
        // An empty payload throws here.
        return Byte.toString(_Data[0]);
    }

}
