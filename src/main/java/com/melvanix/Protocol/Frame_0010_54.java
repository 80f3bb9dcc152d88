/*
 * Builds a frame for control word "0010" with bit 12 set to "1" and MID 0x54. Its payload is only
 * the argument converted by hexStringToBytes, and because GetReturnData is not overridden, replies
 * are read by BaseFrame.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

//*****************************************************************************
public class Frame_0010_54 extends BaseFrame {
    public Frame_0010_54() {
        super();
    }

    public Frame_0010_54(String power) {
        super();
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_12="1";
        _CW._CW_MID = 0x54;

        ArrayList<Byte> dataBuf = new ArrayList<>();
        // The whole argument is converted as one piece with no field splitting.
        dataBuf.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(power)));
        _Data = Helper_String.ArraylisttoBytes(dataBuf);
        _Data_Len=_Data.length;
    }
}
