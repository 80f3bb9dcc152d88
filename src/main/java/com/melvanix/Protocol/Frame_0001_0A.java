/*
 * Builds a frame with control word 0001, MID 10, and an empty data area. It turns the reply data
 * area into text by reading it as consecutive byte pairs.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

/**
 * 获取备无线配置
 * 0001 000A
 * 0014 
 */
public class Frame_0001_0A  extends  BaseFrame
{
    public Frame_0001_0A()
    {
    	try {
    			_CW = new ControlWord();
                _CW._CW_8_11 = "0001";
                _CW._CW_MID = 10;
                _Data_Len = 0;
            }
            catch (RuntimeException ex) {
                throw new RuntimeException("Frame_0001_0A(),Error!" + ex.getMessage());
            }
    }
    
    /// <summary>
    /// 获取响应数据区内容，格式 Channel,rssi&Channel,rssi...
    /// </summary>
    /// <returns></returns>
    public String GetReturnData()
    {
        String data = "";
        if (_Data.length > 0)
        {
            int i = 0;
            // Each pass consumes two bytes, printed as signed decimals: {3, -60, 7, -55} gives
            // "3,-60&7,-55&", and the trailing '&' is then trimmed.
            while (i < _Data.length)
            {
                //Channel,rssi
            	data += _Data[i++] + "," + _Data[i++] + "&";
            }
            data = Helper_String.trimEnd(data,'&');
        }
        return data;
    }
}
