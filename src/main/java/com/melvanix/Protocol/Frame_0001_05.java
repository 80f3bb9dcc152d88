/*
 * Builds the MID 5 query with no data and formats its response as three dotted addresses followed
 * by keyed addresses.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

public class Frame_0001_05 extends com.melvanix.Protocol.BaseFrame {

    /**
     * 构造,查询用
     */
    public Frame_0001_05() {
        try {
            // CW 0000 0001
            // MID  00 05
            // -----------Data Len  00 00
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            // MID
            _CW._CW_MID = (byte)0x05;

            // Data Len  00 00
            _Data_Len = 0x00;

        } catch (RuntimeException ee) {

            // 构造错误
            throw new RuntimeException("Frame_0001_05(),Error!" + ee.getMessage());

        }
    }
    public String GetReturnData() {
        // Res
        //读取返回内容举例如下：
        //AA 00 00 01 00 05 00 1C 192.168.0.202 255.255.255.0 192.168.0.1 2 192.168.0.200ACF3 010C
        // 1C C0A800C9 FFFFFF00 C0A80001 02 C0A800C803 0D8C 6170 01 0BCC 0000 2722
        String value = "";

        value += Integer.toString((int)(_Data[0]) & 0xff) + "." + Integer.toString((int)(_Data[1]) & 0xff) + "." + Integer.toString((int)(_Data[2]) & 0xff) + "." + Integer.toString((int)(_Data[3]) & 0xff) + "|";

        value += Integer.toString((int) (_Data[4]) & 0xff) + "." + Integer.toString((int)(_Data[5]) & 0xff) + "." + Integer.toString((int)(_Data[6])& 0xff) + "." + Integer.toString((int)(_Data[7])& 0xff) + "|";

        value += Integer.toString((int)(_Data[8])& 0xff) + "." + Integer.toString((int)(_Data[9])& 0xff) + "." + Integer.toString((int)(_Data[10])& 0xff) + "." + Integer.toString((int)(_Data[11])& 0xff) + "|";

        for (int i = 12; i < _Data.length; ) {

            switch (_Data[i]) {

            case 0x01:
                value += Integer.toString((int)(_Data[i])& 0xff) + "," + Integer.toString((int)(_Data[i + 1])& 0xff) + "." + Integer.toString((int)(_Data[i + 2])& 0xff) + "." + Integer.toString((int)(_Data[i + 3])& 0xff) + "." + Integer.toString((int)(_Data[i + 4])& 0xff) + "&";
                i += 1 + 4;
                continue;

            }
            // 跳过未识别的字节
            i++;

        }
        value = Helper_String.trimEnd(value, '&');
        value=Helper_String.trimEnd(value, '|');

        return value;
    }


}
