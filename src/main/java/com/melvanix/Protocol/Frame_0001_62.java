/*
 * Builds a _CW_MID 0x62 request that carries a single byte parsed from the input text, and maps
 * the first reply byte to a "code|text" status through DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

//功能 :set buzzer and led
public class Frame_0001_62 extends BaseFrame
{

    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static
    {
        DIC_RESPONSE_CODE.put(((byte) 0x00), "0|OK");// 成功。
        DIC_RESPONSE_CODE.put(((byte) 0x01), "1|Error");// 失败。
    }

    /**
     * Sets no fields, so _CW and _Data keep whatever BaseFrame gives them.
     */
    public Frame_0001_62()
    {

    }


    public Frame_0001_62(String objdata)
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x62;

            //Enable,PCLinkMode
            ArrayList<Byte> lstCmdData = new ArrayList<Byte>();
            // objdata must be a decimal in -128..127 with no spaces. "1" gives payload 01, while
            // "128" or "" throws NumberFormatException, which the catch rewraps with the
            // constructor name.
            lstCmdData.add(Byte.valueOf(Byte.parseByte(objdata)));

            _Data = Helper_String.ArraylisttoBytes(lstCmdData);
            _Data_Len = _Data.length;

        } catch (RuntimeException e)
        {
            throw new RuntimeException("Frame_0001_62(),Error!" + e.getMessage());


        }

    }

    @Override
    public String GetReturnData()
    {
        // Any byte other than 0x00 or 0x01 gives null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

}
