package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：设置韦根接口参数 
 * 命令 0001 000D 
 * 响应 0001 800D 
 * 状态码N Byte 
 * 0|OK 
 * 1|hardware of reader does not support Wiegand access
 * 2|The Wiegand communication format does not support in the reader 
 * 3|The data content does not support in the reader
 * 
 */
public class Frame_0001_0D extends BaseFrame
{
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static{
        DIC_RESPONSE_CODE.put((byte)0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x1, "1|hardware of reader does not support Wiegand access");
        DIC_RESPONSE_CODE.put((byte)0x2, "2|The Wiegand communication format does not support in the reader");
        DIC_RESPONSE_CODE.put((byte)0x3, "3|The data content does not support in the reader");
    }

    public Frame_0001_0D()
    { }

    /// <summary>
    /// 构造 指令帧
    /// </summary>
    /// <param name="_state">目前只接收Set
    /// 方向 类型 启用
    /// 固定 0
    /// 方向 0：读写器设置为发送方，通过韦根接口发送；1：读写器设置为接收方，通过韦根接口接收；2：禁用 
    /// 类型 0：26-bits Wiegand；1：34-bits Wiegand；2：44-bits Wiegand；3：56-bits Wiegand；4：64-bits Wiegand； 数据格式 0： 标签高八字节|TID（8 Byte）|EPC（12 Byte）|标签高八字节|TID（8 Byte）； 0x01； 标签低十二字节|TID（12 Byte）
    /// 状态码 
    /// 启用 0：确认接收到\发送来自协议端的数据；1：数据（9 Byte）|TagReadCount（2 Byte）|校验和（2 Byte）  
    /// </param>
    public Frame_0001_0D(String _state)
    {
        try {
        	_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 13;
            
            ArrayList<Byte> dataList = new ArrayList<>();
            // The first three fields are required; fewer than three fields throws and is rethrown
            // with the frame name.
            String[] stateItems = _state.split("[|]",-1);           
            dataList.add(Byte.parseByte(stateItems[0]));
            dataList.add(Byte.parseByte(stateItems[1]));
            dataList.add(Byte.parseByte(stateItems[2]));
            
            if (stateItems.length == 4)
            {
                // A fourth field of the form "1,value" adds a tagged byte; other tags add nothing.
                String[] items = stateItems[3].split(",");
                if (items[0].equals("1"))
                {
                    dataList.add((byte)0x01);
                    // Integer.parseInt followed by a cast lets values up to 255 pass, where
                    // Byte.parseByte would reject them; for example 200 is sent as 0xC8.
                    dataList.add((byte)Integer.parseInt(items[1]));
                }
            }
            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;
        }
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_0D(),Error!" + ex.getMessage());
        }
    }
    
    /// <summary>
    /// 获取响应数据区的状态码，或者状态字 
    /// </summary>
    /// <returns></returns>
    public String GetReturnData()
    {
        // A status code outside the table returns null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
