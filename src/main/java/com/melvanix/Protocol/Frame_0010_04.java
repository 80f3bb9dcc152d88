/*
 * Builds the request that reads the frequency band (group "0010", message 4, no payload) and
 * returns the reply's first byte as a decimal string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

//读取频段
public class Frame_0010_04 extends BaseFrame {

    public Frame_0010_04() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 4;
            this._Data_Len = 0;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0001_04(),Error!" + ex.getMessage());
        }
    }

    public Frame_0010_04(byte[] data) {
        super(data);

    }

    public String GetReturnData() {
        // Masking with 0xFF reads the byte unsigned, so 0xC8 yields "200" instead of "-56".
        int band = _Data[0] & 0xFF;
        String finalResult = band + "";
        return finalResult;
    }


}
