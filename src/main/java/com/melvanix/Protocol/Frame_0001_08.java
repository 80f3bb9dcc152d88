/*
 * Builds the MID 8 query with no data and decodes the response into "type|port|name or IP|active
 * time".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.charset.Charset;

public class Frame_0001_08 extends com.melvanix.Protocol.BaseFrame {
    /**
     * 构造,查询用
     */
    public Frame_0001_08() {
        try {
            // Req
            // CW 0000 0001
            // MID  00 08
            // -----------Data Len 00 00
            // 查询混合连接类型参数
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            // MID
            _CW._CW_MID = (byte)0x08;
            // Data Len 00 00
            _Data_Len = 0;
        } catch (RuntimeException ee) {

            // 构造错误
            throw new RuntimeException("Frame_0001_08(),Error!" + ee.getMessage());

        }
    }

    
    @Override
    public String GetReturnData() {
       
        String value = "";
        // The fixed layout is type at 0, port at 1, IP at 3 and active time at 7; masking with
        // 0b11111111 reads bytes as unsigned.
        int index = 0;

        // 设备类型
        value += (_Data[index] & 0b11111111) + "|";
        index++;

        // 设备端口
        value += Helper_String.GetU16ByBytes(_Data, index) + "|";
        index += 2;

        // 源IP
        String ip = (_Data[index] & 0b11111111) + "." + (_Data[index + 1] & 0b11111111) + "." + (_Data[index + 2] & 0b11111111) + "." + (_Data[index + 3] & 0b11111111);
        index += 4;

        // 激活时间
        short activeTime = Helper_String.GetU16ByBytes(_Data, index);

        // 设备名称

        index += 2;

        //----------------
        String deviceName = null;
        short deviceNameLen;
        // From byte 9 on, entries tagged 0xA2 hold a two-byte length at i+1 and the UTF-8 name at
        // i+3, and the next entry starts at i+length+3. The loop stops at the first byte that is
        // not 0xA2, and the last name read wins.
        for (int i=index;i<_Data.length && 0xa2==(_Data[i] & 0b11111111);i+=deviceNameLen+3) {
            deviceNameLen = Helper_String.GetU16ByBytes(_Data, i + 1);
            byte[] temp = new byte[deviceNameLen];
            System.arraycopy(_Data, i + 3, temp, 0, temp.length);
            deviceName = new String(temp, Charset.forName("utf-8"));
        }

        // 无设备名称时返回IP
        if (Helper_String.IsNullOrEmpty(deviceName)) {
            value += ip;
        } else {
            value += deviceName;
        }

        return value + "|" + activeTime;
    }


}
