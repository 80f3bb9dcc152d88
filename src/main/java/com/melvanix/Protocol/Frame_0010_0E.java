/*
 * Builds the request that reads the regional frequency settings (group "0010", message 14, no
 * payload) and formats the reply as 'count|value'. GetReturnData reads a signed count from byte 0
 * and a big-endian 16-bit value from bytes 1..2 through GetU16ByBytes. That method copies the two
 * bytes and combines them with ByteArrayToInt.
 */
package com.melvanix.Protocol;

public class Frame_0010_0E extends BaseFrame {
    public Frame_0010_0E() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 14;
            this._Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_0E(),Error!" + ex.getMessage());
        }
    }

    public String GetReturnData() {
        String result = "";
        // E.g. {2,0x01,0x2C} gives "2|300".
        int currentAreaFrequencyCount = GetU16ByBytes(_Data, 1);
        int areaFrequencyTableCount = _Data[0];
        result += areaFrequencyTableCount + "|";
        result += currentAreaFrequencyCount;
        return result;
    }

    public int GetU16ByBytes(byte[] data, int start) {
        int value = Integer.MAX_VALUE;
        try {
            byte[] arr = new byte[2];
            System.arraycopy(data, start, arr, 0, 2);
            // byteConvert returns the same array with each byte unchanged, since masking with 0xFF
            // and casting back keeps the bits, so ByteArrayToInt sees the bytes as copied.
            value = ByteArrayToInt(byteConvert(arr));
        } catch (Exception ex) {
            // Any failure, such as fewer than two bytes after start, becomes a RuntimeException
            // with a fixed message.
            throw new RuntimeException("网络字节序转换成U16异常!");
        }

        return value;
    }

    //数组逆序
    public byte[] ArrayReverse(byte[] bytes) {
        // Fills a new array from the end, so the input is left as it is; e.g. {1,2,3} gives
        // {3,2,1}.
        byte[] bArray = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            bArray[i] = bytes[bytes.length - i - 1];
        }
        return bArray;
    }


    //byte数组转int
    public int ByteArrayToInt(byte[] bArr) {

        // Byte 0 is the high byte and each is masked, so the result lies in 0..65535.
        return ((((bArr[1] & 0xff) << 0)
                | ((bArr[0] & 0xff) << 8)
        ));
    }

    public byte[] byteConvert(byte[] bytes) {
        byte[] bArray = bytes;
        for (int i = 0; i < bArray.length; i++) {
            if (bytes[i] < 0) {
                bArray[i] = (byte) (bytes[i] & 0xFF);
            } else {
                bArray[i] = bytes[i];
            }
        }
        return bArray;
    }
}
