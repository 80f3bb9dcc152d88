/*
 * Sends a _CW_MID 0x5D request with no payload. It formats the reply as a port taken from the
 * first two bytes, a "|", then all remaining bytes as unsigned decimals joined by ".".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

//功能 : 获取通道参数
public class Frame_0001_5D extends BaseFrame
{


    //功能 : 获取通道参数
    public Frame_0001_5D()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x5D;
            _Data_Len = 0;

        } catch (Exception e)
        {
            throw new RuntimeException("Frame_0001_5D(),Error!" + e.getMessage());
        }
    }

    @Override
    public String GetReturnData()
    {
        //Flag,Rate,HostIp,ScanPort,GwIp,MAC,DhcpEn
        String ret = "";

        // The two hex texts are joined and read as base 16, so 0x1F and 0x40 give "1F40", which is
        // 8000. A reply shorter than two bytes throws.
        String port = Helper_String.PrintHexString(_Data[0]).toUpperCase() + Helper_String.PrintHexString(_Data[1]).toUpperCase();
        ret = Integer.parseInt(port, 0x10) + "|";

        for (int i = 2; i < _Data.length; i++)
        {
            ret += (_Data[i] & 0xff) + ".";
        }
        ret = Helper_String.trimEnd(ret, '.');

        return ret;
    }

}
