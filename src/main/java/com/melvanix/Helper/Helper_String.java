/*
 * Hex, byte-order, trimming and padding helpers for strings and byte arrays.
 * PrintHexString(byte[]), ByteToString and Bytes2String produce upper-case hex, while
 * byteArr2HexStr, stringToHexString and PrintHexString(byte) produce lower case; hexStringToBytes
 * and hexStr2ByteArr parse hex back. The U16/U32/S32 readers copy two or four bytes from an offset
 * into a scratch array and combine them through ByteArrayToInt1 or ByteArrayToInt, reversing the
 * bytes first for little-endian reads, and rethrow any failure as a RuntimeException. The Is*
 * checks test the whole string against a regular expression.
 */
package com.melvanix.Helper;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class Helper_String {

    /**
     * Returns null for a null array and "" for an empty one; otherwise two upper-case digits per
     * byte with no separator, e.g. {0x0A,(byte)0xFF} gives "0AFF".
     */
    public static String PrintHexString(byte[] b){
        if(b==null)return null;
        String result = "";

        StringBuilder hexstr = new StringBuilder();
        hexstr.append(result);
        for (int i = 0; i < b.length; i++) {
            // The 0xFF mask stops a negative byte from sign extending into eight hex digits.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            String ahex=hex.toUpperCase();
            hexstr.append(ahex + "");
        }

        return hexstr.toString();
    }

    /**
     * Unlike the array overload this stays lower case, so 0x0A gives "0a".
     */
    public static String PrintHexString(byte b){
        String hex="";
        try{
            hex=Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }

        }catch(Exception e){

        }
        return hex;
    }

    /**
     * Returns null for null or empty input. Spaces are removed and an odd-length string gets a
     * leading zero, so "ABC" parses as {0x0A,0xBC}.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] retnull=null;
        if (hexString == null || hexString.equals("")) {
            return retnull;
        }
        hexString = hexString.replace(" ","");
        if(hexString.length()%2!=0){
            hexString="0"+hexString;
        }
        // Upper-casing is required because charToByte only recognises A-F.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // High nibble comes from the even position, low nibble from the next one.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }

        return d;
    }

    /**
     * Prepends c until the length reaches len; a string already at or past len comes back
     * unchanged, never truncated, e.g. PadLeft("7",3,'0') gives "007".
     */
    public static String PadLeft(String s,int len,char c){

        String s2 = "";
        if(s.length()<len){
            int m = len - s.length();
            for(int i = 0;i<m;i++){
                s2+=c;
            }
            String s3 = s2+s;
            return  s3;
        }
        return s;
    }

    /**
     * Same as PadLeft but the padding goes on the end.
     */
    public static String PadRight(String s,int len,char c){

        String s2 = "";
        if(s.length()<len){
            int m = len - s.length();
            for(int i = 0;i<m;i++){
                s2+=c;
            }
            String s3 = s+s2;
            return  s3;
        }
        return s;
    }

    private static byte charToByte(char c) {
        // Gives 0-15 for 0-9 and A-F, and -1 for any other character, including lower-case
        // letters.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * IntToBytesRight gives low byte first and the reverse puts the high byte first, so 0x1234
     * becomes {0x12,0x34}.
     */
    public static byte[] GetReverseU16(short sv1){
        return ArrayReverse(IntToBytesRight(sv1));
    }
    /**
     * Keeps only the low 16 bits, low byte first: 0x1234 gives {0x34,0x12}.
     */
    public static byte[] IntToBytes(int sv1){
        byte[] by=new byte[2];
        by[0]=(byte) (sv1&0xff);
        by[1]=(byte) ((sv1&0xff00)>>8);
        return by;
    }
    /**
     * Produces the same low-byte-first pair as IntToBytes.
     */
    public static byte[] IntToBytesRight(int value)
    {
        byte[] src = new byte[2];

        src[1] = (byte)((value >> 8) & 0xFF);
        src[0] = (byte)(value & 0xFF);
        return src;
    }
    public static byte[] ArrayReverse(byte []bar){
        byte[] by = new byte[bar.length];
        for(int i=0;i<bar.length;i++){
            by[i] = bar[bar.length-i-1];
        }
        return by;
    }
    public static ArrayList<Byte> BytesToArraylist(byte[] bar){
        ArrayList<Byte> listB=new ArrayList<Byte>();
        for(int i=0;i<bar.length;i++){
            listB.add(bar[i]);
        }
        return listB;
    }
    public static byte[] ArraylisttoBytes(ArrayList<Byte> listB) {
        int num = listB.size();
        byte[] b = new byte[num];
        for (int i = 0; i < num; i++) {
            b[i] = listB.get(i);
        }
        return b;
    }
    /**
     * Reads two bytes at pos big-endian, so {0x12,0x34} gives 0x1234; values above 0x7FFF come
     * back negative after the short cast. A null array or a pos without two bytes after it ends in
     * the RuntimeException.
     */
    public static short GetU16ByBytes(byte[] d, int pos)   {
        int us = 0x7fff;
        try   {

            byte[] b = new byte[2];
            System.arraycopy(d, pos, b, 0, 2);

            us=ByteArrayToInt1(b);
            return (short)us;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("网络字节序转换成U16异常!");

        }
    }
    public static int ByteArrayToInt1(byte[] b) {
        // Big-endian combination of the first two bytes, giving 0..65535.
        return b[1] & 0xFF | (b[0] & 0xFF ) << 8 ;
    }
    public static int ByteArrayToInt(byte[] b) {
        return b[3] & 0xFF | (b[2] & 0xFF ) << 8|(b[1] & 0xFF ) << 16 |(b[0] & 0xFF ) << 24;
    }
    /**
     * Short.parseShort accepts only decimal -32768..32767 and throws NumberFormatException for
     * anything else.
     */
    public static byte[] GetReverseU16(String sv){
        short s=1;
        s=Short.parseShort(sv);
        return GetReverseU16(s);
    }
    public static boolean isNullOrEmpty(String str) {
        return (str == null || str.equals(""));
    }

    /**
     * Four bytes at pos, big-endian; {0,0,1,0} gives 256.
     */
    public static int GetU32ByBytes(byte[] d, int pos) {
        int us = Integer.MAX_VALUE;
        try
        {
            byte[] b = new byte[4];
            System.arraycopy(d, pos, b, 0, 4);

            us=ByteArrayToInt(b);
            return us;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("网络字节序转换成U32异常!");
        }
    }

    /**
     * Scans backward while the character is one of trimChars, or is whitespace when none are
     * passed, and cuts before the last match, e.g. trimEnd("ab00",'0') gives "ab". A null value or
     * null trimChars array returns value as given.
     */
    public static String trimEnd(String value, Character... trimChars){
        if(value == null || trimChars == null)
            return value;

        boolean isContinue = true;
        int lenth = value.length();
        for(int i = value.length()-1;i >= 0; i--){
            isContinue = false;
            if(trimChars.length != 0){
                for (int j = 0; j < trimChars.length; j++) {
                    if (value.charAt(i) == trimChars[j]) {
                        lenth = i;
                        isContinue = true;
                        break;
                    }
                }
            }
            else {
                if (Character.isWhitespace(value.charAt(i))) {
                    lenth = i;
                    isContinue = true;
                }
            }
            if (!isContinue)break;
        }
        return value.substring(0 ,lenth);
    }
    /**
     * Mirror of trimEnd: start moves past each leading match, so trimStart("  x") gives "x".
     */
    public static String trimStart(String value, Character... trimChars){
        if(value == null || trimChars == null)
            return value;
        boolean isContinue = true;
        int start = 0;
        for(int i = 0;i < value.length(); i++){
            isContinue = false;
            if(trimChars.length != 0){
                for (int j = 0; j < trimChars.length; j++) {
                    if (value.charAt(i) == trimChars[j]) {
                        start = i + 1;
                        isContinue = true;
                        break;
                    }
                }
            }
            else {
                if (Character.isWhitespace(value.charAt(i))) {
                    start = i + 1;
                    isContinue = true;
                }
            }
            if (!isContinue)break;
        }
        return value.substring(start);
    }
    public static String ByteToString(byte value){
        String str = "";
        // %02X on a byte prints its unsigned value in upper case, so -1 gives "FF".
        str += String.format("%02X",value);
        return str;
    }
    public static String ByteToString(byte[] value){
        String str = "";
        for(int i=0;i<value.length;i++){
            str += String.format("%02X",value[i]);
        }
        return str;
    }
    /**
     * Writes big-endian through Helper_Byte.int2Byte, whereas GetS32ByBytes reads little-endian.
     */
    public static byte[] GetReverseS32(int sv1){
        return Helper_Byte.int2Byte(sv1);
    }
    public static int GetS32ByBytes(byte[] d, int pos) {
        int us = Integer.MAX_VALUE;
        try
        {

            byte[] b = new byte[4];
            System.arraycopy(d, pos, b, 0, 4);

            // Reversing before the big-endian combine makes this a little-endian read: {1,0,0,0}
            // gives 1.
            us=ByteArrayToInt(ArrayReverse(b));
            return us;
        }
        catch (Exception ex)
        {
            throw new RuntimeException("网络字节序转换成Int32异常!");
        }
    }
	/**
	 * Same big-endian output as GetReverseS32.
	 */
	public static byte[] GetReverseU32(int sv1){
	    return Helper_Byte.int2Byte(sv1);
	}
    public static short ReverseBytesToU16(byte[] d, int pos) {
	    int us = 0x7fff;
	    try
        {
            byte[] b = new byte[2];
            System.arraycopy(d, pos, b, 0, 2);
            // Little-endian two-byte read: {0x34,0x12} gives 0x1234.
            us = ByteArrayToInt1(ArrayReverse(b));
            return (short)us;
        }
        catch (Exception ex)   {
            throw new RuntimeException("网络字节序转换成U16异常!");
        }
    }

    public static short bytesToShort(byte[] b, int pos)
    {
        // Big-endian like GetU16ByBytes, but without the copy or wrapping, so a bad pos throws
        // ArrayIndexOutOfBoundsException directly.
        return  (short) (b[pos + 1] & 0xFF | (b[pos] & 0xFF ) << 8);
    }

    public static String byteArr2HexStr(byte[] bt) {
        int len = bt.length;
        StringBuffer sb = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            byte[] theNum = bt;
            int num = theNum[i];
            // Lifts negative bytes into 0..255; with the leading zero below 16, (byte)0xAB gives
            // "ab".
            while (num < 0)
                num += 256;
            if (num < 16)
                sb.append("0");
            sb.append(Integer.toString(num, 16));
        }
        return sb.toString();
    }

    public static byte[] hexStr2ByteArr(String strIn) {
        // Works on the default-charset bytes of the text, two at a time. Unlike hexStringToBytes
        // it strips no spaces and adds no padding, so an odd length throws
        // IndexOutOfBoundsException and non-hex text throws NumberFormatException.
        byte[] arrB = strIn.getBytes();

        int iLen = arrB.length;

        byte[] arrOut = new byte[iLen / 2];

        for (int i = 0; i < iLen; i = i + 2) {
            String strTmp = new String(arrB, i, 2);
            arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
        }
        return arrOut;
    }



    public static String stringToHexString(String strPart) {
        String hexString = "";
        for (int i = 0; i < strPart.length(); i++)
        {
            int ch = (int) strPart.charAt(i);
            // Each char's code is added in lower-case hex with no padding, so "A\n" gives "41a".
            String strHex = Integer.toHexString(ch);
            hexString = hexString + strHex;
        }
        return hexString;
    }

    /**
     * Returns null for null or empty input. Otherwise it parses hex pairs into bytes and decodes
     * them as GBK; a pair that fails to parse is printed and left as zero, and a trailing odd
     * digit is dropped.
     */
    public static String hexStringToString(String hexString) {
        if (hexString == null ||hexString.equals("")) {
            return null;
        }
        hexString = hexString.replace(" ", "");
        byte[] baKeyword = new byte[hexString.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        hexString.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // If GBK decoding fails, the space-stripped hex text is returned instead.
            hexString = new String(baKeyword,"gbk");
            new String();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return hexString;
    }

    public static String Bytes2String(byte[] tmd, int pos, int len, String space){
        // Returns null when the range pos..pos+len is empty or runs past the array.
        if(tmd == null ||pos < 0 ||len <= 0 ||pos + len > tmd.length)return null;
        StringBuffer stringBuffer = new StringBuffer();
        String stmp;
        int ptr;
        for (ptr = 0; ptr < len; ptr++){
            stmp = Integer.toHexString(tmd[ptr+pos] & 0xFF);

            if (stmp.length() == 1){
                stmp = "0" + stmp;
            }
            stmp = stmp.toUpperCase();
            stringBuffer.append(stmp + "");
            // The separator follows every byte, including the last, so {1,2} with " " gives "01 02
            // ".
            if(space != null){
                stringBuffer.append(space);
            }
        }
        return stringBuffer.toString();
    }

    public static String Bytes2String(byte[] tmd, String space){
        if(tmd == null)return null;
        return Bytes2String(tmd, 0, tmd.length, space);
    }

    public static String Bytes2String(byte[] tmd, int pos, int len) {
        return Bytes2String(tmd, pos, len,"");
    }

    /**
     * An empty array gives null, not "", because len 0 fails the range check.
     */
    public static String Bytes2String(byte[] tmd) {
        return Bytes2String(tmd,"");
    }

    public static boolean IsNullOrEmpty(String input) {
        return null == input || input.length() == 0;
    }

    public static boolean IsHex(String input) {
        if (IsNullOrEmpty(input))
            return false;
        String pattern = "^[A-Fa-f0-9]+$";
        // matches() must cover the whole string, so the input may hold only hex digits in either
        // case.
        return input.matches(pattern);
    }

    public static boolean IsDigit(String input) {
        if (IsNullOrEmpty(input))
            return false;
        // matches() already covers the whole string, so the pattern needs no leading ^.
        String pattern = "[0-9]+$";
        return input.matches(pattern);
    }

    public static boolean IsIP(String input) {
        if (IsNullOrEmpty(input))
            return false;
        // Accepts either a dotted IPv4 address with each part 0-255 (leading zeros allowed) or a
        // lone prefix length 0-32, such as "24".
        String pattern = "(^((\\d|[01]?\\d\\d|2[0-4]\\d|25[0-5])\\.){3}"
                + "(\\d|[01]?\\d\\d|2[0-4]\\d|25[0-5])$)|^(\\d|[1-2]\\d|3[0-2])$";
        return	input.matches(pattern);
    }

    public static String HexStringToASCII(String strPart){

        // For null or empty input this is null, and the String constructor then throws
        // NullPointerException.
        byte[] data = hexStringToBytes(strPart);

        // Under ASCII, bytes above 0x7F decode to the replacement character.
        String byteToString = new String(data, Charset.forName("ASCII"));

        return byteToString;

    }

    public static String ASCII2HexString(String strPart){

        // Characters outside ASCII encode as '?' (0x3F) before the hex conversion.
        byte[] byteString = strPart.getBytes(Charset.forName("ASCII"));

        String data = ByteToString(byteString);

        return data;

    }
}
