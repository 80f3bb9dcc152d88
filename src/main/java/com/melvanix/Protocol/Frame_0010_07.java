/*
 * Builds the command that sets antenna port states (group "0010", message 7) from text of the form
 * 'first|port,a-b-c&port,...' and maps the reply's status byte to text. The first field becomes
 * one byte. Each rule after '|' becomes a port byte followed either by a two-byte antenna count
 * and the antenna bytes, or, for port 25, by raw bytes taken from a hex string. Any
 * RuntimeException is rethrown with the class name prefixed.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

//设置天线端口状态

public class Frame_0010_07 extends BaseFrame {
    public Frame_0010_07() {
    }

    public Frame_0010_07(String content) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 7;

            ArrayList<Byte> dataArray = new ArrayList<Byte>();
            // The -1 limit keeps trailing empty fields, so "5|" gives two parts and an empty rule
            // that contributes nothing. More than two parts leaves the payload empty.
            String[] content_10_07 = content.split("[|]", -1);


            if (content_10_07.length == 1) {

                int bt = Integer.valueOf(content_10_07[0]);

                // Maps 0..255 into the signed byte range so parseByte accepts it; e.g. 200 becomes
                // -56, which is the byte 0xC8.
                dataArray.add(Byte.parseByte(String.valueOf(bt < 128 ? bt : bt - 256)));


            } else if (content_10_07.length == 2) {

                int bt = Integer.valueOf(content_10_07[0]);
                dataArray.add(Byte.parseByte(String.valueOf(bt < 128 ? bt : bt - 256)));

                String[] portRules = content_10_07[1].split("[&]", -1);

                if (portRules.length > 0) {

                    for (String rule : portRules) {


                        String[] rulePart = rule.split("[,]", -1);

                        // Rules without exactly one comma are skipped silently.
                        if (rulePart.length == 2) {

                            if (!rulePart[0].equals("25"))
                            {
                                dataArray.add(Byte.parseByte(rulePart[0]));


                                // E.g. rule "3,1-2" adds 3, the two-byte count 2 from
                                // GetReverseU16, then 1 and 2.
                                String[] antList = rulePart[1].split("[-]", -1);

                                dataArray.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short) antList.length)));

                                for (String ant : antList) {
                                    dataArray.add(Byte.parseByte(ant));
                                }
                            } else {
                                // Port 25 carries no count; its bytes follow the port byte
                                // directly.
                                dataArray.add(Byte.parseByte(rulePart[0]));
                                //16进制字符串转byte[]
                                dataArray.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(rulePart[1])));
                            }

                        }

                    }

                }

            }


            this._Data = Helper_String.ArraylisttoBytes(dataArray);
            this._Data_Len = this._Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_07(),Error!" + ex.getMessage());
        }
    }

    public String GetReturnData() {
        byte errorCode = _Data[0];
        String finalResult = DIC_RESPONSE_CODE.get(errorCode);
        return finalResult;
    }

    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|The antenna port does not exist");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Save failure");
    }
}
