/*
 * Sends an empty request with control word 0001, MID 15. Reading the reply is left entirely to
 * BaseFrame's GetReturnData, which this class calls unchanged.
 */
package com.melvanix.Protocol;

/**
 * 无线模块系统信息
 * 0001 000F
 */
public class Frame_0001_0F extends BaseFrame {

    public Frame_0001_0F() {
    	try {
    			_CW = new ControlWord();
                _CW._CW_8_11 = "0001";
                _CW._CW_MID = 15;
                _Data_Len = 0;
            }
            catch (RuntimeException ex) {
                throw new RuntimeException("Frame_0001_0F(),Error!" + ex.getMessage());
            }
    }

    /**
     * 功能  获取响应数据区的状态码，或者状态字
     *  参数 状态码 
     */
    public String GetReturnData() {

        return super.GetReturnData();
    }

}
