/*
 * Encodes a command with control word 0001, MID 11, from '|'-separated text, and maps the one-byte
 * status of the reply to a message. The data area holds two header bytes, a length-prefixed
 * payload taken from hex text, and one more byte. When a fifth field is given, a list of tagged
 * entries follows. Any parse failure is rethrown as a RuntimeException carrying the frame name and
 * the original message.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：设置蜂鸣状态
 * 命令 0001 000B
 * 响应 0
 * 数据区 
 * 状态码N Byte
 * 0|OK
 * 1|The port parameter is not supported in hardware of reader
 * 2|parameter miss
 */
public class Frame_0001_0B extends BaseFrame
{
    /**
     * Maps status bytes to "code|text" strings; a byte with no entry makes GetReturnData return
     * null.
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte)0x0, "0|OK");
        DIC_RESPONSE_CODE.put((byte)0x1, "1|The port parameter is not supported in hardware of reader");
        DIC_RESPONSE_CODE.put((byte)0x2, "2|parameter miss");
    }

    public Frame_0001_0B()
    { }

    /// <summary>
    /// 构造 指令帧
    /// </summary>
    /// <param name="_state">0 不报警,1  接收数据快                                   
    /// 4321天线 
    /// 前连接链路 
    /// 读标签 
    /// ucStatesT[1]取值1：常亮2:慢闪3：快闪 0不报警 工作状态 ucStatesT[2] 取值1：常亮2:慢闪3：快闪 0不报警 天线检测状态 ucStatesT[3] 取值1：快闪2:慢闪3：；常亮 0不报警 前连接链路 读标签状态</param>
    public Frame_0001_0B(String _state)
    {
        try {
        	_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 11;
            
            ArrayList<Byte> dataList = new ArrayList<>();
            // The -1 limit keeps empty fields, so "1|2||3" still yields four items with an empty
            // hex field.
            String[] stateItems = _state.split("[|]",-1);
            // With fewer than four fields the data area ends up empty, since the five-field block
            // below is skipped as well.
            if (stateItems.length >= 4)
            {
                //新版本按协议来写，其它忽略
                //type[0],Time[1],Voice[2],用户数据N
                dataList.add(Byte.parseByte(stateItems[0]));
                dataList.add(Byte.parseByte(stateItems[1]));
                byte[] payload = Helper_String.hexStringToBytes(stateItems[2]);
                // An empty hex field is replaced by the bytes parsed from "0", so the payload and
                // its length prefix come from that text rather than from an empty array.
                if (stateItems[2].equals("")) {
                	payload = Helper_String.hexStringToBytes("0");
                }
                // The payload length goes out as a 16-bit value ahead of the payload bytes.
                dataList.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short)(payload.length))));
                dataList.addAll(Helper_String.BytesToArraylist(payload));
                dataList.add(Byte.parseByte(stateItems[3]));
            }
            //格式 type|Time|gpio,outputlevel&
            if (stateItems.length == 5)
            {
                String[] arr = stateItems[4].split("[&]",-1);
                for (String v : arr)
                {
                    String[] item = v.split("[,]",-1);
                    // Entries whose kind is neither "1" nor "2" add nothing.
                    if (item[0].equals("1"))
                    {
                        dataList.add((byte)0X1);
                        dataList.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(item[1])));
                    }
                    else if (item[0].equals("2"))
                    {
                        dataList.add((byte)0X2);
                        dataList.add(Byte.parseByte(item[1]));
                    }
                }
            }
            _Data = Helper_String.ArraylisttoBytes(dataList);
            _Data_Len = _Data.length;
        }
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_0B(),Error!" + ex.getMessage());
        }
    }

    /// <summary>
    /// 获取响应数据区的状态码，或者状态字 
    /// </summary>
    /// <returns></returns>
    public String GetReturnData()
    {
        // Only the first byte is looked up; any further bytes are ignored.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
