/*
 * Builds a _CW_MID 0x64 request from "flag|host" text, where host is either a dotted four-part
 * address or any other text, and maps the first reply byte to a "code|text" status. The payload
 * uses the layout that Frame_0001_63 parses. It is the flag byte, then either a 0x01 tag with four
 * bytes or a 0xA1 tag with a two-byte length and UTF-8 text.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

//function :set double host parm
public class Frame_0001_64 extends BaseFrame
{

    /**
     * The map is static but is filled by the constructors, not by a static block. Lookups
     * therefore find nothing until some Frame_0001_64 has been constructed. Each later
     * construction re-puts the same two entries.
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    public Frame_0001_64()
    {
        DIC_RESPONSE_CODE.put(((byte) 0x00), "0|OK");// 成功。
        DIC_RESPONSE_CODE.put(((byte) 0x01), "1|Error");// 失败。
    }


    public Frame_0001_64(String strCmd)
    {
        DIC_RESPONSE_CODE.put(((byte) 0x00), "0|OK");// 成功。
        DIC_RESPONSE_CODE.put(((byte) 0x01), "1|Error");// 失败。
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x64;

            ArrayList<Byte> lstData = new ArrayList<Byte>();
            String[] arry = strCmd.split("\\|");
            lstData.add(Byte.valueOf(Byte.parseByte(arry[0])));
            // If the input has no "|", or more than one, only the flag byte is sent.
            if (arry.length == 2)
            {
                String[] iparry = arry[1].split("\\.");
                if (iparry.length == 4)
                {
                    lstData.add(Byte.valueOf(((byte) 1)));
                    for (String ip : iparry)
                    {
                        lstData.add(Byte.valueOf(((byte) (Integer.parseInt(ip)))));
                    }
                }
                else
                {
                    // The length is written high byte first, so "1|abc" gives 01 A1 00 03 61 62
                    // 63.
                    lstData.add(Byte.valueOf(((byte) 0xA1)));
                    byte[] strBytes = arry[1].getBytes(Charset.forName("utf-8"));
                    lstData.add(Byte.valueOf(((byte) ((strBytes.length >> 8) & 0xFF)))); //len H
                    lstData.add(Byte.valueOf(((byte) (strBytes.length & 0xFF))));  //Len L
                    lstData.addAll(Helper_String.BytesToArraylist(strBytes));  //domain
                }
            }

            _Data =Helper_String.ArraylisttoBytes(lstData);
            _Data_Len = _Data.length;


        } catch (RuntimeException e)
        {
            throw new RuntimeException("Frame_0001_64(),Error!" + e.getMessage());
        }
    }

    @Override
    public String GetReturnData()
    {
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
