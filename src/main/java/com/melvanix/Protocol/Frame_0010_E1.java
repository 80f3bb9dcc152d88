/*
 * Creates a parameter-reading request for control word "0010" with MID 0xE1 and an empty payload,
 * and formats the reply as a list of parameter records.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/// <summary>
/// GetParamFrame
/// </summary>
public class Frame_0010_E1 extends BaseFrame {
    //****************************************************************************
    public Frame_0010_E1() {
        super();
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xE1;
            _Data_Len = 0;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_E1(),Error!" + ex.getMessage());
        }
    }

    //***********************************************************************************
    /// <summary>
    /// get return data
    /// </summary>
    @Override
    public String GetReturnData() {
        String returndata="";
        // Reads the reply as 5-byte records: an id byte printed as a signed decimal, plus four
        // bytes passed to Bytes2String. They are joined as "id,value&id,value", the final "&" is
        // trimmed, and an empty reply gives "".
        for (int i = 0; i < _Data.length; i = i + 5) {
            returndata+=_Data[i]+","+Helper_String.Bytes2String(_Data, i+1, 4)+"&";
        }
        if (returndata.endsWith("&"))
            returndata = returndata.substring(0, returndata.length() - 1);
        return returndata;
    }
}
