/*
 * Builds the request that reads antenna port states (group "0010", message 8, no payload) and
 * turns the reply back into the 'first|port,a-b&...' text used for setting them. GetReturnData
 * walks _Data entry by entry, using ReverseBytesToU16 to read each antenna count.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

//读取天线端口状态
public class Frame_0010_08 extends BaseFrame {
    public Frame_0010_08() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 8;
            this._Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_08(),Error!" + ex.getMessage());
        }
    }

    public String GetReturnData() {
        String finalString = "";

        if (_Data.length >= 1) {
            finalString += Byte.toString(_Data[0]);

            // Round-trips through the signed text to get the first byte as 0..255.
            int portNumber = Integer.valueOf(finalString).intValue()&0xFF;

            finalString = String.valueOf(portNumber);

        }

        if (_Data.length > 1) {
            finalString += "|";

            for (int i = 1; i < _Data.length; i++)
            {
                String antString = "";

                // An entry for port 25 is the port byte plus exactly two bytes printed as hex,
                // after which i skips them.
                if (Byte.toString(_Data[i]).equals("25")) {
                    antString += "25,";
                    antString+=Helper_String.PrintHexString(_Data[i+1])+Helper_String.PrintHexString(_Data[i+2]);
                    i+=2;

                    // this entry gets a trailing '&' like the others
                    finalString += antString + "&";
                }
                else {
                    antString += _Data[i] + ",";

                    // The count sits in the two bytes after the port byte; ++i moves onto them and
                    // i += 2 moves past them.
                    short antNumber = ReverseBytesToU16(_Data, ++i);

                    i += 2;

                    int j;
                    for (j = 0; j < antNumber; j++) {
                        antString += _Data[i + j] + "-";
                    }

                    // Leaves i on the last antenna byte so the loop's i++ lands on the next port;
                    // e.g. {4,1,0,2,7,8} gives "4|1,7-8".
                    i += j - 1;

                    antString = Helper_String.trimEnd(antString, '-');

                    finalString += antString + "&";
                }
            }

            finalString = Helper_String.trimEnd(finalString, '&');
        }
        return finalString;
    }

    public static int ByteArrayToInt1(byte[] bArr) {
        // Big-endian: byte 0 is the high byte, so {0x01,0x02} gives 258.
        return ((((bArr[1] & 0xff) << 0)
                | ((bArr[0] & 0xff) << 8)
        ));
    }

    public static short ReverseBytesToU16(byte[] data, int start) {
        short converted = 0;

        try {

            byte[] arr = new byte[2];
            System.arraycopy(data, start, arr, 0, 2);
            // The cast to short makes counts of 0x8000 and above negative, so no antennas are read
            // for them.
            converted = (short) ByteArrayToInt1(arr);
        } catch (Exception ex) {
            // Any failure, such as fewer than two bytes left at start, is rethrown as a
            // RuntimeException with a fixed message.
            throw new RuntimeException("网络字节序转换成U16异常!");
        }
        return converted;
    }
}
