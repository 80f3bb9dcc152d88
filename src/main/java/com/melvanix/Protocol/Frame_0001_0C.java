/*
 * Sends one antenna number with control word 0001, MID 12. It decodes the reply into a '|'-joined
 * string of antenna, logo text, format byte, a 16-bit size and an optional trailing byte.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

/**
 * 功能：获取读写器LOGO 
 */
public class Frame_0001_0C extends BaseFrame
{
    public Frame_0001_0C()
    { }

    /// <summary>
    /// 构造 指令帧
    /// </summary>
    /// <param name="Antenna">读取的天线号</param>
    public Frame_0001_0C(String Antenna)
    {
        try {
        	_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 12;
            
            ArrayList<Byte> dataList = new ArrayList<>();
            // The antenna text must parse as a signed byte, -128 to 127; otherwise the
            // NumberFormatException is rewrapped with the frame name.
            dataList.add(Byte.parseByte(Antenna));
            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;
        }
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_0C(),Error!" + ex.getMessage());
        }
    }

    /// <summary>
    /// 获取响应数据区的状态码，或者状态字 
    /// </summary>
    /// <returns></returns>
    public String GetReturnData()
    {
        String data = "";
        int idx = 0;
        //天线0x0~0x1F分别表示天线1~天线32，0XFF表示当前天线
        data += _Data[idx++] + "|";
        //logo长度
        short len = Helper_String.GetU16ByBytes(_Data,idx);
        idx+=2;
        //logo
        byte[] dataTemp = new byte[len];
        // Fields are positional. With a logo length of 4, bytes 3 to 6 hold the logo, byte 7 the
        // format, bytes 8 and 9 the width, and byte 10, if present, the extra value.
        System.arraycopy(_Data, idx, dataTemp, 0, dataTemp.length);
        idx += len;
        data += Helper_String.ByteToString(dataTemp)+"|";
        //0：LOGO尺寸参数格式为图像的宽度和高度
        data += _Data[idx++] + "|";
        //宽
        data += Helper_String.GetU16ByBytes(_Data, idx);
        idx += 2;
        if (idx < _Data.length)
        {
        	data += "|" + _Data[idx];
        }
        return data;
    }
}
