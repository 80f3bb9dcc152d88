/*
 * Builds the command that sets the frequency band as a single-byte payload under group "0010",
 * message 3, and maps the one-byte reply to a status text through DIC_RESPONSE_CODE. A parse
 * failure is logged instead of thrown.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

//设置频段
public class Frame_0010_03 extends BaseFrame {

    public Frame_0010_03() {
    }

    public Frame_0010_03(String cmd10_03) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 3;

            // The whole string must be a decimal in -128..127; e.g. "2" gives the payload {2}.
            Byte band = Byte.parseByte(cmd10_03);
            ByteBuffer byteBuffer = ByteBuffer.allocate(256);

            int len = 0;
            byteBuffer.put(band);
            len += 1;


            this._Data = new byte[len];
            System.arraycopy(byteBuffer.array(), 0, this._Data, 0, this._Data.length);
            this._Data_Len = this._Data.length;

        } catch (Exception ex) {

            MyLog.P("Debug", "Frame_0010_03(),Error!" + ex.getMessage());
        }
    }

    public Frame_0010_03(byte[] data) {
        super(data);

    }

    public String GetReturnData() {

        // The status is the signed first byte widened to int, so only values 0 to 2 find a text
        // and anything else returns null.
        int returnCode = _Data[0];
        String finalResult = DIC_RESPONSE_CODE.get(returnCode);

        return finalResult;
    }

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The frequency band parameter is not supported in hardware of reader");
            put(2, "2|Save failure");
        }
    };


}
