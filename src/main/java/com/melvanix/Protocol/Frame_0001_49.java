/*
 * Builds a request frame with _CW_8_11 "0001", _CW_MID 0x49 and an empty payload, and turns the
 * reply payload into text. A 4-byte reply is read as two 16-bit values, Good_Antennal then
 * Bad_Antennal, joined by "|".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

//function : 获取天线状态
public class Frame_0001_49 extends BaseFrame
{
    public Frame_0001_49()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x49;
            _Data_Len = 0;

        } catch (Exception e)
        {
            throw new RuntimeException("Frame_0001_49(),Error!" + e.getMessage());
        }
    }

    @Override
    public String GetReturnData()
    {
        String ret = "";
        // Any other length, including empty, gives "". Bytes 0–1 and 2–3 are each read by
        // Helper_String.GetU16ByBytes.
        if (_Data.length == 4)
        {
            int Good_Antennal = Helper_String.GetU16ByBytes(_Data, 0);
            ret += Good_Antennal + "|";
            int Bad_Antennal = Helper_String.GetU16ByBytes(_Data, 2);
            ret += Bad_Antennal;
        }
        return ret;
    }



}
