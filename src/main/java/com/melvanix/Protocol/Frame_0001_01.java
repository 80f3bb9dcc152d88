/*
 * Builds the request for MID 1 (control bits 8 to 11 "0001", no data) and turns the four-byte
 * response into a version string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

public class Frame_0001_01 extends com.melvanix.Protocol.BaseFrame {

  /**
     构造,发送用
    */
    public Frame_0001_01()
    {
        try {
            // Req
            // CW 0000 0001
            // MID 00 01
            // Data 空
            // Data Len  00 00
            _CW = new com.melvanix.Protocol.ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = (byte)1;
            _Data_Len = 0;

        } catch (Exception ex) {
            // 构造错误
            MyLog.P("Debug", "Frame_0001_01(),Error!" + ex.getMessage());
        }

    }


    /**
     返回版本号字串
     */
    public String GetReturnData() {
        // Exactly four bytes are read, so shorter data throws. Bytes print as signed decimals, so
        // 0x80 prints as -128.
        String value = "V";


        if (_Data[0] == (byte) 0 && _Data[1] == (byte) 0) {// 返回版本号 V2.1 返回：00 00 02 01
            value += _Data[2] + "." + _Data[3];
        } else if (_Data[0] == (byte) 0) {// 返回版本号 V2.1.1 返回：02 01 01
            value += _Data[1] + "." + _Data[2] + "." + _Data[3];
        } else {// 返回版本号 V10.11.12.02 返回：0A 0B 0C 02
            value += _Data[0] + "." + _Data[1] + "." + _Data[2] + "." + _Data[3];
        }

        return value;
    }


}
