/*
 * Builds the payload of the request with control word bits "0010" and message id 0x10 from a
 * "|"-separated parameter string, and reads back the status code of the response. The string
 * constructor fills _CW, _Data and _Data_Len for sending. The byte[] constructor passes a received
 * frame to BaseFrame, after which GetReturnData maps _Data[0] through DIC_RESPONSE_CODE to a
 * "code|text" string.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0010_10 extends BaseFrame {
    /// <summary>
    /// 应答码
    /// </summary>
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer, String>(){
        {
            put(0, "0|OK");
            put(1, "1|Ant Port Parameter Error");
            put(2, "2|Select Read Parameter Error");
            put(3, "3|TID Read Parameter Error");
            put(4, "4|Userdata Read Parameter Error");
            put(5, "5|Reserve Read Parameter Error");
            put(6, "6|Other Parameter Error");
        }
    };


    public Frame_0010_10() {
    }

    /// <summary>
    /// 添加标签数据区数据读取
    /// </summary>
    public Frame_0010_10(String strParam) {
        // Any parsing failure is only logged, so this constructor returns with _CW set but _Data
        // and _Data_Len not assigned here. Such failures include fewer than two fields, a
        // non-numeric value, or a tag entry without a comma.
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x10;
            int dataLen = 0;
            ArrayList<Byte> lst = new ArrayList<Byte>();
            String[] pars = strParam.split("\\|");
            // The first two fields are decimal and cast to one byte each, which keeps only the low
            // eight bits, so "257" becomes 0x01.
            lst.add((byte)Integer.parseInt(pars[0]));
            dataLen += 1;
            lst.add((byte) Integer.parseInt(pars[1]));
            dataLen += 1;
            if(pars.length==3)
            {
                // The optional third field holds "&"-separated entries "type,hex"; each becomes a
                // type byte followed by bytes decoded from the hex.
                String[] taParams = pars[2].split("\\&");
                for (String coopTag : taParams) {
                    String[] tagParars = coopTag.split(",");

                    // For "E200" the prefix encodes 2, the hex grows to six digits and 4 bytes are
                    // added, so "1|0|1,E200" yields 1+1+1+4 = 7 data bytes.
                    if (tagParars[0].equals("1"))
                    {
                        lst.add(Byte.parseByte(tagParars[0]));
                        dataLen += 1;
                        // prefix the mask with its byte length as a reversed U16
                        tagParars[1] = (Helper_String.PrintHexString(Helper_Protocol.ReverseIntToU16Bytes(tagParars[1].length() / 2)) + tagParars[1]);
                        byte[] mask = Helper_String.hexStringToBytes(tagParars[1]);
                        lst.addAll(Helper_String.BytesToArraylist(mask));
                        dataLen += mask.length;
                    }
                    else
                    {
                        // Any other type is written as given with its hex unprefixed;
                        // Byte.parseByte rejects types outside -128..127 with an exception.
                        lst.add(Byte.parseByte(tagParars[0]));
                        dataLen += 1;
                        byte[] tagmask = Helper_String.hexStringToBytes(tagParars[1]);
                        lst.addAll(Helper_String.BytesToArraylist(tagmask));
                        dataLen += tagmask.length;
                    }
                }
            }
            // dataLen grows with every byte added to lst, so the copy fills _Data exactly.
            _Data = new byte[dataLen];
            System.arraycopy(Helper_String.ArraylisttoBytes(lst), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            MyLog.P("Debug","Frame_0010_10(),Error!"+ex.getMessage());
        }
    }

    public Frame_0010_10(byte[] sourceBytes) {
        super(sourceBytes);
    }

    /// 功能：返回应答的数据对应的文字描述
    public String GetReturnData()
    {
        // The status byte is signed, so codes 0x80 and up become negative keys; those and any code
        // above 6 give null from the map.
        byte code = this._Data[0];
        return DIC_RESPONSE_CODE.get((int) code);
    }

}
