/*
 * Builds the MID 9 request from the text "a,b&a,b...", with each pair becoming two data bytes, and
 * maps the first response byte to "code|text".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0001_09 extends BaseFrame {

    /**   * DIC Error Code  */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|OK");
            put(0x01, "1|The port parameter is not supported in hardware of reader");
        }
    };


    /**
     * 构造
     */
    public Frame_0001_09() {

    }

    /**
     * 发送设置GPIO发送参数用
     */
    public Frame_0001_09(String optionalParam) {
        try {
            // Req
            // CW 0000 0001
            // MID  00 09
            // 参数格式：Data0,Data1&Data0,Data1...
            // 设置GPIO控制方式参数
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = (byte)0x09;


            // The 256-byte buffer allows at most 128 pairs; an overflow throws.
            ByteBuffer byteBuffer = ByteBuffer.allocate(256);
            int intLength = 0;

            // {Data0,Data1}
            String[] drr = optionalParam.split("&");
            for (String str : drr) {
                String[] optional = str.split(",");
                if (optional.length != 2)
                    continue;
                // Both values are signed decimals within -128 to 127; a bad value throws.
                byte val1 = Byte.parseByte(optional[0]);
                byteBuffer.put(val1);
                // Data1
                byte val2 = Byte.parseByte(optional[1]);
                byteBuffer.put(val2);
                intLength += 2;
            }


            // Data
            this._Data = new byte[intLength];
            // Only the bytes written are copied, so _Data_Len equals twice the number of pairs.
            System.arraycopy(byteBuffer.array(), 0, _Data, 0, _Data.length);
            this._Data_Len = _Data.length;


        } catch (Exception ee) {
            // 构造错误
            MyLog.P("Frame_0001_09(),Error!" + ee.getMessage());
            // Every failure, including a number out of byte range or a buffer overflow, surfaces
            // as an IllegalArgumentException wrapping the cause.
            throw new IllegalArgumentException("Frame_0001_09(),Error!" + ee.getMessage(), ee);
        }
    }

    /**
    GetReturnData 返回执行结果
     * */

    public String GetReturnData() {
        // Res
        // _Data[0] 为结果码

        int valInt= _Data[0];
        // _Data[0] is sign-extended to an int key; codes other than 0 and 1 return null.
        return DIC_RESPONSE_CODE.get(valInt);
    }
}
