/*
 * Wraps given bytes as the payload of a frame whose control word has bits 8-11 set to "0001"
 * rather than the "0010" used by the other frames here, with MID 0x55. No reply decoding is
 * overridden.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;

//*****************************************************************************
public class Frame_0010_55 extends BaseFrame {
    public Frame_0010_55() {
        super();
    }

    public Frame_0010_55(byte[] data) {
        super();
        _CW = new ControlWord();
        _CW._CW_8_11 = "0001";
        _CW._CW_MID = 0x55;

        ArrayList<Byte> dataBuf = new ArrayList<>();
        dataBuf.addAll(Helper_String.BytesToArraylist(data));
        _Data = Helper_String.ArraylisttoBytes(dataBuf);
        // The length equals the number of bytes in data.
        _Data_Len = _Data.length;
    }
}
