/*
 * Builds the request with control word "0010" and message id 0x40 from three decimal fields and
 * optional "type,hex" entries. Each entry's hex is left-padded to at least four digits before
 * decoding. DIC_RESPONSE_CODE holds this message's status texts. A parsing error is only logged.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_40 extends BaseFrame {
    /// <summary>
      /// 应答码
      /// </summary>
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new java.util.HashMap<Integer, String>(){
        {
            put(0, "0|OK");
            put(1, "1|The antenna port parameter error");
            put(2, "2|Read content parameter error");
            put(3, "3|Userdata read parameter error");
            put(4, "4|Other error");
        }
    };


    public Frame_0010_40() {
    }

    public Frame_0010_40(String strParam) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            this._CW._CW_MID =0x40;
            int dataLen=0;
            ByteBuffer lst = ByteBuffer.allocate(256);
            String[] pars =strParam.split("\\|");

            // The three leading fields are read without a length check. With fewer than three
            // fields the constructor throws, the error is logged, and _Data is left unassigned
            // here.
            lst.put((byte)Integer.parseInt(pars[0]));
            dataLen+=1;

            lst.put((byte)Integer.parseInt(pars[1]));
            dataLen+=1;

            lst.put((byte)Integer.parseInt(pars[2]));
            dataLen+=1;

            // Entries are read only with exactly four fields; each adds a decimal type byte and
            // the decoded hex.
            if(pars.length==4){
                String[] taParams = pars[3].split("\\&");
                for (int i = 0;i < taParams.length;i++){
                    String[] tagParars = taParams[i].split(",");
                    lst.put(Byte.parseByte(tagParars[0]));
                    dataLen+=1;
                    // left-pad the hex value with zeros to four digits
                    String str = "";
                    // Values of four or more digits are kept whole. "A" becomes "000A" and adds 2
                    // bytes, so the entry "1,A" adds 3 bytes in all.
                    if (tagParars[1].length() < 4)
                    {
                        for (int k = 0; k < 4 - tagParars[1].length(); k++)
                        {
                            str += "0";
                        }
                    }
                    str += tagParars[1];
                    byte[] bPwd = Helper_String.hexStringToBytes(str);
                    lst.put(bPwd);
                    dataLen+=bPwd.length;
                }
            }
            _Data = new byte[dataLen];
            System.arraycopy(lst.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug","Frame_0010_40(),Error!"+ex.getMessage());
        }
    }
}
