/*
 * Creates a request frame for control word "0010" with MID 0x56 and an empty payload;
 * GetReturnData prints the first two reply bytes.
 */
package com.melvanix.Protocol;

public class Frame_0010_56 extends BaseFrame {
    public Frame_0010_56() {
        super();
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x56;
            _Data_Len = 0;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_56(),Error!" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {

        // Bytes print as signed decimals, so 0x01, 0xFF gives "1|-1"; a reply shorter than two
        // bytes throws.
        return _Data[0]+ "|" + _Data[1];
    }
}
