/*
 * Sends a _CW_MID 0x57 request with no payload and walks the reply byte by byte into "|"-separated
 * text. Byte 4 is a length that shifts where the later fields sit. A second length byte, at
 * _Data[4]+8, sets where the walk ends.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

//功能 :获取串口数据通道的参数
public class Frame_0001_57 extends BaseFrame
{

    //功能 :获取串口数据通道的参数
    public Frame_0001_57()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x57;
            _Data_Len = 0;

        } catch (Exception e)
        {
            throw new RuntimeException("Frame_0001_57(),Error!" + e.getMessage());
        }
    }

    @Override
    public String GetReturnData()
    {
        //IComAddr,Baudrate,Parity,BypassEnable,BypassParity,Outputformat,Outputpara
        String ret = "";
        // From index 3 on, every iteration reads _Data[4] and _Data[_Data[4]+8], so the reply must
        // be at least _Data[4]+9 bytes long.
        if (_Data.length > 0)
        {
            // Bytes 0–2 print as signed decimal followed by "|". Bytes with no special position
            // print as hex and run together. With _Data[4] = 2, byte 7 is wrapped in bars and byte
            // 8 gets a trailing bar. If _Data[10] = 1, the walk stops at index 12.
            for (int i = 0; i < _Data.length; i++)
            {
                if (i < 3)
                    ret += _Data[i] + "|";
                else if (i == _Data[4] + 5) //IpPort 处理
                {
                    ret += "|" + _Data[i] + "|";
                }
                else if (i == _Data[4] + 6)//IpMode 处理
                {
                    ret += _Data[i] + "|";
                }
                else if (i == _Data[4] + 9 + _Data[_Data[4] + 8])//tcpmode 客户端时 服务器地址
                {
                    // Appends "|1," and text made from bytes i+1 to i+3, then returns at once, so
                    // no later byte is read. The reply must reach index i+3.
                    ret += "|1," + Helper_String.ByteToString(new byte[]{_Data[i + 1], _Data[i + 2]}) + Helper_String.ByteToString(_Data[i + 3]);
                    return ret;
                }
                else
                {
                    String tmp = Helper_String.PrintHexString(_Data[i]).toUpperCase();
                    // A one-character hex text gets a leading 0, so every byte takes exactly two
                    // characters.
                    ret += tmp.length() == 2 ? tmp : "0" + tmp;
                }

            }

        }


        return ret;
    }

}
