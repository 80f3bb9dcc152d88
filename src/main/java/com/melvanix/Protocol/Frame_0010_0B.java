/*
 * Builds the command that sets inventory parameters (group "0010", message 11) from 'type,value'
 * pairs joined by '&', and maps the reply's status byte to text. Each pair becomes two bytes in
 * _Data. A parse or overflow error is logged and then rethrown as IllegalArgumentException with
 * the cause attached.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

//设置盘点参数
public class Frame_0010_0B extends BaseFrame {
    public Frame_0010_0B() {

    }

    public Frame_0010_0B(String cmd10_0B) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 11;

            ByteBuffer byteBuffer = ByteBuffer.allocate(256);
            int len = 0;

            String[] antCount = cmd10_0B.split("\\&");
            for (String s : antCount) {
                String[] para = s.split(",");//1-参数类型,2-参数值
                // Values are parsed as int and cast, so only the low 8 bits survive; e.g. "2,200"
                // gives bytes 2 and 0xC8. The 256-byte buffer holds at most 128 pairs before put
                // overflows.
                byte parat = (byte) Integer.parseInt(para[0]);
                byte paraValue = (byte) Integer.parseInt(para[1]);
                byteBuffer.put(parat);
                byteBuffer.put(paraValue);
                len += 2;
            }
            this._Data = new byte[len];
            System.arraycopy(byteBuffer.array(), 0, this._Data, 0, this._Data.length);
            this._Data_Len = this._Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0010_0B(),Error!" + ex.getMessage());
            throw new IllegalArgumentException("Frame_0010_0B(),Error!" + ex.getMessage(), ex);
        }
    }

    public Frame_0010_0B(byte[] data) {
        super(data);
    }

    public String GetReturnData() {
        // Status bytes of 0x80 and above widen to negative ints and find no entry, so null is
        // returned.
        int errorCode = _Data[0];
        String finalResult = DIC_RESPONSE_CODE.get(errorCode);
        return finalResult;
    }

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The reader does not support the baseband rate");
            put(2, "2|Q value parameter error");
            put(3, "3|Session parameter error");
            put(4, "4|Inventory parameter error");
            put(5, "5|Other parameter error");
            put(6, "6|Save failure");
        }
    };

    private static final boolean String = false;
}
