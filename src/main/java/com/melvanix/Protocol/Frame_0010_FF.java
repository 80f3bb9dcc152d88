package com.melvanix.Protocol;

import java.util.HashMap;

// Stop inventory or carrier
public class Frame_0010_FF extends BaseFrame {

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|OK");
            put(0x01, "1|Error");
        }
    };

    public Frame_0010_FF() {
        try {
            // Req
            // CW 0000 0010
            // MID 00 FF
            // Data Len 00 00
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xFF;
            this._Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_FF(),Error!" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // Res: one result code byte; unknown codes map to null.
        return DIC_RESPONSE_CODE.get((int) _Data[0]);
    }
}
