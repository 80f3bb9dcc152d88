package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

//功能 :set arry for special port, TCP Client Mode
public class Frame_0001_5F extends BaseFrame
{

    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static
    {
        DIC_RESPONSE_CODE.put(((byte) 0x00), "0|OK");// 成功。
        DIC_RESPONSE_CODE.put(((byte) 0x01), "1|Error");// 失败。
    }

    /**
     * This leaves _CW and _Data unset.
     */
    public Frame_0001_5F()
    {

    }


    public Frame_0001_5F(String objdata)
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x5F;

            //Len(short),DomainInfo(bytes),WorkPort(short),KeepAlive(byte)
            ArrayList<Byte> lstCmdData = new ArrayList<Byte>();


            // The length prefix counts the ASCII bytes of the domain, the text before the first "|".
            String[] arry = objdata.split("\\|");
            byte[] bs = arry[0].getBytes("ascii");
            int len = bs.length;
            // The length goes in as 2 big-endian bytes, for example 300 gives "012c", then 0x01,
            // 0x2C. Each byte is cast, so a value of 128 or more keeps its bit pattern.
            String tmp = String.format("%x", len);
            tmp = Helper_String.PadLeft(tmp, 4, '0');
            lstCmdData.add((byte) Integer.parseInt(tmp.substring(0, 2), 16));
            lstCmdData.add((byte) Integer.parseInt(tmp.substring(2, 4), 16));

            // The domain bytes are appended first. The other "|" fields (port, keep-alive) are
            // decoded as hex and appended after them.
            lstCmdData.addAll(Helper_String.BytesToArraylist(bs));
            for (int i = 1; i < arry.length; i++)
                lstCmdData.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(arry[i])));

            _Data = Helper_String.ArraylisttoBytes(lstCmdData);
            _Data_Len = _Data.length;

        } catch (Exception e)
        {
            throw new RuntimeException("Frame_0001_5F(),Error!" + e.getMessage());


        }

    }

    @Override
    public String GetReturnData()
    {
        // An empty reply throws. An unknown code gives null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

}
