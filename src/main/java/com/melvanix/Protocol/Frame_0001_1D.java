package com.melvanix.Protocol;

/**
 * 功能：设置读写器功能    
 * 命令 0001 001D
 */

public class Frame_0001_1D extends BaseFrame
{
	public Frame_0001_1D()
	{
	}

    // / <summary>
    // / 构造 指令帧
    // / </summary>
    // / <param name="items">数据区</param>
    public Frame_0001_1D(byte[] items)
    {
		_CW = new ControlWord();
        _CW._CW_8_11 = "0001";
        _CW._CW_MID = 29;
        // The caller's array is stored as given, so later changes to it change the frame data;
        // null throws on the length.
        _Data = items;
        _Data_Len = _Data.length;
    }
}
