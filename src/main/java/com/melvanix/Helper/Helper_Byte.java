/*
 * Converts ints and shorts to and from big-endian byte arrays, most significant byte first.
 */
package com.melvanix.Helper;

public class Helper_Byte {
	
	public static byte[] int2Byte(int intValue) {
		byte[] b = new byte[4];
		for (int i = 0; i < 4; i++) {
			int offset = 8 * (3 - i);
			b[i] = (byte) ((intValue >> offset) & 0xFF);
		}
		return b;
	}

	public static int byte2Int(byte[] b) {
		int intValue = 0;
		for (int i = 0; i < b.length; i++) {
			// Meant for at most four bytes; a shorter array fills the high bytes, so {0x01,0x02}
			// gives 0x01020000.
			intValue += (b[i] & 0xFF) << (8 * (3 - i));
		}
		return intValue;
	}

	
	public static byte[] short2Byte(short shortValue){
	    byte[] targets = new byte[2];
	    for (int i = 0; i < 2; i++) {
	        int offset = (targets.length - 1 - i) * 8;
	        targets[i] = (byte) ((shortValue >> offset) & 0xff);
	    }
	    return targets;
	}
	
	public static short byte2Short(byte[] b){
      	short iOutcome = 0;
        byte bLoop;

        for (int i = 0; i < b.length; i++) {
            bLoop = b[i];
            // A one-byte array lands in the high byte, so {0x12} gives 0x1200.
            iOutcome += (bLoop & 0xFF) << (8 * (1 - i));
        }

        return iOutcome;
	}
    
    public static long UnsignedValue(short us)
    {
        // Keeps only the low eight bits, so (short)0x1234 gives 0x34.
        long lv10 = 0x000000ff & us;

        return lv10;
    }
}
