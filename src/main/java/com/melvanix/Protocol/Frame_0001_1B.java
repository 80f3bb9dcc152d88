/*
 * Sends an empty request with control word 0001, MID 27, and returns the first reply byte as
 * signed decimal text, so 0x80 prints "-128".
 */
package com.melvanix.Protocol;

/**
 * 命令 0001 001B
 * 响应 0	0001	801B	
 */

public class Frame_0001_1B extends BaseFrame
{
	// / <summary>
    // / 构造 指令帧
    // / </summary>
	public Frame_0001_1B() {
    	try {
    		_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 27;
            
            // A zero length marks a request with no data area.
            _Data_Len = 0;
    	}
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_1B(),Error!" + ex.getMessage());
        }
    }

    // / <summary>
    // / 获取响应数据区的状态码，或者状态字
    // / </summary>
    // / <returns></returns>
    public String GetReturnData(){
        return Byte.toString(_Data[0]);
    }
}
