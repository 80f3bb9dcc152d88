/*
 * Sends a 32-bit integer with control word 0001, MID 18, and reads the reply's first four bytes
 * back as an integer, both in big-endian order. Encoding runs IntToBytes (least significant byte
 * first) and then ArrayReverse. Decoding runs GetS32ByBytes and then ByteArrayToInt.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

/**
 * 命令 0001 0012
 * 响应0 0001 8012
 */
public class Frame_0001_12 extends BaseFrame
{
    public Frame_0001_12()
    { }

    /**
     * 构造 指令帧
     * @param data 设置的心跳数据
     */
    public Frame_0001_12(int data)
    {
        try {
        	_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 18;
            
            ArrayList<Byte> dataList = new ArrayList<>();
            // 60 becomes {60,0,0,0} from IntToBytes and {0,0,0,60} after reversal.
            dataList.addAll(Helper_String.BytesToArraylist(GetReverseS32(data)));
            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;
        }
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_12(),Error!" + ex.getMessage());
        }
    }

    /**
     * 获取响应数据区的状态码，或者状态字
     * @return 心跳间隔
     */
    public String GetReturnData()
    {
        // Returned as signed decimal text; fewer than four data bytes throw.
        return "" + GetS32ByBytes(_Data, 0);
    }
    
    /**
     *  功能：获取网络字序的整型
     * @param status 输入的字节数组
     * @param start 起始位置
     */
    public static int GetS32ByBytes(byte[] status, int start)
    {
        int rev = Integer.MAX_VALUE;
        try
        {
            //字节数组长度不够
                byte[] temp = new byte[4];
                // Any copy failure, such as fewer than four bytes after start, is rethrown with a
                // fixed message and no cause.
                System.arraycopy(status, start, temp, 0, 4);
                return ByteArrayToInt(temp);
         }
            catch (Exception e) {
                throw new RuntimeException("网络字节序转换成Int32异常!");
            }
    }
    
    /**
     * 功能：将byte[]到整型
     * @param b 输入字节数组
     */
    public static int  ByteArrayToInt(byte[] b) 
    {   
        // Masking with 0xFF before shifting stops a negative byte from sign-extending into the
        // higher bits.
        return   b[3] & 0xFF |   
                (b[2] & 0xFF) << 8 |   
                (b[1] & 0xFF) << 16 |   
                (b[0] & 0xFF) << 24  ;   
    }   

    public static byte[] GetReverseS32(int unReverse)
    {
        byte[] buffer = IntToBytes(unReverse);
        return ArrayReverse(buffer);

    }
    
    /**
     * 功能：将int转为低字节在前，高字节在后的byte数组
     * @param data 输入整数
     */
    public static byte[] IntToBytes(int data) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (data & 0xff);
        bytes[1] = (byte) ((data & 0xff00) >> 8);
        bytes[2] = (byte) ((data & 0xff0000) >> 16);
        // The shift of a negative value leaves sign bits above bit 7, but the byte cast keeps only
        // the low eight, so -1 still gives 0xFF.
        bytes[3] = (byte) ((data & 0xff000000) >> 24);
        return bytes;
    }
    
    public static byte[] ArrayReverse(byte[] byteArray) {
        byte[] reverseArray = new byte[byteArray.length];

        // Copies from the end into a new array, leaving the input unmodified.
        for (int i = 0; i < byteArray.length; i++) {
            reverseArray[i] = byteArray[byteArray.length - i - 1];
        }

        return reverseArray;
    }
}
