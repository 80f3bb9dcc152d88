/*
 * Sends an empty request with control word 0001, MID 14, and formats the reply's flag bytes as
 * unsigned decimals joined by '|'.
 */
package com.melvanix.Protocol;

/**
 * 无线模块系统信息
 * 0001 000E
 * BLE广播控制
 */
public class Frame_0001_0E extends BaseFrame {

    public Frame_0001_0E() {
    	try {
    			_CW = new ControlWord();
                _CW._CW_8_11 = "0001";
                _CW._CW_MID = 14;
                _Data_Len = 0;
            }
            catch (RuntimeException ex) {
                throw new RuntimeException("Frame_0001_0E(),Error!" + ex.getMessage());
            }
    }

    /**
    * 功能  获取响应数据区的状态码，或者状态字
    *  参数 状态码 
    */
    public String GetReturnData()
    {
        String data = "";
        // An empty data area yields "". Otherwise the first three bytes are printed, and only a
        // five-byte reply adds the last two as a pair, so {1,0,1,2,3} gives "1|0|1|2,3".
        if (_Data.length > 0)
        {
            //0:关闭 1:打开
            data += (0xff & _Data[0]) + "|";
            //0:关闭 1:打开
            data += (0xff & _Data[1]) + "|";
            //0:关闭 1:打开
            data += (0xff & _Data[2]);
            //扩展的指示灯指示配置
            if (_Data.length == 5)
            {
                //0:关闭 1:打开
            	data +=  "|" + (0xff & _Data[3]) + "," + (0xff & _Data[4]);                
            }
        }
        return data;
    }

}
