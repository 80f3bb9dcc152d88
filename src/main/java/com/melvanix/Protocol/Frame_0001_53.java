/*
 * Builds a request frame with _CW_8_11 "0001", _CW_MID 0x53 and no payload, and maps the first
 * reply byte to a "code|text" status through DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import java.util.HashMap;

//function :复位重启
public class Frame_0001_53 extends BaseFrame
{

    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static
    {
        DIC_RESPONSE_CODE.put(((byte) 0x00), "0|OK");// 成功。
        DIC_RESPONSE_CODE.put(((byte) 0x01), "1|Error");// 失败。
    }

    //功能 :复位重启
    public Frame_0001_53()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x53;
            _Data_Len = 0;

        } catch (RuntimeException e)
        {
            throw new RuntimeException("Frame_0001_53(),Error!" + e.getMessage());
        }

    }

    @Override
    public String GetReturnData()
    {
        // 0x00 gives "0|OK", 0x01 gives "1|Error" and any other byte gives null. An empty payload
        // throws ArrayIndexOutOfBoundsException.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

}
