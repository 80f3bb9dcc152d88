/*
 * Builds the command that sets the regional frequency point (group "0010", message 13) from text
 * of the form 'mode|a,b' and maps the reply's status byte to text. The payload is a mode byte,
 * optionally followed by a byte parsed from a and a two-byte value from
 * Helper_String.GetReverseU16(b). Any RuntimeException is rethrown with a prefixed message.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

//设置区域频点
public class Frame_0010_0D extends BaseFrame {
    public Frame_0010_0D() {

    }

    public Frame_0010_0D(String content_10_0D) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 13;

            ArrayList<Byte> dataArray = new ArrayList<Byte>();
            String[] content = content_10_0D.split("[|]", -1);
            dataArray.add(Byte.parseByte(content[0]));

            // Only input with exactly one '|' adds the two extra fields; "mode|a" alone fails on
            // hPoint[1] and is rethrown.
            if (content.length  == 2) {

                String[] hPoint = content[1].split("[,]", -1);

                dataArray.add(Byte.parseByte(hPoint[0]));

                dataArray.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(hPoint[1])));

            }

            this._Data = Helper_String.ArraylisttoBytes(dataArray);
            this._Data_Len = this._Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_0B(),Error!" + ex.getMessage());
        }

    }

    public String GetReturnData() {
        // Kept as a byte so it boxes to Byte and matches the map's Byte keys.
        byte errorcode = _Data[0];
        return DIC_RESPONSE_CODE.get(errorcode);
    }

    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Mode parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Other parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|Save failure");

    }
}
