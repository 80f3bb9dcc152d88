/*
 * Builds the request payload for control word "0010" with MID 0x50 and maps its reply code. Both
 * constructors fill the shared static DIC_RESPONSE_CODE, so GetReturnData relies on one of them
 * having run first. The string constructor collects bytes in an ArrayList and converts it to
 * _Data. Option 1's value gets a length prefix, which ByteToString renders as hex so it can be
 * joined onto the hex text before conversion.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0010_50 extends BaseFrame
{
    //***********************************************************************************
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    //****************************************************************************
    public Frame_0010_50()
    {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|The antenna pore parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Select read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|TID read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x04, "4|Userdata read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x05, "5|Other parameter error");
    }

    public Frame_0010_50(String param) {
        super();
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|The antenna pore parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Select read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|TID read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x04, "4|Userdata read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x05, "5|Other parameter error");

        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x50;

            ArrayList<Byte> dataBuf = new ArrayList<>();
            // The form is "a|b[|id,hex&id,hex...]", with fields 0 and 1 cut to single bytes by &
            // 0xFF. A limit of -1 keeps empty trailing fields, so "1|2|" has three fields and one
            // empty option entry; that entry has no sp[1], and the resulting exception is
            // rewrapped below.
            String[] info = param.split("[|]", -1);
            dataBuf.add((byte) (Integer.parseInt(info[0]) & 0xFF));
            dataBuf.add((byte) (Integer.parseInt(info[1]) & 0xFF));
            // Options are parsed only when exactly three fields are present; a fourth field skips
            // them all.
            if (info.length == 3) {
                String[] bufferparam = info[2].split("[&]", -1);
                for (String param2 : bufferparam) {
                    String[] sp = param2.split("[,]", -1);
                    // For id "1" the value gets a length prefix. With sp[1] = "AABBCC", the length
                    // 6/2 = 3 goes to GetReverseU16, ByteToString writes its bytes as hex in front
                    // of "AABBCC", and the joined string is converted. The payload then holds 01,
                    // the prefix bytes, and AA BB CC.
                    if (sp[0].equals("1")) {
                        dataBuf.add(Byte.parseByte(sp[0]));
                        sp[1] = ByteToString(Helper_String.GetReverseU16((short) (sp[1].length() / 2))) + sp[1];
                        dataBuf.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(sp[1])));
                    } else {
                        // Any other id is written as its byte followed by the converted hex value,
                        // with no length.
                        dataBuf.add((byte) (Integer.parseInt(sp[0]) & 0xFF));
                        dataBuf.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(sp[1])));
                    }
                }
            }
            _Data = Helper_String.ArraylisttoBytes(dataBuf);
            _Data_Len = _Data.length;
        }
        catch (RuntimeException ex)
        {
            // A parsing failure is rethrown with the constructor name prefixed, so the caller gets
            // an exception rather than a frame with unset data.
            throw new RuntimeException("Frame_0010_50(),Error!" + ex.getMessage());
        }
    }

    //***********************************************************************************
    @Override
    public String GetReturnData()
    {
        // Keys are Byte, so the signed _Data[0] is looked up as is; a code outside 0..5 yields
        // null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
    public static String ByteToString(byte[] buffer){
        // Emits two uppercase hex digits per byte, so {0x03, 0x00} gives "0300"; an empty array
        // gives "".
        String result = "";
        for (int i = 0; i < buffer.length; i++) {
            result = result + String.format("%02X", buffer[i]);
        }
        return result;
    }
}
