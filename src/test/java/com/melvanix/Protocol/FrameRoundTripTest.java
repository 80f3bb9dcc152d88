/*
 * Builds frames through the Frame_* classes and compares their bytes with fixed hex. It then
 * parses them back with BaseFrame to check the CRC, the control word, the data length and the
 * RS-485 serial address.
 */
package com.melvanix.Protocol;

import static org.junit.jupiter.api.Assertions.*;

import com.melvanix.Helper.Helper_String;
import org.junit.jupiter.api.Test;

class FrameRoundTripTest {

    /**
     * Spaces are dropped and case is raised so expected frames can be written as one hex run.
     */
    private static String hex(byte[] b) {
        return Helper_String.PrintHexString(b).replace(" ", "").toUpperCase();
    }

    @Test
    void framesMatchTheWireAndParseBack() {
        assertEquals("AA010100001414", hex(new Frame_0001_01().GetFreamData(false)));
        assertEquals("AA010100001414", hex(new Frame_0001_01().GetByteData(false)));
        assertEquals("AA02FF0000A40F", hex(new Frame_0010_FF().GetFreamData(false)));
        // custom code: length and text; domain|port|keep-alive: the port and keep-alive follow as hex
        assertEquals("000441424344", hex(new Frame_0001_5F("ABCD")._Data));
        assertEquals("0008726561642E6C616E1F9001", hex(new Frame_0001_5F("read.lan|1F90|01")._Data));
        Frame_0010_10 read = new Frame_0010_10("1|1|2,0006");
        byte[] wire = read.GetFreamData(false);
        // The five data bytes 0101020006 follow the two-byte length 0005 and precede the two check
        // bytes 80E4.
        assertEquals("AA02100005010102000680E4", hex(wire));

        BaseFrame back = new BaseFrame(wire);
        assertTrue(back.CheckCRC());
        assertEquals("0010", back._CW._CW_8_11);
        assertArrayEquals(read._Data, back._Data);

        // Index 6 lies in the data (after AA, two control bytes and two length bytes), so the CRC
        // no longer matches.
        wire[6] ^= 1;
        assertFalse(new BaseFrame(wire).CheckCRC());
    }

    @Test
    void longAndRs485FramesKeepTheirLength() {
        Frame_0001_01 f = new Frame_0001_01();
        // 300 bytes need the full two-byte length, 0x012C.
        f._Data = new byte[300];
        f._Data_Len = 300;
        f._Data[299] = 7;
        BaseFrame back = new BaseFrame(f.GetFreamData(false));
        assertEquals(300, back._Data_Len);
        assertTrue(back.CheckCRC());

        f._CW._CW_13 = "1";
        f._Serial_Mac = (byte) 0xC8;
        f._Data = new byte[] {0, 2, 1, 1};
        f._Data_Len = 4;
        byte[] wire = f.GetFreamData(true);
        // Setting bit 13 turns control 0101 into 2101 (0x0101 + 0x2000). The address C8 sits
        // between the control word and the length.
        assertEquals("AA2101C8000400020101992B", hex(wire));
        BaseFrame rs485 = new BaseFrame(wire);
        assertEquals((byte) 0xC8, rs485._Serial_Mac);
        Frame_0001_01 version = new Frame_0001_01();
        version._Data = rs485._Data;
        assertEquals("V2.1.1", version.GetReturnData());
    }
}
