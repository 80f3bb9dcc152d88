/*
 * Builds a parameter-setting frame for control word "0010" with MID 0xE0 from "id,hex&id,hex..."
 * text and decodes its one-byte result code. The string constructor writes each id byte followed
 * by its hex value into a 256-byte buffer and copies out exactly ms.position() bytes. The byte[]
 * constructor hands a reply to BaseFrame.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

/// <summary>
/// SetParamFrame
/// </summary>
public class Frame_0010_E0 extends BaseFrame {
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|OK");
        put(0x01, "1|Parameter not support");
        put(0x02, "2|IMJ parameter Error");
        put(0x03, "3|DNQ parameter Error");
        put(0x04, "4|ANT parameter Error");
        put(0x05, "5|ANT2 parameter Error");
        put(0x06, "6|Save failed");
    }};

    public Frame_0010_E0() {
        super();
    }

    public Frame_0010_E0(String data){
        super();

        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = (byte) 0xE0;

            ByteBuffer ms = ByteBuffer.allocate(256);
            int position=0;
            String[] arraystr = data.split("\\&");
            // Each id goes through Byte.parseByte, so it must be decimal in -128..127. An entry
            // without a comma throws, as does writing more than 256 bytes; both are rethrown as
            // IllegalArgumentException carrying the input text.
            for (int i = 0; i < arraystr.length; i++) {
                String[] str = arraystr[i].split(",");
                ms.put(Byte.parseByte(str[0]));
                ms.put(Helper_String.hexStringToBytes(str[1]));
            }

            _Data = new byte[ms.position()];
            System.arraycopy(ms.array(),0 , _Data, 0, _Data.length);
            _Data_Len=_Data.length;
        }
        catch (Exception ex){
            throw new IllegalArgumentException("Invalid parameter data: " + data, ex);

        }
    }

    //***********************************************************************************
    /// <summary>
    /// response
    /// </summary>
    public Frame_0010_E0(byte[] data) {
        super(data);
    }

    /// <summary>
    /// get return data
    /// </summary>
    @Override
    public String GetReturnData() {
        // Casting the signed byte to int keeps 0..6 unchanged so they match the Integer keys; a
        // byte above 0x7F becomes negative and finds nothing.
        return DIC_RESPONSE_CODE.get((int)_Data[0]);
    }
}
