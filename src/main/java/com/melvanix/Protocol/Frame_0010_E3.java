package com.melvanix.Protocol;

/// <summary>
/// GetOptionReportParam
/// </summary>
public class Frame_0010_E3 extends BaseFrame {

    public Frame_0010_E3() {
        super();
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xE3;
            // The request has no payload; the reply holds the id,flag pairs.
            _Data_Len = 0;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_E3(),Error!" + ex.getMessage());
        }
    }

    /**
     * The reply is a series of 2-byte records (id, flag), rendered as "1,1&2,0&3,1&4,0".
     */
    @Override
    public String GetReturnData() {
        String returndata = "";
        for (int i = 0; i + 1 < _Data.length; i = i + 2) {
            returndata += (_Data[i] & 0xFF) + "," + (_Data[i + 1] & 0xFF) + "&";
        }
        if (returndata.endsWith("&"))
            returndata = returndata.substring(0, returndata.length() - 1);
        return returndata;
    }
}
