/*
 * Builds the request with control word "0010" and message id 0x13 from a decimal field, a hex
 * field and optional parameters from BaseFrame.GetOptionalParam. These are packed into a 256-byte
 * buffer and copied to _Data. DIC_RESPONSE_CODE lists this message's status codes. A parse failure
 * is only logged, leaving _Data unassigned by the constructor.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class Frame_0010_13 extends BaseFrame {
    /// <summary>
    /// 应答码
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|OK");
            put(0x01, "1|The antenna port parameter is no incorrect");
            put(0x02, "2|Select parameter error");
            put(0x03, "3|CRC check error");
            put(0x04, "4|Power shortage");
            put(0x05, "5|Kill password error");
            put(0x06, "6|Other tag error");
            put(0x07, "7|Tag lost");
            put(0x08, "8|Instruction error");
        }
    };


    public Frame_0010_13() {
    }

    public Frame_0010_13(String strParam) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x13;

            int dataLen = 0;
            ByteBuffer lst = ByteBuffer.allocate(256);
            String[] pars = strParam.split("\\|");

            if (pars.length >= 2) {
                lst.put((byte) Integer.parseInt(pars[0]));
                dataLen += 1;
                // The byte count for the hex field comes from the string length at two digits per
                // byte, so "00000000" adds 4.
                lst.put(Helper_String.hexStringToBytes(pars[1]));
                dataLen += pars[1].length() / 2;
            }
            // Optional parameters are read only with exactly three fields. Keys 1 and 3 are kept,
            // key 1 with a two-byte length before its data, and all other keys are dropped.
            if (pars.length == 3) {
                Map<Byte, byte[]> dic = this.GetOptionalParam(pars[2]);
                for (Map.Entry<Byte, byte[]> kv : dic.entrySet()) {
                    int iKey = kv.getKey() & 0xff;
                    byte[] bData = kv.getValue();
                    switch (iKey) {
                        case 0x01:
                            lst.put((byte) 0x01);
                            dataLen += 1;
                            lst.put(Helper_Protocol.ReverseIntToU16Bytes(bData.length));
                            dataLen += 2;
                            lst.put(bData);
                            dataLen += bData.length;
                            break;
                        case 0x03:
                            lst.put((byte) 0x03);
                            dataLen += 1;
                            lst.put(bData);
                            dataLen += bData.length;
                            break;
                    }
                }
            }
            _Data = new byte[dataLen];
            System.arraycopy(lst.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0010_13(),Error!" + ex.getMessage());
        }
    }

}
