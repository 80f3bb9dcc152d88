/*
 * Builds the request that reads host transfer parameters (group "0010", message 10, no payload)
 * and formats the reply as 'value|byte'.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

//读取主机传输参数
public class Frame_0010_0A extends BaseFrame {
    public Frame_0010_0A() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 10;
            this._Data_Len = 0;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0010_0A(),Error!" + ex.getMessage());
        }
    }

    public Frame_0010_0A(byte[] data) {
        super(data);
    }

    public String GetReturnData() {
        String result = "";
        byte[] uart = new byte[2];
        // The first two reply bytes go to Helper_String.ByteArrayToInt1 and the third is read
        // unsigned, so the reply needs at least three bytes.
        System.arraycopy(_Data, 0, uart, 0, 2);
        result += Helper_String.ByteArrayToInt1(uart) + "|";
        result += (_Data[2] & 0xFF);
        return result;
    }
}
