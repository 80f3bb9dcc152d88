/*
 * Builds the MID 2 request carrying one byte parsed from the baud-rate text, and maps the first
 * response byte to a "code|text" result.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_02 extends BaseFrame {

    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();
    static {

        DIC_RESPONSE_CODE.put((byte)0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x01, "1|Failure,This baud rate is not supported");
    }
    /**
     * 构造
     */
    public Frame_0001_02() {

    }
    /**  * 构造,发送设置参数用  * */
    public Frame_0001_02(String baudRate) {
        // Byte.parseByte accepts only decimal text from -128 to 127; anything else throws
        // NumberFormatException, which is rethrown with the constructor's name.
        try {
            // Req
            // CW 0000 0001
            // MID  00 02
            // DataLen
            this._CW = new ControlWord();
            _CW._CW_8_11 = "0001";

            // MID  00 02
            _CW._CW_MID = (byte)2;
            final ArrayList<Byte> byteList = new ArrayList<Byte>();
            // Data
            byteList.add(Byte.parseByte(baudRate));
            this._Data = Helper_String.ArraylisttoBytes(byteList);
            this._Data_Len = _Data.length;
        } catch (RuntimeException ee) {
            // 构造错误
            throw new RuntimeException("Frame_0001_02(),Error!" + ee.getMessage());

        }
    }

    /**
     * Reads only _Data[0]; codes other than 0x00 and 0x01 return null.
     */
    @Override
    public String GetReturnData() {
        // Res
        return DIC_RESPONSE_CODE.get(_Data[0]);

    }


}
