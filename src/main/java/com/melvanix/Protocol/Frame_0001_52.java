/*
 * Builds a request frame with _CW_8_11 "0001", _CW_MID 0x52 and no payload, and reduces the reply
 * to its first byte as signed decimal text.
 */
package com.melvanix.Protocol;

import java.util.HashMap;

//功能 : 设置 开启或关闭 频率instrument   
public class Frame_0001_52 extends BaseFrame
{

    /**
     * Maps a status byte to "code|text". The static block below fills it once, when the class
     * loads.
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static
    {
        DIC_RESPONSE_CODE.put(((byte) 0x00), "0|OK");// 成功。
        DIC_RESPONSE_CODE.put(((byte) 0x01), "1|Error");// 失败。
    }

    //设置 开启或关闭 频率instrument  、录音与蜂鸣器
    public Frame_0001_52()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x52;
            _Data_Len = 0;

        } catch (Exception e)
        {
            throw new RuntimeException("Frame_0001_52(),Error!" + e.getMessage());
        }

    }

    @Override
    public String GetReturnData()
    {
        byte b = 0;
        // An empty or null _Data makes the read throw, and the catch keeps b at 0, so the result
        // is "0". A byte of 0x80 or more prints negative, so 0xFF gives "-1".
        try
        {
            b = _Data[0];
        } catch (RuntimeException e)
        {
        }
        return b + "";
    }

}
