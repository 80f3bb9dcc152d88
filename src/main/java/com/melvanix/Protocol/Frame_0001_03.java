/*
 * Builds the MID 3 request with no data and returns the first response byte as a signed decimal,
 * so 0xFF gives "-1".
 */
package com.melvanix.Protocol;

public class Frame_0001_03 extends com.melvanix.Protocol.BaseFrame {

 /**
    构造,发送用
    */
    public Frame_0001_03()
    {
        try {
	      // Req
	      // CW 0000 0001
	      // MID  00 03
	      // ---------Data Len 00 00
	      _CW = new ControlWord();
	      _CW._CW_8_11 = "0001";
	      // MID
	      _CW._CW_MID = (byte)0x03;
	      _Data_Len = 0;
        } 
        catch (RuntimeException ee) {
	          // 构造错误
	          throw new RuntimeException("Frame_0001_03(),Error!" + ee.getMessage());
	
        }
    }

    public String GetReturnData() {

        // Res
        // 返回 _Data[0] 的数值
        return Byte.toString(_Data[0]);

    }

}
