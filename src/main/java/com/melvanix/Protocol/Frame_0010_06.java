/*
 * Builds the request that reads the frequency-point list (group "0010", message 6, no payload) and
 * formats the reply as 'count|p1,p2,...'.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

public class Frame_0010_06 extends BaseFrame {

    public Frame_0010_06() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 6;
            this._Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_06(),Error!" + ex.getMessage());
        }
    }

    public String GetReturnData() {
        String result = "";
        int hopFrequencyTableCount = _Data[0];
        result += hopFrequencyTableCount + "|";
        int currentHopFrequencyCount = Helper_String.GetU16ByBytes(_Data, 1);
        // Points start at index 3, after the count byte and a two-byte field at 1..2; e.g.
        // {1,0,2,5,6} gives "1|5,6".
        for (int i = 3; i < _Data.length; i++) {
            result += Byte.toString(_Data[i]) + ",";
        }
        result = Helper_String.trimEnd(result, ',');
        return result;
    }

}
