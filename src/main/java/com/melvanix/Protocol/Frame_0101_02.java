package com.melvanix.Protocol;

// RF test setting of Frame_0101_01
public class Frame_0101_02 extends BaseFrame {

    public Frame_0101_02() {
        try {
            // Req
            // CW 0000 0101
            // MID 00 02
            // Data Len 00 00
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x02;
            this._Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0101_02(),Error!" + ex.getMessage());
        }
    }

    /**
     * The reply bytes joined by "|", signed like the bytes Frame_0101_01 takes.
     */
    @Override
    public String GetReturnData() {
        String finalResult = "";
        for (int i = 0; i < _Data.length; i++) {
            finalResult += (i > 0 ? "|" : "") + _Data[i];
        }
        return finalResult;
    }
}
