/*
 * Models the two-byte control word: the first byte holds eight flag bits kept as '0'/'1' strings,
 * and the second is the message id (MID). The byte-array constructor splits the first byte into
 * those strings, and GetBytes joins them back in the same order. A parse followed by GetBytes
 * therefore returns the original two bytes.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

/**
 * 控制字
 */
public class ControlWord {


    /**
     * MID 消息号
     */
    public byte _CW_MID = (byte) -1;
    /**
     * 控制字第8~11位
     */
    public String _CW_8_11 = "0000";
    /**
     * 控制字第12位
     */
    public String _CW_12 = "0";
    /**
     * 控制字第13位 CW_SA，为1时帧中带MAC字节
     */
    public String _CW_13 = "0";
    /**
     * 控制字第14位
     */
    public String _CW_14 = "0";
    /**
     * 控制字第15位
     */
    public String _CW_15 = "0";

    /**
     * 构造
     */
    public ControlWord() {

    }

    /**
     * 构造
     */
    public ControlWord(byte messageId, String cw_8_11, String cw_12, String cw_13) {
        this._CW_MID = messageId;
        this._CW_8_11 = cw_8_11;
        this._CW_12 = cw_12;
        this._CW_13 = cw_13;
    }

    /**
     * 构造
     */
    public ControlWord(byte[] bytes) {

        // The bit string runs most significant bit first, so character 0 is bit 15 and characters
        // 4 to 7 are bits 8 to 11; for 0x21 ("00100001"), _CW_13 is "1" and _CW_8_11 is "0001". An
        // array shorter than two bytes leaves every field at its default.
        try {
            this._CW_MID = bytes[1];

            // 高字节拆成8位字串
            String dirCw8_15 = byte2bits(bytes[0]);


            dirCw8_15 = Helper_String.PadRight(dirCw8_15, 8, '0');

            this._CW_8_11 = dirCw8_15.substring(4, 8);
            this._CW_12 = dirCw8_15.substring(3, 4);
            this._CW_13 = dirCw8_15.substring(2, 3);
            this._CW_14 = dirCw8_15.substring(1, 2);
            this._CW_15 = dirCw8_15.substring(0, 1);
        } catch (Exception e) {
            MyLog.P("Debug", "协议控制字，解析异常!");
        }

    }


    /**
     * 控制字转2字节
     */
    public byte[] GetBytes() {
        // The five strings must total eight '0'/'1' characters. A non-digit throws inside
        // bit2byte, which is logged, and {0, 0} is returned.
        byte[] result = new byte[2];
        try {
            String bit = this._CW_15 + this._CW_14 + this._CW_13 + this._CW_12 + this._CW_8_11;
            byte byte1 = bit2byte(bit);
            result[1] = this._CW_MID;
            result[0] = byte1;
        } catch (Exception e) {
            MyLog.P("Debug", "协议控制字，获取异常!");
        }

        return result;

    }

    /**
     * byte转bit字串
     */
    private String byte2bits(byte b) {
        // OR-ing in 256 forces a nine-digit binary string so that leading zeros survive: 5 gives
        // "100000101", trimmed to "00000101". A negative byte sign-extends to 32 ones and still
        // yields its low eight bits.
        int z = b;
        z |= 256;
        String str = Integer.toBinaryString(z);
        int len = str.length();
        return str.substring(len - 8, len);
    }

    /**
     * bit字串转byte
     */
    public static byte bit2byte(String bString) {
        // Adds each digit times 2 to the power of its position from the right, narrowing to byte
        // at each step, so "11111111" gives -1 (0xFF).
        byte result = 0;
        for (int i = bString.length() - 1, j = 0; i >= 0; i--, j++) {
            result = (byte) (int) (result + Byte.parseByte(bString.charAt(i) + "") * Math.pow(2, j));
        }
        return result;
    }
}
