/*
 * Builds a request with _CW_MID 0x54 and no payload, and renders the reply as its first byte, a
 * "|", then every byte from index 4 on.
 */
package com.melvanix.Protocol;

//function : 获取盘点 开始与结束时间
public class Frame_0001_54 extends BaseFrame
{

    //function : 获取盘点 开始与结束时间
    public Frame_0001_54()
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 0x54;
            _Data_Len = 0;

        } catch (Exception e)
        {
            throw new RuntimeException("Frame_0001_54(),Error!" + e.getMessage());
        }
    }

    @Override
    public String GetReturnData()
    {

        String ret = "";

        if (_Data.length > 0)
        {
            // Bytes 1 to 3 are skipped. Bytes from index 4 on are appended with no separator, all
            // as signed decimal, so {2,9,9,9,1,0} gives "2|10". An empty payload gives "".
            for (int i = 0; i < _Data.length; i++)
            {
                if (i == 0)
                {
                    ret += _Data[i] + "|"; //天线号码
                }
                else if (i > 3)
                {
                    ret += _Data[i]; //天线状态
                }

            }
        }


        return ret;
    }


}
