/*
 * Builds a command with control word 0001, MID 21, from text of the form "value" or
 * "value|1,byte", and maps the reply's status byte to a message.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

// <summary>
// 功能：获取和设置蓝牙遥控器广播ID    
// 命令 0001 0015
// 响应 0	0001	8015	
// 0|OK 
// 1|Other error
// </summary>
public class Frame_0001_15 extends BaseFrame
{
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte)0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x1, "1|Other error");
    }

    public Frame_0001_15()
    { }
    
	// / <summary>
    // / 构造 指令帧
    // / </summary>
    // / <param name="cmd">0 获取ID 非0 设置ID</param>
    public Frame_0001_15(String cmd) throws RuntimeException {
    	try {
    		_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 21;
            
            ArrayList<Byte> dataList = new ArrayList<>();
            
            String[] items = cmd.split("[|]",-1);
            // Values from 128 upward have 256 subtracted so they fit a signed byte: "255" is
            // stored as -1, bit pattern 0xFF. Smaller values go through Byte.parseByte.
            if (Integer.parseInt(items[0]) > 0x7F){
                dataList.add((byte) (Integer.parseInt(items[0])-256));
            }
            else {
                dataList.add(Byte.parseByte(items[0]));
            }
            // Only a two-field text adds the option, and only when its kind is "1", so "200|1,5"
            // gives {0xC8, 0x01, 0x05}.
            if (items.length == 2){
                String[] itemsInsider = items[1].split("[,]",-1);
                if (itemsInsider[0].equals("1")){
                    dataList.add((byte)0x01);
                    dataList.add(Byte.parseByte(itemsInsider[1]));
                }
            }
            
            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;
        }
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_15(),Error!" + ex.getMessage());
        }
    }

    // / <summary>
    // / 获取响应数据区的状态码，或者状态字
    // / </summary>
    // / <returns></returns>
    public String GetReturnData(){
        // A status byte outside the map returns null.
        return DIC_RESPONSE_CODE.get(_Data[0]);       
    }

}
