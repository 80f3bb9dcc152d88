/*
 * Builds a _CW_MID 0x65 request from "flag|entries" text and maps the first reply byte to a
 * "code|text" status. The entries are "&"-separated "kind,port" pairs, the same form that
 * Frame_0001_66 returns.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

//function :set double host parm
public class Frame_0001_65 extends BaseFrame
{

    /**
     * The map is filled by the constructors, so lookups find nothing until some Frame_0001_65 has
     * been constructed. Later constructions re-put the same entries.
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    public Frame_0001_65()
    {
        DIC_RESPONSE_CODE.put(((byte) 0x00), "0|OK");// 成功。
        DIC_RESPONSE_CODE.put(((byte) 0x01), "1|Error");// 失败。
    }


    public Frame_0001_65(String strCmd)
    {
        DIC_RESPONSE_CODE.put(((byte) 0x00), "0|OK");// 成功。
        DIC_RESPONSE_CODE.put(((byte) 0x01), "1|Error");// 失败。
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x65;

            ArrayList<Byte> lstData = new ArrayList<Byte>();
            String[] arry = strCmd.split("\\|");
            lstData.add(Byte.valueOf(Byte.parseByte(arry[0])));
            if (arry.length == 2)
            {
                // The -1 limit keeps empty pieces, so "a&&b" yields three entries.
                String[] strPortarry = arry[1].split("[&]", -1);
                for (String str : strPortarry)
                {
                    String[] netPort = str.split("[,]", -1);
                    // Only entries whose trimmed first part is "1" are sent, as a 1 byte plus the
                    // two bytes that GetReverseU16 makes from the port text. Other entries are
                    // dropped, so "0|1,8080&0,9000" sends 00, 01 and the 8080 bytes. An entry of
                    // "1" with no comma throws and is rethrown as a RuntimeException.
                    if (netPort[0].trim().equals("1"))
                    {
                        lstData.add(Byte.valueOf(((byte) 1)));
                        lstData.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(netPort[1])));
                    }
                }
            }

            _Data = Helper_String.ArraylisttoBytes(lstData);
            _Data_Len = _Data.length;


        } catch (RuntimeException e)
        {
            throw new RuntimeException("Frame_0001_65(),Error!" + e.getMessage());
        }
    }

    @Override
    public String GetReturnData()
    {
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
