/*
 * Builds the request with control word "0010" and message id 0x12 from three decimal fields and an
 * optional parameter field, and decodes its response status. Fields go into a 256-byte ByteBuffer
 * while dataLen counts them, and dataLen then sizes the copy into _Data. Parse errors are logged
 * and rethrown as IllegalArgumentException. GetReturnData maps the first byte of a frame built by
 * the byte[] constructor to a "code|text" string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class Frame_0010_12 extends BaseFrame {
    /// <summary>
    /// 应答码
    /// </summary>
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer, String>(){
        {
            put(0x00, "0|OK");
            put(0x01, "1|The antenna port parameter is incorrect");
            put(0x02, "2|Select parameter error");
            put(0x03, "3|Write parameter error");
            put(0x04, "4|CRC check error");
            put(0x05, "5|Power shortage");
            put(0x06, "6|Data area overflow");
            put(0x07, "7|The data area is locked");
            put(0x08, "8|Access password error");
            put(0x09, "9|Other tag error");
            put(0x0A, "10|Tag lost");
            put(0x0B, "11|Instruction error");
        }
    };



    public Frame_0010_12() {
    }

    public Frame_0010_12(String strParam) {
        try {
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x12;
            int dataLen = 0;
            String[] pars = strParam.split("\\|");
            ByteBuffer lst = ByteBuffer.allocate(256);
            // With fewer than three fields the payload is empty. With three or more, each of the
            // first three fields adds one byte holding the low eight bits of its decimal value.
            if (pars.length >=3) {

                lst.put((byte) Integer.parseInt(pars[0]));
                dataLen += 1;

                lst.put((byte) Integer.parseInt(pars[1]));
                dataLen += 1;

                lst.put((byte) Integer.parseInt(pars[2]));
                dataLen += 1;

            }
            // Optional parameters are read only when there are exactly four fields; with five or
            // more, the fourth field is ignored along with the rest.
            if (pars.length == 4) {
                Map<Byte, byte[]> dic = this.GetOptionalParam(pars[3]);
                for (Map.Entry<Byte, byte[]> kv : dic.entrySet()) {
                    int iKey=kv.getKey()&0xff;
                    byte[] bData = kv.getValue();
                    // Key 1 is written as key, two-byte length and data, so 3 data bytes add 6.
                    // Keys 2 and 3 add the key plus raw data, and all other keys are dropped.
                    switch (iKey) {
                        case 0x01:
                            lst.put((byte) 0x01);
                            dataLen += 1;
                            lst.put(Helper_Protocol.ReverseIntToU16Bytes(bData.length));
                            dataLen += 2;
                            lst.put(bData);
                            dataLen += bData.length;
                            break;
                        case 0x02:
                            lst.put((byte) 0x02);
                            dataLen += 1;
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
            // If parsing fails, the error is logged and rethrown to the caller.
            _Data = new byte[dataLen];
            // Copying dataLen bytes from the backing array takes exactly what was written, because
            // every put above adds the same count to dataLen.
            System.arraycopy(lst.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug","Frame_0010_12(),Error!"+ex.getMessage());
            throw new IllegalArgumentException("Frame_0010_12(),Error!" + ex.getMessage(), ex);
        }
    }

    public Frame_0010_12(byte[] sourceBytes) {
        super(sourceBytes);
    }

    /// 功能：返回应答的数据对应的文字描述
    public String GetReturnData() {
        // The status byte is signed, so codes outside 0..0x0B, including 0x80 and up, return null.
        byte code = this._Data[0];
        return DIC_RESPONSE_CODE.get((int)code);
    }
}
