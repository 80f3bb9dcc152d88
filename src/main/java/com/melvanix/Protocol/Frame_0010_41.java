/*
 * Builds the request with control word "0010" and message id 0x41 from four fixed fields and
 * optional "type,hex" entries, and decodes the reply status. The fixed part is a byte, hex bytes,
 * a byte, and hex data preceded by its two-byte length. Entries follow, each as a type byte and
 * raw hex bytes. GetReturnData maps _Data[0] of a frame from the byte[] constructor through
 * DIC_RESPONSE_CODE.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_41 extends BaseFrame {

    /// <summary>
    /// 应答码
    /// </summary>
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new java.util.HashMap<Integer, String>(){
        {
            put(0, "0|OK");
            put(1, "1|The antenna port parameter error");
            put(2, "2|Write parameter error");
            put(3, "3|Other error");
        }
    };

    public Frame_0010_41() {
    }

    public Frame_0010_41(String strParam) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            this._CW._CW_MID = 0x41;

            int dataLen=0;
            ByteBuffer lst = ByteBuffer.allocate(256);

            String[] pars =strParam.split("\\|");

            // With fewer than four fields the fixed part is skipped, but a fifth field still adds
            // entries.
            if(pars.length>=4){
                lst.put((byte)(Integer.parseInt(pars[0])&0xff));
                dataLen+=1;

                byte[] bPwd = Helper_String.hexStringToBytes(pars[1]);
                lst.put(bPwd);
                // Counted as half the hex string's length, so "00000000" adds 4.
                dataLen+=pars[1].length()/2;

                // Byte.parseByte accepts only -128..127; a larger value throws, and the error is
                // only logged.
                lst.put(Byte.parseByte(pars[2]));
                dataLen+=1;

                byte[] bdata = Helper_String.hexStringToBytes(pars[3]);
                lst.put(Helper_Protocol.ReverseIntToU16Bytes(bdata.length));
                dataLen+=2;

                lst.put(bdata);
                dataLen+=bdata.length;

            }

            if(pars.length >= 5){
                // The -1 limit keeps trailing empty pieces, so a trailing "&" adds an empty entry
                // and Integer.parseInt("") throws.
                String[] taParams = pars[4].split("[&]",-1);
                for (int i = 0;i < taParams.length;i++){
                    String[] tagParars = taParams[i].split("[,]",-1);
                    lst.put((byte)(Integer.parseInt(tagParars[0]) & 0xff));
                    dataLen+=1;
                    byte[] bpar = Helper_String.hexStringToBytes(tagParars[1]);
                    lst.put(bpar);
                    dataLen+=bpar.length;
                }
            }
            _Data = new byte[dataLen];
            System.arraycopy(lst.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug","Frame_0010_41(),Error!"+ex.getMessage());
        }
    }

    public Frame_0010_41(byte[] sourceBytes) {
        super(sourceBytes);
    }

    /// <summary>
    /// 功能：返回应答的数据对应的文字描述
    /// </summary>
    public String GetReturnData() {
        // Codes 4 and above, or 0x80 and above read as negative, return null.
        byte code = this._Data[0];
        return DIC_RESPONSE_CODE.get((int)code);
    }
}
