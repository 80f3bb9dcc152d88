/*
 * Builds the request that reads inventory parameters (group "0010", message 12, no payload) and
 * formats the reply.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

//读取盘点参数
public class Frame_0010_0C extends BaseFrame {
    public Frame_0010_0C() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 12;
            this._Data_Len = 0;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0001_0C(),Error!" + ex.getMessage());
        }
    }

    public Frame_0010_0C(byte[] data) {
        super(data);
    }

    public String GetReturnData() {
        String result = "";
        // The first four bytes are read unsigned and joined by '|'; e.g. {1,4,2,0} gives
        // "1|4|2|0", and a shorter reply throws.
        result += (_Data[0] & 0xFF) + "|";
        result += (_Data[1] & 0xFF) + "|";
        result += (_Data[2] & 0xFF) + "|";
        result += (_Data[3] & 0xFF);
        return result;
    }

}
