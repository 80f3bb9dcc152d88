package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eLockArea;
import com.melvanix.Enumeration.eLockType;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Models.Tag_Model;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.reader.StandInReader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/** Tag jobs through the SDK against the stand-in's tag memory: inventory, write, lock and kill, one tag per job. */
class TagJobsTest extends StandInCase {
    static final String A = "E2003412B802011826180501", B = "E2003412B802011826180502", C = "E2003412B802011826180503",
            D = "E2003412B802011826180504", E = "E2003412B802011826180505", UID = "E004000012345678",
            GB = "47420000000000000000AB01", GJB = "474A4200000000000000CD02";
    Sink sink;

    @BeforeEach
    void listen() {
        // A new Sink is registered for the shared key before every test, so its queues start
        // empty.
        sink = new Sink();
        RFIDReader.setAsynchronousMessage(key, sink);
    }

    /**
     * Collapses a read to its distinct EPCs, dropping antenna and repeat counts; used where only
     * the presence or absence of an EPC matters.
     */
    static Set<String> epcs(List<Tag_Model> l) { return l.stream().map(t -> t._EPC).collect(Collectors.toSet()); }

    /**
     * Fails the test unless the read produced exactly one tag, then returns that tag.
     */
    static Tag_Model only(List<Tag_Model> l) { assertEquals(1, l.size()); return l.get(0); }

    @Test
    void inventory6C() throws Exception {
        assertEquals(0, Tag6C.GetEPC(key, 1, eReadType.Inventory));
        Thread.sleep(350);
        assertEquals("0|OK", RFIDReader.Stop(key));
        // Stopping an inventory ends it with a read-over, so untilOver returns every tag read
        // before Stop.
        List<Tag_Model> seen = sink.untilOver();
        assertTrue(seen.stream().filter(t -> t._EPC.equals(A)).count() >= 2, "repeated rounds");
        // Mask 1 selects antenna 1 only, and a plain EPC read leaves _TID empty.
        assertTrue(seen.stream().allMatch(t -> t._ANT_NUM == 1 && t._TID.isEmpty() && t._ReadTime > 0));
        Thread.sleep(250);
        // Waits another 250 ms to show the read really stopped: no tag is queued and no read-over
        // permit is left.
        assertTrue(sink.tags.isEmpty() && sink.overs.availablePermits() == 0, "nothing after the read-over");
        assertEquals("0|OK", RFIDReader.Stop(key));                    // idle: answers, no read-over
        // A Stop while idle must not produce a read-over, and 200 ms without a permit shows that.
        assertFalse(sink.overs.tryAcquire(200, TimeUnit.MILLISECONDS));

        // Mask 3 sets bits 0 and 1, which are antennas 1 and 2. The last two arguments read user
        // memory from word 0 for 4 words, which is 16 hex digits.
        assertEquals(0, Tag6C.GetEPC_TID_UserData(key, 3, eReadType.Single, 0, 4));
        List<Tag_Model> a = sink.untilOver().stream().filter(t -> t._EPC.equals(A)).collect(Collectors.toList());
        assertEquals(2, a.size());                                      // seen by antennas 1 and 2
        assertEquals("E2801105200074C5A1B50001", a.get(0)._TID);
        assertEquals("0011223344556677", a.get(0)._UserData);
        // The PC word carries the EPC length in words in its top five bits: 12 bytes are 6 words,
        // and 6 << 11 is 0x3000.
        assertEquals("3000", a.get(0)._PC);
        assertEquals("6C", a.get(0)._TagType);
        assertEquals(-62, a.get(0).RSSI());

        // 0x100 is bit 8, which is antenna 9, and only tag E answers there.
        assertEquals(0, Tag6C.GetEPC(key, 0x100, eReadType.Single));   // antenna 9 through the high-antenna key
        Tag_Model e = only(sink.untilOver());
        assertEquals(E, e._EPC);
        assertEquals(9, e._ANT_NUM);
    }

    @Test
    void writeEpcAndUserData() throws Exception {
        // Rewrites the EPC of the tag whose EPC is B. The read that follows must show the new EPC
        // and no longer show B.
        assertEquals(0, Tag6C.WriteEPC_MatchEPC(key, 1, "ABCD0002", B, 0));
        assertEquals(0, Tag6C.GetEPC_TID(key, 1, eReadType.Single));
        Set<String> read = epcs(sink.untilOver());
        assertTrue(read.contains("ABCD0002") && !read.contains(B), read.toString());
        // Writes one word at user-memory word 2, so 0011 2233 4455 6677 becomes 0011 2233 CAFE
        // 6677.
        assertEquals(0, Tag6C.WriteUserData_MatchEPC(key, 1, "CAFE", 2, "ABCD0002", 0));
        assertEquals(0, Tag6C.GetEPC_TID_UserData_MatchEPC(key, 1, eReadType.Single, 0, 4, "ABCD0002"));
        Tag_Model b = only(sink.untilOver());
        assertEquals("00112233CAFE6677", b._UserData);
        // The EPC is now 2 words, so the PC drops to 2 << 11 = 0x1000.
        assertEquals("1000", b._PC);
        assertEquals(10, Tag6C.WriteEPC_MatchEPC(key, 1, "1111", "DEADBEEF", 0));   // filter matches no tag: tag lost
        assertEquals(0, Tag6C.WriteEPC_MatchEPC(key, 1, "ABCD 0003", "ABCD0002", 0));    // typed with a space: still 2 words
        assertEquals(0, Tag6C.GetEPC_MatchEPC(key, 1, eReadType.Single, "ABCD0003"));
        // The PC still gives 2 words, which shows the space was dropped and not counted.
        assertEquals("1000", only(sink.untilOver())._PC);
    }

    @Test
    void lockThenWriteNeedsPassword() {
        // Locking the EPC bank with no access password gives 8; with the tag's password it gives
        // 0.
        assertEquals(8, Tag6C.Lock_MatchEPC(key, 2, eLockArea.EPC, eLockType.Lock, C, 0));
        assertEquals(0, Tag6C.Lock_MatchEPC(key, 2, eLockArea.EPC, eLockType.Lock, C, 0, "11111111"));
        // Once the bank is locked, a write gives 7 without a password and 8 with a wrong one. It
        // succeeds with the password used for the lock.
        assertEquals(7, Tag6C.WriteEPC_MatchEPC(key, 2, "C0DE", C, 0));
        assertEquals(8, Tag6C.WriteEPC_MatchEPC(key, 2, "C0DE", C, 0, "22222222"));
        assertEquals(0, Tag6C.WriteEPC_MatchEPC(key, 2, "C0DE", C, 0, "11111111"));
    }

    @Test
    void kill() throws Exception {
        // Mask 4 is antenna 3. A zero kill password is refused with 5, the right one kills D, and
        // repeating the kill gives 7.
        assertEquals(5, Tag6C.Destroy_MatchEPC(key, 4, "00000000", D, 0));
        assertEquals(0, Tag6C.Destroy_MatchEPC(key, 4, "12345678", D, 0));
        assertEquals(7, Tag6C.Destroy_MatchEPC(key, 4, "12345678", D, 0));
        // A read on the same antenna afterwards finds no tag, so untilOver returns an empty list.
        assertEquals(0, Tag6C.GetEPC(key, 4, eReadType.Single));
        assertTrue(sink.untilOver().isEmpty());
    }

    @Test
    void tag6B() throws Exception {
        Tag6B b = RFIDReader._Tag6B;
        // The 6B UID is reported in the tag's _TID field.
        assertEquals(0, b.Get6B(key, 1, 0, 0));
        Tag_Model t = only(sink.untilOver());
        assertEquals(UID, t._TID);
        assertEquals("6B", t._TagType);
        // Writes 3 bytes at byte address 20, then reads the same 3 bytes back from address 20.
        assertEquals(0, b.Write6B(key, 1, UID, 20, "A1B2C3"));
        assertEquals(0, b.Get6B_UserData(key, 1, 0, 0, 20, 3));
        assertEquals("A1B2C3", only(sink.untilOver())._UserData);
        assertEquals(0, b.Lock6B(key, 1, UID, 20));
        // Locking is per byte address: 20 reports Lock while its neighbour 21 still reports
        // Unlock, and a later write to 20 fails with 3.
        assertEquals("0|Lock", b.GetLock6B_State(key, 1, UID, 20));
        assertEquals("0|Unlock", b.GetLock6B_State(key, 1, UID, 21));
        assertEquals(3, b.Write6B(key, 1, UID, 20, "FF"));
    }

    @Test
    void gbReadWriteLockKill() throws Exception {
        TagGB gb = RFIDReader._TagGB;
        assertEquals(0, TagGB.GetGB_TID(key, 1, eReadType.Single));
        Tag_Model t = only(sink.untilOver());
        assertEquals(GB, t._EPC);
        assertEquals("4742E00000000001", t._TID);
        assertEquals("GB", t._TagType);
        // WriteGB takes no EPC filter; the read-back on antenna 1 shows the new EPC.
        assertEquals(0, TagGB.WriteGB(key, 1, "11223344"));
        assertEquals(0, TagGB.GetGB(key, 1, eReadType.Single));
        assertEquals("11223344", only(sink.untilOver())._EPC);
        assertEquals(8, gb.LockGB(key, 1, 0x10, 1));                    // no access password
        // The lock succeeds with access password AABBCCDD and a filter on the new EPC. After it,
        // an unfiltered write without a password gives 7, while the filtered write with the
        // password succeeds.
        assertEquals(0, gb.LockGB_MatchEPC(key, 1, 0x10, 1, "11223344", 0, "AABBCCDD"));
        assertEquals(7, TagGB.WriteGB(key, 1, "5566"));
        assertEquals(0, gb.WriteGB_MatchEPC(key, 1, 0x10, "5566", "11223344", 0, "AABBCCDD"));
        // A zero kill password gives 5 and the tag's own password gives 0, after which the read
        // returns no tag.
        assertEquals(5, gb.DestroyGB(key, 1, "00000000"));
        assertEquals(0, gb.DestroyGB(key, 1, "87654321"));
        assertEquals(0, TagGB.GetGB(key, 1, eReadType.Single));
        assertTrue(sink.untilOver().isEmpty());
    }

    @Test
    void gjbReadAndWrite() throws Exception {
        // Mask 2 is antenna 2, which _ANT_NUM confirms.
        assertEquals(0, new TagGJB().GetGJB_TID(key, 2, 0));
        Tag_Model t = only(sink.untilOver());
        assertEquals(GJB, t._EPC);
        assertEquals("474AE00000000002", t._TID);
        assertEquals(2, t._ANT_NUM);
        assertEquals(0, new TagGJB().WriteGJB(key, 2, "1234"));
        assertEquals(0, new TagGJB().GetGJB_TID(key, 2, 0));
        assertEquals("1234", only(sink.untilOver())._EPC);
    }

    @Test
    void sensorTemperatures() throws Exception {
        Tag6C c = RFIDReader._Tag6C;
        // Mask 8 is antenna 4. Each sensor read yields one tag, and the matching Convert method
        // turns it into a temperature.
        assertEquals(0, c.GetRFMicron_Temperature(key, 8, 0));
        assertEquals(26.0f, c.RFMicron_ConvertTemperature(only(sink.untilOver())));
        assertEquals(0, c.GetEM_Temperature(key, 8, 0));
        assertEquals(23.5f, c.EM_ConvertTemperature(only(sink.untilOver())));
        assertEquals(0, c.GetCAB_Temperature(key, 8, 0));
        assertEquals(24.9f, c.CAB_ConvertTemperature(only(sink.untilOver())));
        assertEquals(0, c.GetLTU_Temperature(key, 8, 0));
        Tag_Model ltu = only(sink.untilOver());
        // The LTU reading is checked with LTU_VerifyTemperature before it is converted.
        assertTrue(c.LTU_VerifyTemperature(ltu));
        assertEquals(24.98f, c.LTU_ConvertTemperature(ltu));
    }

    @Test
    void qtAndG2V2Answer() {
        // After QtTagOption answers 0000, GetQtTagOption gives 0|0, and each SetQtTagOption call
        // changes what antenna 1 reports.
        assertEquals("0000", RFIDReader.QtTagOption(key, "1|0"));
        assertEquals("0|0", Tag6C.GetQtTagOption(key, 1));
        RFIDReader._Tag6C.SetQtTagOption(key, eAntennaNo._1, false, true);                 // QT word 8000
        assertEquals("1|0", Tag6C.GetQtTagOption(key, 1));
        RFIDReader._Tag6C.SetQtTagOption(key, eAntennaNo._1, false, false);                // QT word C000
        assertEquals("1|1", Tag6C.GetQtTagOption(key, 1));
        // G2V2UntraceableOption answers with a code and a message: the plain request succeeds,
        // while the one carrying password 12345678 is refused with 6.
        assertEquals("0|Success", new RFID_Option().G2V2UntraceableOption(key, "1|2"));
        assertEquals("6|Password error", new RFID_Option().G2V2UntraceableOption(key, "1|2|2,12345678"));
    }

    @Test
    void listReadOverTwoReaders() throws Exception {
        StandInReader r1 = new StandInReader(0).start(), r2 = new StandInReader(0).start();
        String k1 = "127.0.0.1:" + r1.getPort(), k2 = "127.0.0.1:" + r2.getPort();
        ListRead lr = new ListRead();
        try {
            assertTrue(lr.AddSingleReader(1, k1, sink));
            assertTrue(lr.AddSingleReader(1, k2, sink));
            // Both readers get the same antenna setting before the read starts.
            lr.dic_ReadANTParam.put(k1, "1|");
            lr.dic_ReadANTParam.put(k2, "1|");
            assertTrue(lr.StartRead(1, "1"));                            // each reader reads in turn, then is stopped
            Set<String> names = new HashSet<>();
            // Polls for up to 5 s until tags from both readers have arrived, told apart by
            // _ReaderName. The 500 ms poll timeout only lets the loop check the deadline again.
            for (long end = System.currentTimeMillis() + 5000; names.size() < 2 && System.currentTimeMillis() < end; ) {
                Tag_Model t = sink.tags.poll(500, TimeUnit.MILLISECONDS);
                if (t != null) names.add(t._ReaderName);
            }
            assertEquals(Set.of(k1, k2), names);
            // After stopping, deleting one reader and releasing the rest must leave the reader
            // list empty and neither key in HP_CONNECT.
            lr.StopRead();
            assertTrue(lr.DeleteReader(k2));
            lr.Release();
            assertTrue(lr.readerIDList.isEmpty());
            assertFalse(RFIDReader.HP_CONNECT.containsKey(k1) || RFIDReader.HP_CONNECT.containsKey(k2));
        } finally {
            lr.Release();
            r1.stop();
            r2.stop();
        }
    }

    @Test
    void alternating6CAnd6B() throws Exception {
        StandInReader r = new StandInReader(0).start();
        String k = "127.0.0.1:" + r.getPort();
        Sink s = new Sink();
        // This connection gets its own sink, so only its tags arrive there.
        assertTrue(RFIDReader.CreateTcpConn(k, s));
        try {
            // Starts alternating 6C and 6B reads; the loop waits up to 5 s for one tag of each
            // type.
            assertEquals("0|OK!", RFID_Option.Get6C_6B(k, "1|0", "1|0|0"));
            Set<String> types = new HashSet<>();
            for (long end = System.currentTimeMillis() + 5000; types.size() < 2 && System.currentTimeMillis() < end; ) {
                Tag_Model t = s.tags.poll(500, TimeUnit.MILLISECONDS);
                if (t != null) types.add(t._TagType);
            }
            assertEquals(Set.of("6C", "6B"), types);                   // the read-over wakes the poll for the other type
            assertEquals("0|OK!", RFID_Option.STOP_6C_6B(k));
        } finally {
            RFID_Option.STOP_6C_6B(k);
            RFIDReader.CloseConn(k);
            r.stop();
        }
    }
}
