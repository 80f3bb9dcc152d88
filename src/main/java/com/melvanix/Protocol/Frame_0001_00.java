/*
 * Builds the request with control bits 8 to 11 set to "0001", MID 0 and no data, and decodes its
 * response into "version|device name|model".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.io.UnsupportedEncodingException;

public class Frame_0001_00 extends com.melvanix.Protocol.BaseFrame {

  /**
    构造,发送用
    */
    public Frame_0001_00()
    {
        try {
            // Req
            // CW 0
            // MID 00 00
            _CW = new com.melvanix.Protocol.ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = (byte)0;
            // Data 空
            // Data Len
            _Data_Len = 0;

        } catch (RuntimeException ee) {

            // 构造错误
            throw new RuntimeException("Frame_0001_00(),Error!" + ee.getMessage());

        }

    }

    /**
     * The data holds four version bytes, a two-byte name length at offset 4, the ASCII name, then
     * a 32-bit model number read with GetU32ByBytes. Version bytes are concatenated as signed Java
     * bytes. For data starting 00 00 02 01 with a name length of 3 and the name "ABC", the text
     * begins "V2.1|ABC|" and the model is read at index 9. Data shorter than these fields throws.
     */
    public String GetReturnData() {

        // Res
        // 读取返回内容举例如下：V5.0.1 | 阅读器名称 |阅读器型号


        String value = "V";

        if (_Data[0] == (byte) 0 && _Data[1] == (byte) 0) {
            value += _Data[2] + "." + _Data[3];
        }
        // 返回版本号 V2.1.1 返回：02 01 01
        else if (_Data[0] == (byte) 0) {
            value += _Data[1] + "." + _Data[2] + "." + _Data[3];
        }
        // 返回版本号 V10.11.12.02 返回：0A 0B 0C 02
        else {
            value += _Data[0] + "." + _Data[1] + "." + _Data[2] + "." + _Data[3];
        }

        // devicename len

        int indx = 4;
        int deviceNameLen=Helper_String.GetU16ByBytes(_Data,indx);
        indx+=2;
        byte[] deviceNameBytes=new byte[deviceNameLen];
        System.arraycopy(_Data, indx, deviceNameBytes, 0, deviceNameBytes.length);
        String deviceName=" ";
        try {
            deviceName = new String(deviceNameBytes, "ascii");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        value+= "|" + deviceName;
        // 获取阅读器型号
        indx+=deviceNameBytes.length;
        value+="|"+ Helper_String.GetU32ByBytes(_Data, indx);
        return value;
    }

}
