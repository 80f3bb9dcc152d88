/*
 * Builds the request with control word "0010" and message id 0x30, which has no payload.
 * GetReturnData reports the first data byte as a signed decimal string, so 0xFF reads "-1".
 */
package com.melvanix.Protocol;

public class Frame_0010_30 extends BaseFrame {
    /// 无参数
    public Frame_0010_30() {
        try {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x30;
            this._Data_Len = 0;

        } catch (RuntimeException e) {
            throw new RuntimeException("Frame_0010_30(),Error!" + e.getMessage());
        }
    }

    public String GetReturnData() {
        return Byte.toString(this._Data[0]);
    }
}
