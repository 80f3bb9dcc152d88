/*
 * Builds and decodes frames for control word "0010" with MID 0x43, using the same request layout
 * as the 0x42 frame but always reading the first three fields. The string constructor fills a
 * 256-byte buffer and copies the written bytes into _Data. GetReturnData reads a reply whose first
 * byte is a result code; on success the third byte is a lock state looked up in DIC_LOCK.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

//*****************************************************************************
public class Frame_0010_43 extends BaseFrame {

    //***********************************************************************************
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {{
        put(0x00, "0|OK");
        put(0x01, "1|Other error");
    }};

    /**
     * This map is used for the state byte read by GetReturnData; values other than 0 and 1 produce
     * "0|null".
     */
    public static HashMap<Integer, String> DIC_LOCK = new HashMap<Integer, String>() {{
        put(0x01, "Lock");
        put(0x00, "Unlock");
    }};

    //****************************************************************************
    public Frame_0010_43() {
        super();
    }

    public Frame_0010_43(String param) {
        super();

        try {
            int position = 0;
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x43;
            ByteBuffer ms = ByteBuffer.allocate(256);

            // The three leading fields are read without a length check, so fewer than three raises
            // ArrayIndexOutOfBoundsException, which the catch below only logs. For "1|0A0B|2"
            // position reaches 1+2+1 = 4.
            String[] params = param.split("\\|");
            ms.put((byte) (Integer.parseInt(params[0]) & 0xFF));
            position++;
            ms.put(Helper_String.hexStringToBytes(params[1]));
            position = position + params[1].length() / 2;
            ms.put(Byte.parseByte(params[2]));
            position++;

            // 数据格式
            if (params.length >= 4) {
                // Optional entries are written to the buffer and position is moved past them, so
                // _Data includes them.
                String[] lengthLst = params[3].split("[&]", -1);
                for (String param2 : lengthLst) {
                    String[] sp = param2.split("[,]", -1);
                    ms.put((byte) (Integer.parseInt(sp[0]) & 0xFF));
                    ms.put(Helper_String.hexStringToBytes(sp[1]));
                }
                // Reading the buffer's own position counts every byte actually put, so _Data
                // covers the fixed part plus all entries.
                position = ms.position();
            }

            // On any exception the catch logs the message, and this constructor leaves _Data
            // unassigned.
            _Data = new byte[position];
            System.arraycopy(ms.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0010_43(),Error!" + ex.getMessage());
        }
    }

    //***********************************************************************************
    /// <summary>
    ///     response
    /// </summary>
    public Frame_0010_43(byte[] data) {
        super(data);
    }

    //***********************************************************************************
    /// <summary>
    ///     get respond string
    /// </summary>
    @Override
    public String GetReturnData() {
        // A nonzero code maps straight to DIC_RESPONSE_CODE. Code 0 instead yields "0|Lock" or
        // "0|Unlock" from _Data[2], which needs a reply of at least three bytes; for example,
        // reply 00 xx 01 gives "0|Lock".
        int iCode = _Data[0] & 0xFF;
        if (iCode != 0) {
            return DIC_RESPONSE_CODE.get(iCode);
        } else {
            return "0|" + DIC_LOCK.get(_Data[2] & 0xFF);
        }
    }
}
