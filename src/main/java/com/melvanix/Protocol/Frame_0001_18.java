/*
 * Sends an empty request with control word 0001, MID 24, and returns the reply's first byte as
 * signed decimal text.
 */
package com.melvanix.Protocol;

/**
 * 获取和设置socket连接的动态IP与固定IP,以及tcp client与server模式 
 * 命令 0001 0018
 * 响应 0	0001	8018	
 */

public class Frame_0001_18 extends BaseFrame
{
	// / <summary>
    // / 构造 指令帧
    // / </summary>
    public Frame_0001_18() {
    	try {
    		_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 24;
            
            _Data_Len = 0;
    	}
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_18(),Error!" + ex.getMessage());
        }
    }

    // / <summary>
    // / 获取响应数据区的状态码，或者状态字
    // / </summary>
    // / <returns></returns>
    public String GetReturnData(){
        // Values of 0x80 and above print as negatives, so 0xFF gives "-1".
        return Byte.toString(_Data[0]);
    }
}
