/*
 * Builds the MID 6 query with no data and renders the response bytes, each converted by
 * Helper_String.ByteToString, joined with '-'.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

public class Frame_0001_06 extends com.melvanix.Protocol.BaseFrame {

 /**
     构造,发送用
    */
    public Frame_0001_06()
    {
        try {

            // CW 0000 0001
            // MID  00 06
            // Data
            // Data Len
            _CW = new com.melvanix.Protocol.ControlWord();
            _CW._CW_8_11 = "0001";
            // MID
            _CW._CW_MID = (byte)0x06;
            // DataLen
            _Data_Len = 0;


        } catch (RuntimeException ee) {

            // 构造错误
            throw new RuntimeException("Frame_0001_06(),Error!" + ee.getMessage());

        }

    }

    public String GetReturnData() {

        // Res
        // 各字节转字串，以-连接
        String value = "";
        // Empty data yields ""; trimEnd removes the dash left after the last byte.
        for (byte b : this._Data)
        {
            value += Helper_String.ByteToString(b) + "-";
        }
        value = Helper_String.trimEnd(value, '-');

        return value;
    }

}
