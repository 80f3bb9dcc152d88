package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;

// Standing-wave ratio test
public class Frame_0101_05 extends BaseFrame {

    public Frame_0101_05() {
        try {
            // Req
            // CW 0000 0101
            // MID 00 05
            // Data Len 00 00
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x05;
            this._Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0101_05(),Error!" + ex.getMessage());
        }
    }

    /**
     * The reply is U16 forward, U16 reverse [, U16 return loss x100], rendered "fwd|rev[|rl]".
     */
    @Override
    public String GetReturnData() {
        String finalResult = "";
        for (int i = 0; i + 1 < _Data.length; i += 2) {
            finalResult += (i > 0 ? "|" : "") + Helper_Protocol.U16BytesToInt(_Data, i);
        }
        return finalResult;
    }
}
