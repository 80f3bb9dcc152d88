/*
 * Sends a MAC address with control word 0001, MID 19, and maps the one-byte status of the reply to
 * a message.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：设置和读取蓝牙无线连接MAC   
 * 命令 0001 0013
 * 响应 0	0001	8013 	
 * 状态码N Byte 	
 * 0|OK 
 * 1|MAC parameter error
 */

public class Frame_0001_13 extends BaseFrame
{
    /**
     * Filled once in the static block and shared by all instances.
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte)0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x1, "1|MAC parameter error");
    }

    public Frame_0001_13()
    { }
    
	// / <summary>
    // / 构造 指令帧
    // / </summary>
    // / <param name="mac">MAC地址，以-分隔的十六进制字节</param>
    public Frame_0001_13(String mac) throws RuntimeException
    {
    	try {
    		_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 19;
            
            //拆分出来一组数据
            ArrayList<Byte> dataList = new ArrayList<>();
            // Each '-'-separated piece is hex-decoded and appended in order, so
            // "AA-BB-CC-DD-EE-FF" gives six pieces. The number of pieces is not checked.
            String[] data = mac.split("-");
            for (String item:data)
            {
                dataList.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(item)));
            }
            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;
    	}
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_13(),Error!" + ex.getMessage());
        }
    }
    

    // / 获取响应数据区的状态码，或者状态字
    // / </summary>
    // / <returns></returns>
    public String GetReturnData()
    {
        // Status bytes missing from the map give null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

}
