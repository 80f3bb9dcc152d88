/*
 * Builds the command that sets host transfer parameters (group "0010", message 9) from
 * 'type,value' pairs joined by '&', and maps the reply's status byte to text. Type 1 is written as
 * a tag byte and a two-byte value from Helper_Protocol.ReverseIntToU16Bytes, type 2 as a tag byte
 * and one value byte. Other types are dropped. Parse errors are logged, not thrown.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

//设置主机传输参数
public class Frame_0010_09 extends BaseFrame {
    public Frame_0010_09() {

    }

    public Frame_0010_09(String cmd10_09) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 9;

            ByteBuffer byteBuffer = ByteBuffer.allocate(256);
            int len = 0;

            String[] antCount = cmd10_09.split("\\&");
            for (String s : antCount) {
                String[] para = s.split(",");//1-波特率,2-数据格式
                if (Integer.parseInt(para[0]) == 1) {
                    byteBuffer.put((byte) 1);
                    len++;
                    // Type 1 adds three bytes in all; e.g. "1,9600&2,3" yields tag 1, two value
                    // bytes, tag 2 and 3, so len is 5.
                    byteBuffer.put(Helper_Protocol.ReverseIntToU16Bytes(Integer.parseInt(para[1])));
                    len+=2;
                } else if (Integer.parseInt(para[0]) == 2) {
                    byteBuffer.put((byte) 2);
                    len++;
                    // The cast keeps only the low 8 bits of the value.
                    byteBuffer.put((byte) Integer.parseInt(para[1]));
                    len++;
                }
            }
            this._Data = new byte[len];
            System.arraycopy(byteBuffer.array(), 0, this._Data, 0, this._Data.length);
            this._Data_Len = this._Data.length;
        } catch (Exception enc) {
            MyLog.P("Debug", "Frame_0010_09,Error!" + enc.getMessage());
        }
    }

    public String GetReturnData() {
        // Status bytes of 0x80 and above widen to negative ints with no entry, giving null.
        int errorCode = _Data[0];
        String finalResult = DIC_RESPONSE_CODE.get(errorCode);
        return finalResult;
    }

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|OK");
            put(0x01, "1|Parameter error");
            put(0x02, "2|Save failure");
        }
    };
}
