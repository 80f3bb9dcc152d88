package com.melvanix.Protocol;

import java.util.HashMap;

/**
 * 功能：无线模块清除连接记录，如已配对的手机记录      
 * 命令 0001 001C
 * 响应 0	0001	801C	
 * 状态码N Byte 	
 * 0|OK 
 * 1|Clear failure
 */

public class Frame_0001_1C extends BaseFrame
{
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    // / <summary>
    // / 构造 指令帧
    // / </summary>
    public Frame_0001_1C() {
        // The shared static table is filled on every construction; put replaces the same entries,
        // but a status lookup before any instance is created finds nothing.
        DIC_RESPONSE_CODE.put((byte)0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x1, "1|Clear failure");
    	try {
    		_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 28;
            
            _Data_Len = 0;
    	}
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_1C(),Error!" + ex.getMessage());
        }
    }

    // / <summary>
    // / 获取响应数据区的状态码，或者状态字
    // / </summary>
    // / <returns></returns>
    public String GetReturnData(){
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
