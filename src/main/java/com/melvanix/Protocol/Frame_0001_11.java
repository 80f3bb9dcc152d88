/*
 * Sends an empty request with control word 0001, MID 17, and reads the reply as two big-endian
 * 32-bit integers, printed as "seconds.value".
 */
package com.melvanix.Protocol;

/// <summary>
/// 功能：读取读写器日期和时间   
/// 命令 0001 0011
/// 响应0 0001 8011
/// </summary>
public class Frame_0001_11 extends BaseFrame
{
    /// <summary>
    /// 构造 指令帧
    /// </summary>
    public Frame_0001_11()
    {
        try {
        	_CW = new ControlWord();
            _CW._CW_8_11 = "0001";
            _CW._CW_MID = 17;
            
            _Data_Len = 0;
        }
        catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0001_10(),Error!" + ex.getMessage());
        }
    }

    /// <summary>
    /// 获取响应数据区的时间，格式 秒.毫秒
    /// </summary>
    /// <returns></returns>
    public String GetReturnData()
    {
        // Needs eight data bytes. The second integer is divided by 1000 with integer division, so
        // 1700000000 and 5000 give "1700000000.5", while 999 gives ".0".
        return GetS32ByBytes(_Data, 0) + "." + GetS32ByBytes(_Data,4) / 1000;
    }

    public static int GetS32ByBytes(byte[] buffer, int start)
    {
        int result = 2147483647;
        try
        {
            // 字节数组长度不够
            byte[] temp = new byte[4];
            // A buffer shorter than start plus four, or null, fails here and is rethrown with a
            // fixed message that drops the original cause.
            System.arraycopy(buffer, start, temp, 0, 4);
            return ByteArrayToInt(temp);
        }
        catch (Exception e)
        {
            throw new RuntimeException("网络字节序转换成Int32异常!");
        }
    }

    /// <summary>
    /// 将byte[]到整型
    /// </summary>
    /// <param name="b"></param>
    /// <returns></returns>
    public static int  ByteArrayToInt(byte[] b) 
    {   
        // b[0] is the most significant byte, so {0,0,1,2} gives 258.
        return   b[3] & 0xFF |   
                (b[2] & 0xFF) << 8 |   
                (b[1] & 0xFF) << 16 |   
                (b[0] & 0xFF) << 24  ;   
    }   
}
