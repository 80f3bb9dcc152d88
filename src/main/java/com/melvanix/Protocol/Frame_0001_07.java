/*
 * Builds the MID 7 request from the text "mode" or "mode|options", and maps the first response
 * byte to "code|text". The mode byte is written first, followed by options whose encoding depends
 * on the mode.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_07 extends com.melvanix.Protocol.BaseFrame {

    /**  * DIC Error Code  */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte)0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Reader IP parameter error");

    }

    /**  * 构造  **/
    public Frame_0001_07() {

    }

    /**  * 设置 发送设置参数用   * */
    public Frame_0001_07(String param) {
        try {
            // CW 0000 0001
            // MID  00 07
            // 参数格式：模式|可选参数
            this._CW = new ControlWord();
            this._CW._CW_8_11 = "0001";
            // MID
            this._CW._CW_MID = (byte)0x07;
            ArrayList<Byte> arrayList = new ArrayList<Byte>();


            // The limit of -1 keeps empty parts, so "0|" has two parts; more than one '|' throws
            // "00".
            String[] arrTmp = param.split("[|]", -1);
            if (arrTmp.length == 1) {
                arrayList.add(Byte.parseByte(arrTmp[0]));
            } else if (arrTmp.length == 2) {
                arrayList.add(Byte.parseByte(arrTmp[0]));
                // Modes are compared as text, so "00|..." parses as byte 0 but still falls through
                // and throws "01".
                if (arrTmp[0].equals("0")) {
                    // Only the text after the comma is encoded, through GetReverseU16 after a 1
                    // tag; the text before the comma is not read.
                    String[] littleArr = arrTmp[1].split("[,]", -1);
                    arrayList.add((byte)1);
                    arrayList.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(littleArr[1])));
                } else if (arrTmp[0].equals("1")) {
                    String[] littleArr = arrTmp[1].split("[&]", -1);
                    for (String str : littleArr) {
                        String[] strtmp = str.split("[,]", -1);
                        // Unrecognized tags in an entry are skipped silently.
                        if (strtmp[0].trim().equals("2")) {
                            arrayList.add((byte)2);
                            String[] ipArray=strtmp[1].split("[.]",-1);
                            for (String strIp:ipArray){
                                // Each dotted part is narrowed to a byte with no count check, so
                                // 200 becomes 0xC8 and any number of parts is written.
                                arrayList.add((byte)(int)Integer.valueOf(strIp));
                            }

                        } else if (strtmp[0].trim().equals("3")) {
                            arrayList.add((byte)3);
                            arrayList.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(strtmp[1])));

                        } else if (strtmp[0].trim().equals("162")) {
                            // Tag 162 (0xA2) carries text: its UTF-8 byte count as two bytes, high
                            // byte first, then the bytes themselves; "1|162,AB" encodes as 01 A2
                            // 00 02 41 42.
                            arrayList.add((byte)0xa2);
                            byte[] stemp = strtmp[1].getBytes(Charset.forName("utf8"));
                            arrayList.add((byte) (stemp.length >> 8 & 0xff));
                            arrayList.add((byte) (stemp.length & 0xff));
                            arrayList.addAll(Helper_String.BytesToArraylist(stemp));

                        }
                    }
                } else {
                    throw new RuntimeException("01");
                }
            } else {
                throw new RuntimeException("00");
            }
            this._Data = Helper_String.ArraylisttoBytes(arrayList);
            this._Data_Len = this._Data.length;
        } catch (RuntimeException ee) {
            // 构造错误
            throw new RuntimeException("Frame_0001_07(),Error!" + ee.getMessage());
        }
    }

    public String GetReturnData() {
        // Res
        //00 返回成功
        int index = 0;
        byte val = _Data[index];
        // Codes other than 0x00 and 0x01 return null.
        String returnVal = DIC_RESPONSE_CODE.get(val);
        return returnVal;
    }

}
