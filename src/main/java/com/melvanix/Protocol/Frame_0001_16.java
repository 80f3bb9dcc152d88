package com.melvanix.Protocol;

/// <summary>
/// 功能：获取和设置蓝牙遥控器广播密码    
/// 命令 0001 0016
/// 响应 0	0001	8016 	
/// </summary>
public class Frame_0001_16 extends BaseFrame
{
	/// <summary>
    /// 构造 指令帧
    /// </summary>
	public Frame_0001_16()
	{
    	try {
			_CW = new ControlWord();
	        _CW._CW_8_11 = "0001";
	        _CW._CW_MID = 22;
	        _Data_Len = 0;
    	}
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_16(),Error!" + ex.getMessage());
        }
	}

    /// <summary>
    /// 获取响应数据区的状态码，或者状态字
    /// </summary>
    /// <returns></returns>
    public String GetReturnData(){
        // The first byte is printed as unsigned 0 to 255 and the second as signed; at least two
        // response bytes are required.
        return (_Data[0]&0xFF) + "|" + Byte.toString(_Data[1]);
    }

}
