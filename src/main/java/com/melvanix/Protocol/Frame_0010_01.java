/*
 * Builds the command frame that sets per-antenna power and turns the reply's first byte into a
 * status text. The string constructor fills a ControlWord with group "0010" and message id 1,
 * packs the antenna/power pairs into _Data and sets _Data_Len to match. GetReturnData reads the
 * status from _Data through DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

//设置绝对功率
public class Frame_0010_01 extends BaseFrame {

    public Frame_0010_01() {
    }

    public Frame_0010_01(String cmd10_01) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 1;

            ByteBuffer byteBuffer = ByteBuffer.allocate(256);

            int len = 0;
            // Input is pairs joined by '&', each 'antenna,power'; e.g. "1,30&2,25" gives bytes
            // 1,30,2,25 and len 4. Each value must fit a signed byte or parseByte throws.
            String[] antCount = cmd10_01.split("\\&");
            for (int i = 0; i < antCount.length; i++) {
                String[] content = antCount[i].split(",");
                byte ant = Byte.parseByte(content[0]);
                byte power = Byte.parseByte(content[1]);
                byteBuffer.put(ant);
                byteBuffer.put(power);
                len += 2;
            }
            this._Data = new byte[len];
            // Only the len bytes written are copied out of the 256-byte scratch buffer, so _Data
            // holds exactly the pairs.
            System.arraycopy(byteBuffer.array(), 0, this._Data, 0, this._Data.length);
            this._Data_Len = this._Data.length;

        } catch (Exception ex) {

            // Parse or overflow errors are logged and swallowed, so the constructor returns
            // without this code having set _Data or _Data_Len.
            MyLog.P("Debug", "Frame_0010_01(),Error!" + ex.getMessage());
        }

    }

    public Frame_0010_01(byte[] data) {
        super(data);

    }

    public String GetReturnData() {

        // A status byte of 0x80 or above widens to a negative int that has no key in the map, so
        // the result is then null.
        int errorCode = _Data[0];
        String finalResult = DIC_RESPONSE_CODE.get(errorCode);
        return finalResult;
    }

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The port parameter is not supported in hardware of reader");
            put(2, "2|The power parameter is not supported in hardware of reader");
            put(3, "3|Save failure");

        }
    };
}
