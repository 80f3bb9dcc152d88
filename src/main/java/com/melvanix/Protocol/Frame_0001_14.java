/*
 * Sends the bytes of a hex string with control word 0001, MID 20, or wraps a raw frame through
 * BaseFrame's byte-array constructor. It maps the reply's status byte to a message.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_14 extends BaseFrame
{
    /**
     * Keys are Integer, filled by an instance initializer of an anonymous HashMap subclass, so
     * lookups need an int key rather than a byte.
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            this.put(0x0, "0|OK");
            this.put(0x1, "1|Other error");
        }
    };
    
    public Frame_0001_14()
    {    	
    }
    
    // / <summary>
    // / 构造 原始帧回构建对象
    // / </summary>
    // / <param name="items"></param>
    public Frame_0001_14(byte[] items)
    { 
    	// Parsing of the raw bytes is left to BaseFrame.
    	super(items);
    }

    // / <summary>
    // / 构造 指令帧
    // / </summary>
    // / <param name="strscan">十六进制字符串数据</param>

    public Frame_0001_14(String strscan)
    {
        try
        {
        	_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 20;
            
            ArrayList<Byte> dataList = new ArrayList<Byte>();
            dataList.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(strscan)));
            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;

        }
        catch (Exception ex)
        {
            // A failure is logged and rethrown, so no frame is created with partially set fields.
            MyLog.P("Debug", "Frame_0010_14(),Error!" + ex.getMessage());
            throw new RuntimeException("Frame_0001_14()," + ex.getMessage(), ex);
        }
    }

    // / 获取响应数据区的状态码，或者状态字
    // / </summary>
    // / <returns></returns>
    public String GetReturnData()
    {
        // The cast to int sign-extends. 0x01 finds "1|Other error", while any byte of 0x80 or more
        // becomes negative and gives null.
        byte status = _Data[0];
        return DIC_RESPONSE_CODE.get((int) status);
    }
}
