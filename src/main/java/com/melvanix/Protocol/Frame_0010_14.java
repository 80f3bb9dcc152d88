/*
 * Builds the request with control word "0010" and message id 0x14 from two decimal fields and an
 * optional list of "type,hex" entries. Bytes go into a 256-byte ByteBuffer while dataLen counts
 * them, and dataLen then sizes the copy into _Data. The byte[] constructor passes a received frame
 * to BaseFrame. DIC_RESPONSE_CODE holds the status texts for codes 0 to 9.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_14 extends BaseFrame {
    /// <summary>
    /// 应答码
    /// </summary>
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0x00, "0|Success");
            put(0x01, "1|Antenna port parameter error");

            put(0x02, "2|Wrong parameter selection");
            put(0x03, "3|QT Wrong parameter");
            put(0x04, "4|CRC check error");
            put(0x05, "5|Power shortage");
            put(0x06, "6|Password error");
            put(0x07, "7|Other label errors");
            put(0x08, "8|Label loss");
            put(0x09, "9|Reader failed to send instructions");
        }
    };



    public Frame_0010_14() {
    }

    public Frame_0010_14(String strParam) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x14;

            int dataLen = 0;
            ByteBuffer lst = ByteBuffer.allocate(256);
            String[] pars = strParam.split("\\|");
            // With fewer than two fields nothing is written and the payload has zero bytes.
            if(pars.length>=2){
                lst.put((byte)Integer.parseInt(pars[0]));
                dataLen+=1;

                lst.put((byte)Integer.parseInt(pars[1]));
                dataLen+=1;

            }

            // Entries are read only with exactly three fields. pars[2] is split on "&" and each
            // entry on ",", so an entry with no comma fails at tagParars[1].
            if(pars.length==3){
                String[] taParams = pars[2].split("&");
                for (int i = 0;i < taParams.length;i++){
                    String[] tagParars = taParams[i].split(",");
                    // Type strings are matched exactly, so "01" or " 1" matches no case and that
                    // entry adds nothing.
                    switch (tagParars[0])
                    {
                        // Type 1 is the only one with a two-byte length: "1,AABB" adds 1+2+2 = 5
                        // bytes, while "2,AABB" or "3,AABB" adds 3.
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
                        case "3":
                            lst.put((byte)0x03);
                            dataLen+=1;
                            byte[] bpar = Helper_String.hexStringToBytes(tagParars[1]);
                            lst.put(bpar);
                            dataLen+=bpar.length;
                            break;
                    }

                }
            }
            // _Data holds exactly the dataLen bytes written; the rest of the 256-byte backing
            // array is not copied.
            _Data = new byte[dataLen];
            System.arraycopy(lst.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            // Errors are rethrown so no frame with _Data unset is returned.
            throw new RuntimeException("Frame_0010_14(),Error!"+ex.getMessage(), ex);
        }
    }

    public Frame_0010_14(byte[] sourceBytes) {
        super(sourceBytes);
    }

}
