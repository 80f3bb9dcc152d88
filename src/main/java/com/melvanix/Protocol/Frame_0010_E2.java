/*
 * Builds the 0010/E2 request, which sets report option flags from "id,flag" text, and maps the
 * one-byte reply to a "code|text" string.
 */
package com.melvanix.Protocol;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
/// SetOptionReportParam
/// </summary>
public class Frame_0010_E2 extends BaseFrame {
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|OK");
        put(0x01, "1|Error");
    }};

    public Frame_0010_E2() {
        super();
    }

    /**
     * Entries "id,flag" joined by "&", e.g. "1,1&2,0&3,1&4,0"; each writes the id byte then the
     * flag byte (both decimal).
     */
    public Frame_0010_E2(String data) {
        super();
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xE2;

            // 256 bytes hold at most 128 id/flag pairs of two bytes each.
            ByteBuffer ms = ByteBuffer.allocate(256);
            String[] arraystr = data.split("\\&");
            for (int i = 0; i < arraystr.length; i++) {
                String[] str = arraystr[i].split(",");
                // The casts keep only the low 8 bits, so "257" writes 0x01.
                ms.put((byte) Integer.parseInt(str[0].trim()));
                ms.put((byte) Integer.parseInt(str[1].trim()));
            }

            // Only the bytes written so far are copied out, so _Data_Len equals twice the number
            // of entries.
            _Data = new byte[ms.position()];
            System.arraycopy(ms.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_E2(),Error!" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // The first reply byte is looked up as a signed int. Codes other than 0 and 1 give null.
        return DIC_RESPONSE_CODE.get((int) _Data[0]);
    }
}
