/*
 * Sends one byte parsed from text with control word 0001, MID 30, and maps the reply's first
 * status byte to a message.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

// / 功能：设置读写器功能    
// / 命令 0001 001E
// / 响应 0	0001	801E	
// / 状态码N Byte 	
// / 0|OK 
// / 1|设置失败。
public class Frame_0001_1E extends BaseFrame
{
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte)0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x1, "1|Error");
    }

    public Frame_0001_1E()
    { }

	// / <summary>
    // / 构造 指令帧
    // / </summary>
    // / <param name="type">功能类型</param>
    public Frame_0001_1E(String type) throws RuntimeException{
    	try {
    		_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 30;
            
            ArrayList<Byte> dataList = new ArrayList<>();
            // Byte.parseByte accepts only -128 to 127. Other text throws and is rethrown with the
            // frame name and the original message, but not the cause.
            dataList.add(Byte.parseByte(type));

            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;
    	}
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_1E(),Error!" + ex.getMessage());
        }
    }

    // / <summary>
    // / 获取响应数据区的状态码，或者状态字
    // / </summary>
    // / <returns></returns>
    public String GetReturnData(){
        // Any byte other than 0 or 1 gives null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
