package com.melvanix.Helper;

import java.util.Arrays;

/**
 * Frame helpers. Every multi-byte field on the wire is big-endian.
 */
public class Helper_Protocol {

    /**
     * CRC-16, poly 0x8005, init 0, no reflection, over the first len bytes; high byte first.
     */
    public static byte[] CRC16_8005(byte[] data, int len) {
        return CRC16.getCrc(Arrays.copyOf(data, len));
    }

    public static boolean EqualsByteArray(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * Returns a reversed copy; the argument is left unchanged.
     */
    public static byte[] Reverse(byte[] b) {
        return Helper_String.ArrayReverse(b);
    }

    /**
     * Unsigned big-endian U16 at pos: {0x12, 0x34} gives 0x1234.
     */
    public static int U16BytesToInt(byte[] b, int pos) {
        return ((b[pos] & 0xFF) << 8) | (b[pos + 1] & 0xFF);
    }

    /**
     * Low 16 bits, big-endian: 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] ReverseIntToU16Bytes(int v) {
        return Helper_String.ArrayReverse(Helper_String.IntToBytes(v));
    }

    /**
     * Low 32 bits, big-endian; -1 and Long.MAX_VALUE both give FF FF FF FF.
     */
    public static byte[] ReverseLongToU32Bytes(long v) {
        return Helper_Byte.int2Byte((int) v);
    }

    /**
     * Four upper-case hex digits of the low 16 bits: 0x20 gives "0020".
     */
    public static String GetHexStringByUInt16(int v) {
        return Helper_String.PrintHexString(ReverseIntToU16Bytes(v));
    }
}
