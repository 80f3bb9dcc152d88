/*
 * Before each test, opens a fresh StandInReader and a socat pseudo-terminal linked to its port.
 * The tests then drive the SDK over that line as plain serial, as RS-485 with a bus address, and
 * through Example's console. readOnAntenna1 starts one 6C read and collects the Sink's tags up to
 * the next read-over, keyed by EPC. Afterwards, close shuts the SDK link, the line and the reader,
 * in that order.
 */
package com.melvanix;

import com.melvanix.Connect.SerialConnect;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Models.Tag_Model;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.reader.SerialLine;
import standin.reader.StandInReader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** Serial and RS-485 connections, and Example, against the stand-in's serial line (socat pseudo-terminal). */
class SerialConnectTest {
    /** The stand-in's first 6C tag, seen on antenna 1. */
    static final String EPC = "E2003412B802011826180501", TID = "E2801105200074C5A1B50001";

    StandInReader reader;
    SerialLine line;
    String key;
    /**
     * JUnit makes one instance per test, so each test gets its own Sink and never sees another's
     * tags.
     */
    final StandInCase.Sink events = new StandInCase.Sink();

    @BeforeEach
    void serialLine() throws Exception {
        // Skips rather than fails when socat is missing.
        assumeTrue(SerialLine.available(), "socat is not installed");
        reader = new StandInReader(0).start();
        reader.quiet = true;
        // A /dev/ttyUSB* link is listed by the serial library; elsewhere a /tmp link still opens by name.
        String link = new File("/dev").canWrite()
                ? "/dev/ttyUSB" + ThreadLocalRandom.current().nextInt(100, 10000)
                : "/tmp/ttyUSB-test-" + ProcessHandle.current().pid();
        // The name picked above, a random number from 100 to 9999 under /dev or the pid under
        // /tmp, keeps concurrent runs from sharing one device path.
        line = new SerialLine(link, reader.getPort()).start();
    }

    @AfterEach
    void close() {
        // Each part is closed only if set, since a skipped or failed setup leaves the later fields
        // null.
        if (key != null) RFIDReader.CloseConn(key);
        if (line != null) line.close();
        if (reader != null) reader.stop();
    }

    @Test
    void serialRoundTripAndTag() throws Exception {
        // substring(5) strips "/dev/" to get the name the port list shows.
        if (line.link.startsWith("/dev/"))
            assertTrue(SerialConnect.CurrentExistComNum().contains(line.link.substring(5)));
        // The key is the device path and the baud rate joined by a colon.
        key = line.link + ":115200";
        assertTrue(RFIDReader.CreateSerialConn(key, events));
        assertEquals("0|OK", RFIDReader.SetFrequency(key, "4"));
        assertEquals("4", RFIDReader.GetFrequency(key));
        assertEquals("V2.1.1", Param_Option.GetReaderBaseBandSoftVersion(key));

        Map<String, Tag_Model> seen = readOnAntenna1();
        Tag_Model tag = seen.get(EPC);
        assertNotNull(tag, "tag read over the serial line: " + seen.keySet());
        assertEquals(TID, tag._TID);
        assertEquals(1, tag._ANT_NUM);
        assertEquals(key, tag._ReaderName);
    }

    /** One single-round 6C read with TID on antenna 1; the tags reported until the read-over, by EPC. */
    Map<String, Tag_Model> readOnAntenna1() throws InterruptedException {
        assertEquals(0, RFIDReader._Tag6C.GetEPC_TID(key, 1, eReadType.Single));
        Map<String, Tag_Model> seen = new HashMap<>();
        // A duplicate EPC keeps its last report.
        for (Tag_Model t : events.untilOver()) seen.put(t._EPC, t);
        return seen;
    }

    @Test
    void rs485AddressAbove127() throws Exception {
        reader.busAddr = 200;
        // Frames for another address are ignored, so the connect check gets no answer.
        assertFalse(RFIDReader.Create485Conn("201:" + line.link + ":115200", events));
        key = "200:" + line.link + ":115200";
        assertTrue(RFIDReader.Create485Conn(key, events));
        // Address 200 is held as the byte 0xC8, which Java reads as -56.
        assertEquals((byte) 0xC8, RFIDReader.HP_CONNECT.get(key).__485Mac.byteValue());
        assertEquals("0|OK", RFIDReader.SetFrequency(key, "6"));
        assertEquals("6", RFIDReader.GetFrequency(key));

        // Uploads carry bit 13 and address 200 too.
        assertTrue(readOnAntenna1().containsKey("E2003412B802011826180502"));
    }

    @Test
    void exampleReportsTags() throws Exception {
        // try-with-resources restores System.in, out and err even when an assertion fails.
        try (StandInCase.Console example = new StandInCase.Console(() -> Example.main(new String[]{line.link + ":115200"}))) {
            example.type("go\n");
            assertTrue(example.waitFor(s -> s.contains("Reading...")), "Example connected: " + example.out());
            assertTrue(example.out().contains("connection success..."));
            assertTrue(example.waitFor(s -> s.contains(EPC) && s.contains(TID)), "Example printed the tag: " + example.out());
            example.type("end\n");
            example.main.join(5000);
            assertFalse(example.main.isAlive());
            // After "end", Example has closed its connection, so its key is gone from HP_CONNECT.
            assertFalse(RFIDReader.HP_CONNECT.containsKey(line.link + ":115200"));
        }
    }
}
