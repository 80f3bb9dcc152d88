package com.melvanix.Protocol;

import java.util.HashMap;

// RF test setting, read back with Frame_0101_04
public class Frame_0101_03 extends BaseFrame {

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|OK");
            put(0x01, "1|Error");
        }
    };

    public Frame_0101_03() {
    }

    public Frame_0101_03(byte b0, byte b1, byte b2, byte b3) {
        try {
            // Req
            // CW 0000 0101
            // MID 00 03
            // Data b0, b1, b2, b3
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x03;
            this._Data = new byte[]{b0, b1, b2, b3};
            this._Data_Len = this._Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0101_03(),Error!" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // Res: one result code byte; unknown codes map to null.
        return DIC_RESPONSE_CODE.get((int) _Data[0]);
    }
}
