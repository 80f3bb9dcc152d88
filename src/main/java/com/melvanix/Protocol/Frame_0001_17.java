/*
 * Sends one byte parsed from text with control word 0001, MID 23, and maps the reply's first byte
 * to "0|OK" or "1|Error".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：设置通信模块的类型    
 * 命令 0001 0017
 * 响应 0	0001	8017	
 * 状态码N Byte 	
 * 0|OK 
 * 1|Error
 */

public class Frame_0001_17 extends BaseFrame
{
    /**
     * A static lookup of status codes, filled once when the class loads.
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte)0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x1, "1|Error");
    }

    public Frame_0001_17()
    { }

    
	// / <summary>
    // / 构造 指令帧
    // / </summary>
    // / <param name="type">通信模块类型</param>
    public Frame_0001_17(String type) throws RuntimeException {
    	try {
    		_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 23;
            
            ArrayList<Byte> dataList = new ArrayList<>();
            // The text must parse as a signed byte, -128 to 127; "128" or "x" throws
            // NumberFormatException, which is rewrapped below with the frame name.
            dataList.add(Byte.parseByte(type));

            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;
    	}
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_17(),Error!" + ex.getMessage());
        }
    }

    // / <summary>
    // / 获取响应数据区的状态码，或者状态字
    // / </summary>
    // / <returns></returns>
    public String GetReturnData(){
        // Codes other than 0 and 1 give null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
