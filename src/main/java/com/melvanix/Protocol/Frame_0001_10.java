package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 功能：设置读写器日期和时间  
/// 命令 0001 0010         
/// 响应0 0001 8010 
/// 状态码N Byte 
/// 0|OK 
/// 1|RTC error
/// </summary>
public class Frame_0001_10 extends BaseFrame {
    /// <summary>
    /// 响应的含义 
    /// </summary>
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x1, "1|RTC error");
    }

    public Frame_0001_10() {
    }

    /// <summary>
    /// 构造 指令帧
    /// </summary>
    /// <param name="unix">时间戳</param>
    public Frame_0001_10(String unix) {
        try {
        	_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 16;

            ArrayList<Byte> dataList = new ArrayList<>();
            // The text must read "seconds" or "seconds.fraction"; any other shape sends an empty
            // data area. The fraction is multiplied by 1000, so "1700000000.5" sends 5000, not 500
            // milliseconds.
            String[] items = unix.split("[.]",-1);
            if (items.length == 1 || items.length == 2) {
                dataList.addAll(Helper_String.BytesToArraylist(GetReverseS32(Integer.parseInt(items[0]))));
                dataList.addAll(Helper_String.BytesToArraylist(GetReverseS32(items.length == 2 ? 1000 * Integer.parseInt(items[1]) : 0)));
            }
            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_10(),Error!" + ex.getMessage());
        }
    }

    /// <summary>
    /// 获取Int32类型高字节在前的字节数组
    /// </summary>
    /// <param name="unReverse"></param>
    /// <returns></returns>
    public static byte[] GetReverseS32(int unReverse) {
        byte[] buffer = IntToBytes(unReverse);
        // Reversing the little-endian bytes gives big-endian order; for example 0x01020304 becomes
        // {01,02,03,04}.
        return ArrayReverse(buffer);
    }

    /// <summary>
    /// 将int转为低字节在前，高字节在后的byte数组
    /// </summary>
    /// <param name="data"></param>
    /// <returns></returns>
    public static byte[] IntToBytes(int data) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (data & 0xff);
        bytes[1] = (byte) ((data & 0xff00) >> 8);
        bytes[2] = (byte) ((data & 0xff0000) >> 16);
        // The shift is arithmetic but the cast keeps only the low eight bits, so the sign
        // extension has no effect on the result.
        bytes[3] = (byte) ((data & 0xff000000) >> 24);
        return bytes;
    }

    public static byte[] ArrayReverse(byte[] byteArray) {

        byte[] reverseArray = new byte[byteArray.length];

        for (int i = 0; i < byteArray.length; i++) {
            reverseArray[i] = byteArray[byteArray.length - i - 1];
        }

        return reverseArray;
    }

    public String GetReturnData() {
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
