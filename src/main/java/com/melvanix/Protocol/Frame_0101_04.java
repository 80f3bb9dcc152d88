package com.melvanix.Protocol;

// RF test setting of Frame_0101_03
public class Frame_0101_04 extends BaseFrame {

    public Frame_0101_04(byte b0, byte b1) {
        try {
            // Req
            // CW 0000 0101
            // MID 00 04
            // Data b0, b1
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x04;
            this._Data = new byte[]{b0, b1};
            this._Data_Len = this._Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0101_04(),Error!" + ex.getMessage());
        }
    }

    public Frame_0101_04() {
    }

    /**
     * The reply bytes joined by "|", unsigned (0..255) like the values Set_0101_03 takes.
     */
    @Override
    public String GetReturnData() {
        String finalResult = "";
        for (int i = 0; i < _Data.length; i++) {
            finalResult += (i > 0 ? "|" : "") + (_Data[i] & 0xFF);
        }
        return finalResult;
    }
}
