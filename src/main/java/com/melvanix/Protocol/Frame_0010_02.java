/*
 * Builds the request that reads per-antenna power (group "0010", message 2, empty payload) and
 * formats the reply as 'antenna,power' pairs joined by '&'.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

//读取绝对功率
public class Frame_0010_02 extends BaseFrame {

    public Frame_0010_02() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 2;
            this._Data_Len = 0;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0001_02(),Error!" + ex.getMessage());
        }
    }

    public Frame_0010_02(byte[] data) {
        super(data);

    }

    public String GetReturnData() {

        String finalResult = "";

        // Reads _Data two bytes at a time as signed values; e.g. {1,30,2,25} gives "1,30&2,25"
        // once the last '&' is cut.
        for (int i = 0; i < _Data.length; ) {
            finalResult += _Data[i] + "," + _Data[i + 1] + "&";
            i += 2;
        }
        if (finalResult.endsWith("&")) {
            finalResult = finalResult.substring(0, finalResult.length() - 1);
        }

        return finalResult;
    }


}
