/*
 * Encodes the request with control word "0010" and message id 0x11 from a "|"-separated string,
 * and decodes the status byte of the matching response. The string constructor writes four fixed
 * fields and then optional parameters, taken from BaseFrame.GetOptionalParam, into a ByteBuffer.
 * It keeps a running byte count that sizes _Data. The byte[] constructor hands a received frame to
 * BaseFrame, and GetReturnData turns _Data[0] into a "code|text" string from DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Frame with control word 0010 and MID 0x11. The payload is built in a fixed 256-byte buffer, and
 * overflowing it is logged and thrown to the caller.
 */
public class Frame_0010_11 extends BaseFrame {
    /// <summary>
    /// 应答码
    /// </summary>
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer, String>(){
        {
            put(0x00, "0|Write OK");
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



    public Frame_0010_11() {
    }

    public Frame_0010_11(String strParam) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID =0x11;
            int dataLen = 0;
            ByteBuffer lst = ByteBuffer.allocate(256);
            String[] pars = strParam.split("\\|");
            // With fewer than four fields nothing is written and the payload is empty, because the
            // optional field is read only when there are exactly five fields.
            if (pars.length>=4) {
                lst.put((byte) Integer.parseInt(pars[0]));
                dataLen += 1;
                lst.put((byte) Integer.parseInt(pars[1]));
                dataLen += 1;
                // The third field is a decimal number written as two bytes, and the fourth is hex
                // data preceded by its byte count as two more bytes, so "1|0|2|0011" gives
                // 1+1+2+2+2 = 8 bytes.
                lst.put(Helper_Protocol.ReverseIntToU16Bytes(Integer.parseInt(pars[2])));
                dataLen += 2;
                byte[] mask = Helper_String.hexStringToBytes(pars[3]);
                lst.put(Helper_Protocol.ReverseIntToU16Bytes(mask.length));
                dataLen += 2;
                lst.put(mask);
                dataLen += mask.length;
            }
            if (pars.length == 5) {
                // Keys other than 1 to 4 are skipped. Key 1 alone carries a two-byte length before
                // its data; keys 2 to 4 are written as the key byte plus raw data.
                Map<Byte, byte[]> dic = this.GetOptionalParam(pars[4]);
                for (Map.Entry<Byte, byte[]> kv : dic.entrySet()) {
                    // Masking with 0xFF turns the signed Byte key into 0..255 so the hex case
                    // labels match.
                    int iKey = kv.getKey() & 0XFF;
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
                        case 0x04:
                            lst.put((byte) 0x04);
                            dataLen += 1;
                            lst.put(bData);
                            dataLen += bData.length;
                            break;



                    }
                }
            }

            // lst.array() is the whole 256-byte backing array; copying only dataLen bytes keeps
            // just what was written, since every put is matched by an equal increase of dataLen.
            _Data = new byte[dataLen];
            System.arraycopy(lst.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug","Frame_0010_11(),Error!"+ex.getMessage());
            // The original exception is kept as the cause, and the constructor does not return, so
            // the caller never receives a half-filled frame.
            throw new IllegalArgumentException("Frame_0010_11(): invalid parameter", ex);
        }
    }

    public Frame_0010_11(byte[] sourceBytes) {
        super(sourceBytes);
    }

    /// 功能：返回应答的数据对应的文字描述
    public String GetReturnData() {
        // The status byte is signed, so codes at or above 0x80 map to negative keys; those and any
        // code above 0x0B return null.
        byte code = this._Data[0];
        return DIC_RESPONSE_CODE.get((int)code);
    }

}
