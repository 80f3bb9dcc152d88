/*
 * Builds a _CW_MID 0x56 request whose payload is assembled from a "|"-separated parameter string,
 * and maps the one-byte reply status to "code|text". The position of each field decides how it
 * becomes bytes. The payload length is taken from the finished array.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

//功能 :set arry to access for special port
public class Frame_0001_56 extends BaseFrame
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
    public Frame_0001_56()
    {

    }


    public Frame_0001_56(String objdata)
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x56;

            //IComAddr,Baudrate,Parity,BypassEnable,BypassParity,Outputformat,Outputpara
            ArrayList<Byte> lstCmdData = new ArrayList<Byte>();
            String[] arry = objdata.split("\\|");
            for (int i = 0; i < arry.length; i++)
            {

                // Fields 3 and 6 are hex text and may add several bytes each. Field 7 is
                // "decimal,hex". Every other field is a single decimal byte. For example,
                // "1|2|0|0A0B" gives 01 02 00 0A 0B.
                if (i == 3 || i == 6)
                {
                    lstCmdData.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(arry[i])));
                }
                else if (i == 7)
                {
                    // If field 7 has no comma, subPara[1] throws. Like any parse failure, this is
                    // rethrown as a RuntimeException that carries the original message.
                    String[] subPara = arry[i].split(",");
                    lstCmdData.add(Byte.valueOf(subPara[0]));
                    lstCmdData.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(subPara[1])));
                }
                else
                {
                    // Byte.parseByte only accepts -128..127, so a field of "200" throws
                    // NumberFormatException.
                    lstCmdData.add(Byte.valueOf(Byte.parseByte(arry[i])));
                }
            }

            _Data = Helper_String.ArraylisttoBytes(lstCmdData);
            _Data_Len = _Data.length;

        } catch (Exception e)
        {
            throw new RuntimeException("Frame_0001_56(),Error!" + e.getMessage());


        }

    }

    @Override
    public String GetReturnData()
    {
        // Returns null for any status byte other than 0x00 and 0x01.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

}
