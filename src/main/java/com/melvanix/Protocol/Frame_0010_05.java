/*
 * Builds the command that sets the frequency-point list (group "0010", message 5) from text of the
 * form 'band|p1,p2,...' and maps the reply's status byte to text. The payload is assembled in a
 * Byte list and converted to an array with Helper_String. Any RuntimeException is rethrown with
 * the class name prefixed.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

//设置频点列表
public class Frame_0010_05 extends BaseFrame {

    public Frame_0010_05() {

    }

    public Frame_0010_05(String cmd10_05) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 5;

            ArrayList<Byte> dataArray = new ArrayList<Byte>();
            // '|' is escaped because split takes a regex; e.g. "3|5,6" yields band byte 3, tag
            // byte 1, the two-byte count of 2 from GetReverseU16, then 5 and 6.
            String[] content = cmd10_05.split("\\|");

            dataArray.add(Byte.parseByte(content[0]));

            // Without exactly one '|' only the band byte is sent.
            if (content.length == 2) {
                String[] hPoint = content[1].split(",");
                if (hPoint.length > 0) {
                    dataArray.add((byte) 1);
                    dataArray.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short) hPoint.length)));
                }

                for (String point : hPoint) {
                    dataArray.add(Byte.parseByte(point));
                }
            }

            this._Data = Helper_String.ArraylisttoBytes(dataArray);
            this._Data_Len = this._Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_05(),Error!" + ex.getMessage());
        }

    }

    public String GetReturnData() {
        // The key stays a byte, so it boxes to Byte and matches the map's Byte keys; codes with no
        // entry return null.
        byte errorcode = _Data[0];
        return DIC_RESPONSE_CODE.get(errorcode);
    }

    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|The channel number is not in the current frequency band");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Invalid number of frequency points");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|Other parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x04, "4|Save failure");
    }
}
