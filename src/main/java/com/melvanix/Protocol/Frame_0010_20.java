/*
 * Builds the request with control word "0010" and message id 0x20, and decodes the status of the
 * reply. The request holds a decimal byte, a decimal value written as two bytes and optional
 * "type,hex" entries. The string constructor packs these into a 256-byte ByteBuffer and copies
 * exactly the counted bytes into _Data. The byte[] constructor hands a received frame to
 * BaseFrame, and GetReturnData maps _Data[0] to a "code|text" entry.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_20 extends BaseFrame {
    /// <summary>
    /// 应答码
    /// </summary>
        public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|Success");
            put(0x01, "1|Antenna port parameter error");

            put(0x02, "2|Wrong parameter selection");
            put(0x03, "3|Wrong parameter Untraceable");
            put(0x04, "4|CRC check error");
            put(0x05, "5|Power shortage");
            put(0x06, "6|Password error");
            put(0x07, "7|Unsupported instructions");
            put(0x08, "8|Other label errors");
            put(0x09, "9|Label loss");
            put(0x0A, "10|Reader failed to send instructions");
        }
    };



    public Frame_0010_20() {
    }

    public Frame_0010_20(String strParam) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x20;
            int dataLen = 0;
            ByteBuffer lst = ByteBuffer.allocate(256);
            String[] pars = strParam.split("\\|");
            if(pars.length>=2){
                lst.put((byte)Integer.parseInt(pars[0]));
                dataLen+=1;
                // The second field is converted with ReverseIntToU16Bytes and counted as two
                // bytes, so "1|3" yields a three-byte payload.
                lst.put(Helper_Protocol.ReverseIntToU16Bytes(Integer.parseInt(pars[1])));
                dataLen+=2;
            }

            // Entries apply only with exactly three fields. Type "1" gets a two-byte length before
            // its data, type "2" is written raw, and any other type string is skipped.
            if(pars.length==3){
                String[] taParams = pars[2].split("&");
                for (int i = 0;i < taParams.length;i++){
                    String[] tagParars = taParams[i].split(",");
                    switch (tagParars[0])
                    {
                        case "1":
                            lst.put((byte)0x01);
                            dataLen+=1;
                            byte[] bdata = Helper_String.hexStringToBytes(tagParars[1]);
                            lst.put(Helper_Protocol.ReverseIntToU16Bytes(bdata.length));
                            dataLen+=2;
                            lst.put(bdata);
                            dataLen+=bdata.length;
                            break;
                        case "2":
                            lst.put((byte)0x02);
                            dataLen+=1;
                            byte[] bPwd = Helper_String.hexStringToBytes(tagParars[1]);
                            lst.put(bPwd);
                            dataLen+=bPwd.length;
                            break;
                    }

                }
            }
            // Exceptions are printed with their stack trace, so a bad input leaves _Data null but
            // leaves a trace.
            _Data = new byte[dataLen];
            System.arraycopy(lst.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Frame_0010_20(byte[] sourceBytes) {
        super(sourceBytes);
    }

    /// 功能：返回应答的数据对应的文字描述
    public String GetReturnData() {
        // Codes above 0x0A, and codes at 0x80 and up (negative once cast), give null.
        byte code = this._Data[0];
        return DIC_RESPONSE_CODE.get((int)code);
    }

}
