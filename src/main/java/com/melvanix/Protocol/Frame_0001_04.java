/*
 * Builds the MID 4 request from the text "ip|mask|gateway", with an optional fourth part
 * "key,a.b.c.d&key,a.b.c.d". Each address is packed as four bytes, and each keyed address as a key
 * byte plus four bytes. The first byte of the response maps to "code|text".
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_04 extends com.melvanix.Protocol.BaseFrame {

    /**  * DIC Error Code  */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {

        {
            put(0x00, "0|OK");
            put(0x01, "1|Reader IP parameter error");

        }
    };

    /**
     * 构造
     * 
     */
    public Frame_0001_04() {

    }

    /**
     * 构造,发送用
     * 
     */
    public Frame_0001_04(String param) {
        try {
            // Req
            // CW 0000 0001
            // MID  00 04
            // 服务器地址（4）+ 子网掩码（4）+ 网关（4） ，请以.分割, 可选栏
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0001";
            // MID
            this._CW._CW_MID = (byte)0x04;
            ArrayList<Byte> arrayList = new ArrayList<Byte>();
            // String.split drops trailing empty parts, so "a|b|c|" counts as three parts.
            String[] arrTmp = param.split("\\|");
            // Any other number of '|' parts is rejected; the error is logged and rethrown, so no
            // frame is built.
            if (3 != arrTmp.length && 4 != arrTmp.length)
                throw new Exception("00");

            // 前三個地址
            for (int i = 0; i < 3; i++) {
                String[] eTmps = arrTmp[i].split("\\.");
                if (eTmps.length != 4)
                    throw new Exception("01");
                for (String etmp : eTmps) {
                    arrayList.add((byte) (Integer.parseInt(etmp) & 0xff));
                }
            }

            // 4th address last 
            if (4 == arrTmp.length) {

            	String[] eTemp=arrTmp[3].split("&");
                for (int j=0; j< eTemp.length; j++){
                	String[] keyDeviceAddress=eTemp[j].split(",");

                    arrayList.add((byte) (Integer.parseInt(keyDeviceAddress[0]) & 0xff));

                	String[] eTmps = keyDeviceAddress[1].split("\\.");
                	if (eTmps.length != 4)
                		throw new Exception("01");
                	for (String etmp : eTmps) {
                		arrayList.add((byte) (Integer.parseInt(etmp) & 0xff));
                	}

                }
                
            }

            this._Data = Helper_String.ArraylisttoBytes(arrayList);
            this._Data_Len = this._Data.length;
            
        } catch (Exception ee) {
            // 构造错误
            MyLog.P("Frame_0001_04(),Error!" + ee.getMessage());
            throw new IllegalArgumentException("Frame_0001_04(),Error!" + ee.getMessage(), ee);
        }
    }

    public String GetReturnData() {
        // Res
        int index = 0;
        byte result = _Data[index];
        // The byte is sign-extended before the lookup; codes other than 0 and 1 return null.
        String strValue = DIC_RESPONSE_CODE.get((int)result);
       
        return strValue;
    }

}
