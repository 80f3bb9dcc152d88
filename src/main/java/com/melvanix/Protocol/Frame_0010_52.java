/*
 * Builds the request payload for control word "0010" with MID 0x52 and maps the reply code in its
 * first byte. The constructor writes three single-byte fields, then option entries from
 * GetOptionalParam, into an ArrayList that becomes _Data. The static block fills DIC_RESPONSE_CODE
 * at class load. Unlike the 0x51 frame there is no password field.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0010_52 extends BaseFrame {
    //***********************************************************************************
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|The antenna port parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Select parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|Lock parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x04, "4|CRC check error");
        DIC_RESPONSE_CODE.put((byte) 0x05, "5|Power shortage");
        DIC_RESPONSE_CODE.put((byte) 0x06, "6|Data area overflow");
        DIC_RESPONSE_CODE.put((byte) 0x07, "7|The data area is locked");
        DIC_RESPONSE_CODE.put((byte) 0x08, "8|Access password error");
        DIC_RESPONSE_CODE.put((byte) 0x09, "9|Insufficient permissions");
        DIC_RESPONSE_CODE.put((byte) 0x0a, "10|Authentication failed");
        DIC_RESPONSE_CODE.put((byte) 0x0b, "11|Other tag error");
        DIC_RESPONSE_CODE.put((byte) 0x0c, "12|Tag lost");
        DIC_RESPONSE_CODE.put((byte) 0x0d, "13|Instruction error");
    }

    public Frame_0010_52() {
        super();
    }

    public Frame_0010_52(String param) {
        super();
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_MID = 0x52;

        ArrayList<Byte> dataBuf = new ArrayList<>();
        String[] info = param.split("[|]", -1);
        // The form is "a|b|c[|options]". Each field is parsed as an int and cut to a byte, so
        // "300" becomes 300-256 = 44 (0x2C). With fewer than three fields nothing is written, and
        // since options need exactly four fields, _Data is then empty. There is no try block, so a
        // NumberFormatException reaches the caller.
        if (info.length >= 3) {
            dataBuf.add((byte) (Integer.parseInt(info[0]) & 0xFF));
            dataBuf.add((byte) (Integer.parseInt(info[1]) & 0xFF));
            dataBuf.add((byte) (Integer.parseInt(info[2]) & 0xFF));
        }
        // 数据格式
        if (info.length == 4) {
            // The GetOptionalParam map is copied into a HashMap keyed by Byte. Each key must
            // really be a Byte or the cast in the loop throws ClassCastException, and the emit
            // order follows the map's iteration, not the input.
            HashMap bufferparam = GetOptionalParam(info[3]);

            HashMap<Byte, byte[]> dicList = new HashMap<>(bufferparam);
            // Key 0x01 is written as 01, then the GetReverseU16 bytes of the value's length, then
            // the value; for value 11 22 33 that length is 3. Keys 0x02, 0x03, 0xF0 and all others
            // write only the key and the value.
            for (Object obj : dicList.keySet()) {
                if (((Byte) obj).byteValue() == 0x01) {
                    dataBuf.add((byte) 0x01);
                    //需要补write data 长度
                    dataBuf.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short) dicList.get(obj).length)));
                    dataBuf.addAll(Helper_String.BytesToArraylist(dicList.get(obj)));
                } else if (((Byte) obj).byteValue() == 0x02) {
                    dataBuf.add((byte) 0x02);
                    dataBuf.addAll(Helper_String.BytesToArraylist(dicList.get(obj)));
                } else if (((Byte) obj).byteValue() == 0x03) {
                    dataBuf.add((byte) 0x03);
                    dataBuf.addAll(Helper_String.BytesToArraylist(dicList.get(obj)));
                } else if (((Byte) obj).byteValue() == (byte) 0xf0) {
                    dataBuf.add((byte) 0xf0);
                    dataBuf.addAll(Helper_String.BytesToArraylist(dicList.get(obj)));
                } else {
                    dataBuf.add((Byte) obj);
                    dataBuf.addAll(Helper_String.BytesToArraylist(dicList.get(obj)));
                }
                dicList.get(obj);
            }
        }
        _Data = Helper_String.ArraylisttoBytes(dataBuf);
        _Data_Len = _Data.length;
    }

    //***********************************************************************************
    /// <summary>
    ///     get respond string
    /// </summary>
    @Override
    public String GetReturnData() {
        // Looks up the signed byte as is, so 0x07 gives "7|The data area is locked" and codes
        // outside 0x00..0x0D yield null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
