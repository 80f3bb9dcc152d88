/*
 * Builds the 0101/00 request in one of two forms and reads its one-byte result code. The text form
 * is "antMask|power" optionally followed by "|key,hex&key,hex"; it is parsed into an antenna mask
 * byte, a power byte and 3-byte option records. The int/byte form sends a raw GPIO id and state
 * pair. Both constructors wrap any runtime failure in a RuntimeException that names the frame.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

// Carrier on / GPIO state (RF test)
public class Frame_0101_00 extends BaseFrame {

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|OK");
            put(0x01, "1|Error");
        }
    };

    public Frame_0101_00() {
    }

    /**
     * "antMask|power[|1,hhhh]": antenna mask byte, power byte, then optional "key,hex" entries
     * joined by "&", each written as the key byte and the value as 2 bytes.
     */
    public Frame_0101_00(String data) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x00;

            ByteBuffer byteBuffer = ByteBuffer.allocate(256);
            // The limit -1 keeps trailing empty fields, so "15|30|" gives three parts with an
            // empty third, which the check below skips.
            String[] pars = data.split("[|]", -1);
            // The & 0xFF keeps the low byte: "255" writes FF and "256" writes 00.
            byteBuffer.put((byte) (Integer.parseInt(pars[0].trim()) & 0xFF));
            byteBuffer.put((byte) (Integer.parseInt(pars[1].trim()) & 0xFF));
            if (pars.length > 2 && !pars[2].trim().equals("")) {
                String[] options = pars[2].split("&");
                for (int i = 0; i < options.length; i++) {
                    String[] option = options[i].split(",");
                    byteBuffer.put((byte) (Integer.parseInt(option[0].trim()) & 0xFF));
                    // A short value is left-padded to four hex digits, so "1,5" writes 01 00 05.
                    byteBuffer.put(Helper_String.hexStringToBytes(Helper_String.PadLeft(option[1].trim(), 4, '0')));
                }
            }

            // Only the bytes written so far are copied into _Data.
            this._Data = new byte[byteBuffer.position()];
            System.arraycopy(byteBuffer.array(), 0, this._Data, 0, this._Data.length);
            this._Data_Len = this._Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0101_00(),Error!" + ex.getMessage());
        }
    }

    /**
     * gpiod is cast to its low byte and state is sent as given, for a 2-byte payload.
     */
    public Frame_0101_00(int gpiod, byte state) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0101";
            _CW._CW_MID = 0x00;
            this._Data = new byte[]{(byte) gpiod, state};
            this._Data_Len = this._Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0101_00(),Error!" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // Res: one result code byte; unknown codes map to null.
        return DIC_RESPONSE_CODE.get((int) _Data[0]);
    }
}
