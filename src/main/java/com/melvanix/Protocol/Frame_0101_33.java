package com.melvanix.Protocol;

import java.nio.charset.StandardCharsets;

// Baseband serial number
public class Frame_0101_33 extends BaseFrame {

    public Frame_0101_33() {
        try {
            // Req
            // CW 0000 0101
            // MID 00 33
            // Data Len 00 00
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x33;
            this._Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0101_33(),Error!" + ex.getMessage());
        }
    }

    /**
     * The reply is the serial number as ASCII text; padding and line ends are trimmed.
     */
    @Override
    public String GetReturnData() {
        return new String(_Data, StandardCharsets.US_ASCII).trim();
    }
}
