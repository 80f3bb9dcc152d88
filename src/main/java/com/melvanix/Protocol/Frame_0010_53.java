/*
 * Builds the request payload for control word "0010" with MID 0x53 and maps its reply code. The
 * constructor writes the antenna byte, then the password as option 0x02, then the entries from
 * GetOptionalParam, collecting all of them in an ArrayList that becomes _Data. DIC_RESPONSE_CODE
 * is filled once by the static block, and GetReturnData looks up the first reply byte.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Frame_0010_53 extends BaseFrame
{
    //***********************************************************************************
    public static HashMap<Byte, String> DIC_RESPONSE_CODE =new HashMap<>();
    static {
        DIC_RESPONSE_CODE.put((byte)0x00 , "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x01 , "1|The antenna pore parameter error");
        DIC_RESPONSE_CODE.put((byte)0x02 , "2|Select read parameter error");
        DIC_RESPONSE_CODE.put((byte)0x03 , "3|CRC check error");
        DIC_RESPONSE_CODE.put((byte)0x04 , "4|Power shortage");
        DIC_RESPONSE_CODE.put((byte)0x05 , "5|Kill password error");
        DIC_RESPONSE_CODE.put((byte)0x06 , "6|Insufficient permissions");
        DIC_RESPONSE_CODE.put((byte)0x07 , "7|Authentication failed");
        DIC_RESPONSE_CODE.put((byte)0x08 , "8|Other tag error");
        DIC_RESPONSE_CODE.put((byte)0x09 , "9|Tag lost");
        DIC_RESPONSE_CODE.put((byte)0x0a , "10|Instruction error");
    }

    //****************************************************************************
    public Frame_0010_53()
    {
        super();
    }

    public Frame_0010_53(String param){
        super();
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_MID = 0x53;

        ArrayList<Byte>  dataBuf=new ArrayList<>();
        String[] info = param.split("[|]", -1);
        // split always returns at least one element, so this test always holds. An empty or
        // non-numeric field 0 throws NumberFormatException straight to the caller, since there is
        // no try block.
        if (info.length >= 1) {
            dataBuf.add((byte) (Integer.parseInt(info[0]) & 0xFF));
        }

        // Field 1 is the kill password (callers pass "ant|pwd[|options]"); it is sent as option 0x02.
        if (info.length >= 2 && !info[1].isEmpty()) {
            // For "1|12345678" the payload starts 01 02 followed by the password bytes; an empty
            // password field adds nothing.
            dataBuf.add((byte) 0x02);
            dataBuf.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(info[1])));
        }
        //数据格式
        if (info.length == 3) {
            // Options are read only when exactly three fields are present and are emitted in the
            // copied map's iteration order. A 0x02 entry in the map is written in addition to the
            // password option above.
            HashMap bufferparam = GetOptionalParam(info[2]);

            HashMap<Object, Object> list = new HashMap<>(bufferparam);
            for (Map.Entry<Object, Object> entry : list.entrySet()) {
                // Keys 0x02 and 0x03 are compared with Integer literals, so those branches match
                // only keys equal to those Integers.
                if (entry.getKey().equals((byte) 0x01)) {
                    // Key 0x01 has the GetReverseU16 bytes of its value length inserted between
                    // the key and the value.
                    dataBuf.add((byte) 0x01);
                    //需要补write data 长度
                    dataBuf.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short) ((byte[]) entry.getValue()).length)));
                    dataBuf.addAll(Helper_String.BytesToArraylist((byte[])entry.getValue()));
                } else if (entry.getKey().equals(0x02)) {
                    dataBuf.add((byte) 0x02);
                    dataBuf.addAll(Helper_String.BytesToArraylist((byte[])entry.getValue()));
                } else if (entry.getKey().equals(0x03)) {
                    dataBuf.add((byte) 0x03);
                    dataBuf.addAll(Helper_String.BytesToArraylist((byte[])entry.getValue()));
                } else if (entry.getKey().equals((byte)0xf0)) {
                    dataBuf.add((byte) 0xf0);
                    dataBuf.addAll(Helper_String.BytesToArraylist((byte[])entry.getValue()));
                } else {
                    // Any other key is cast to Byte and written with its value unchanged; a key
                    // that is not a Byte throws ClassCastException here.
                    dataBuf.add((Byte) entry.getKey());
                    dataBuf.addAll(Helper_String.BytesToArraylist((byte[])entry.getValue()));
                }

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
    public String GetReturnData()
    {
        // Looks up the signed first byte as is; codes above 0x0A yield null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
