/*
 * Computes a 16-bit CRC with polynomial 0x8005, zero start value and no bit reflection. The static
 * block fills the 256-entry lookup table at class load, before getCrc runs. getCrc returns the
 * result high byte first.
 */
package com.melvanix.Helper;

public class CRC16 {
	
  private static short[] crcTable = new short[256];
  private static int gPloy =0x8005;

	private static short getCrcOfByte(int currentByte) {

		int crc = currentByte<<8;

		for (int i = 7; i >= 0; i--) {
			if (((crc & 0x8000) !=0)) {
				crc = (crc << 1)^gPloy;
			}
			else {
				crc <<= 1;
			}
		}
		
		return  (short) ((short)crc&0xffff);
	}

	private static void computeCrcTable() {
		for (int i = 0; i < 256; i++) {
			short b = (short) i;
			crcTable[i] = getCrcOfByte(b);
		}
	}

	public static byte[] getCrc(byte[] data) {

        short crc = 0, i = 0;

        for (byte bInput : data) {
            i = (short)((crc & 0xff00) >> 8);

            i ^= bInput;

            crc = (short)((crc & 0x00ff) << 8);

            // The table index is the old CRC's top byte XOR the input byte; the mask undoes sign
            // extension of negative bytes.
            crc ^= crcTable[(int)i & 0x000000ff];
        }

        return Helper_Byte.short2Byte((short)(crc & 0x0000ffff));

	}

  static {

		 computeCrcTable();

	}

}
