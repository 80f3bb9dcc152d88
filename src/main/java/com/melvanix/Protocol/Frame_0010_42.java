/*
 * Builds and decodes frames whose control word has bits 8-11 set to "0010" and MID 0x42. The
 * string constructor turns a pipe-separated parameter into the _Data payload through a 256-byte
 * ByteBuffer, counting bytes in position so that only the written bytes are copied out. The byte[]
 * constructor hands a received frame to BaseFrame. GetReturnData maps the first payload byte to a
 * "code|text" string from DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

//*****************************************************************************
public class Frame_0010_42 extends BaseFrame {

    //***********************************************************************************
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        // Keys are unsigned byte values because GetReturnData masks with 0xFF; a code not listed
        // here yields null.
        put(0x00, "0|OK");
        put(0x01, "1|Other error");
    }};

    //****************************************************************************
    public Frame_0010_42() {
        super();
    }

    public Frame_0010_42(String param) {
        super();

        try {
            int position = 0;
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x42;
            ByteBuffer ms = ByteBuffer.allocate(256);

            // The expected form is "a|hex|b[|id,hex&id,hex...]": field 0 is parsed as an int and
            // cut to one byte, field 1 is hex text counted as length/2 bytes, and field 2 goes
            // through Byte.parseByte, so it must lie in -128..127. For example "1|0A0B|2" counts
            // position 1+2+1 = 4. This split drops trailing empty fields, and with fewer than
            // three fields nothing is written, though the option part below still runs.
            String[] params = param.split("\\|");
            if (params.length >= 3) {
                ms.put((byte) (Integer.parseInt(params[0]) & 0xFF));
                position++;
                ms.put(Helper_String.hexStringToBytes(params[1]));
                position = position + params[1].length() / 2;
                ms.put(Byte.parseByte(params[2]));
                position++;
            }

            // 数据格式
            if (params.length >= 4) {
                // Optional entries in this field are written to the buffer and counted in
                // position, so the copy at the end keeps them.
                String[] lengthLst = params[3].split("[&]", -1);
                for (String param2 : lengthLst) {
                    String[] sp = param2.split("[,]", -1);
                    ms.put((byte) (Integer.parseInt(sp[0]) & 0xFF));
                    position++;
                    ms.put(Helper_String.hexStringToBytes(sp[1]));
                    position = position + sp[1].length() / 2;
                }
            }

            // position bounds the copy to the bytes written; any parse error or overflow of the
            // 256-byte buffer is caught below and only logged, and this constructor then leaves
            // _Data unassigned.
            _Data = new byte[position];
            System.arraycopy(ms.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0010_42(),Error!" + ex.getMessage());
        }
    }

    //***********************************************************************************
    /// <summary>
    ///     response
    /// </summary>
    public Frame_0010_42(byte[] data) {
        super(data);
    }

    //***********************************************************************************
    /// <summary>
    ///     get respond string
    /// </summary>
    @Override
    public String GetReturnData() {
        // Masking turns a negative byte into 0..255 so it can match the Integer keys; reply byte
        // 0x01 gives "1|Other error".
        int iCode = _Data[0] & 0xFF;
        return DIC_RESPONSE_CODE.get(iCode);
    }
}
