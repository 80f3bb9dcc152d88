/*
 * Builds the request payload for control word "0010" with MID 0x51 and decodes its reply. The
 * string constructor writes the fixed fields, then a length-prefixed password, then options from
 * GetOptionalParam, all into an ArrayList that is converted to _Data. The static block fills
 * DIC_RESPONSE_CODE once, when the class loads. GetReturnData chooses the reply format by payload
 * length.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0010_51 extends BaseFrame {
    //***********************************************************************************
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|The antenna pore parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Select read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|Write parameter error");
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

    public Frame_0010_51() {
        super();
    }

    public Frame_0010_51(String param) {
        super();

        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_MID = 0x51;

        ArrayList<Byte> dataBuf = new ArrayList<>();
        String[] info = param.split("[|]", -1);
        // The form is "a|b|c|hexPwd[|options]": fields 0 and 1 become single bytes, field 2 is
        // passed as text to GetReverseU16, and the password is preceded by the GetReverseU16 bytes
        // of its byte count, so "00000000" adds a count of 4 and then four bytes. With fewer than
        // four fields _Data ends up empty. There is no try block, so parse errors reach the
        // caller.
        if (info.length >= 4) {
            dataBuf.add((byte) (Integer.parseInt(info[0]) & 0xFF));
            dataBuf.add((byte) (Integer.parseInt(info[1]) & 0xFF));
            dataBuf.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(info[2])));
            byte[] pswBuf = Helper_String.hexStringToBytes(info[3]);
            dataBuf.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short) pswBuf.length)));
            dataBuf.addAll(Helper_String.BytesToArraylist(pswBuf));
        }
        // 数据格式
        if (info.length == 5) {
            // Options are parsed only with exactly five fields. The GetOptionalParam map is copied
            // into a HashMap keyed by Byte, so entries come out in that map's iteration order, not
            // in input order.
            HashMap bufferparam = GetOptionalParam(info[4]);

            HashMap<Byte, byte[]> dicList = new HashMap<>(bufferparam);
            // Only key 0x01 gets a length before its value: a two-byte value writes 01, the
            // GetReverseU16 bytes of 2, then both bytes. Keys 0x02, 0x03, 0xF0 and any other key
            // write the key and then the value unchanged. A key that is not a Byte fails the cast.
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
        // A one-byte reply carries only the result code. A four-byte reply adds the GetU16ByBytes
        // value read from offset 2, appended after a "|". Any other length is handled by
        // BaseFrame.
        if (_Data.length == 1) {
            return DIC_RESPONSE_CODE.get(_Data[0]);
        } else if (_Data.length == 4) {
            return DIC_RESPONSE_CODE.get(_Data[0]) + "|" + Helper_String.GetU16ByBytes(_Data, 2);
        }
        return super.GetReturnData();
    }
}
