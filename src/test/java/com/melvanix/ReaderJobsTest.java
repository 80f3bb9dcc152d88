/*
 * Runs reader jobs that change state or push events over the TCP link StandInCase opens, after
 * swapping its silent callbacks for Rec, whose queues collect tags and GPI events. Each test
 * checks the SDK's answer strings and codes. It then reads back what the StandInReader's handlers
 * recorded, such as the assembled update image or the pending cache serials. disconnect and
 * reconnect close and reopen the link under the same key and wait until the reader shows no
 * session. That lets the cache test read tags while no link is up.
 */
package com.melvanix;

import com.melvanix.Enumeration.eGPO;
import com.melvanix.Enumeration.eGPOState;
import com.melvanix.Models.GPI_Model;
import com.melvanix.Models.Tag_Model;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.reader.Cache;
import standin.reader.StandInReader;
import standin.reader.Update;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;

import static org.junit.jupiter.api.Assertions.*;

/** Jobs beyond stored values against the stand-in: firmware update, GPO/GPI, breakpoint cache, custom frame, factory reset. */
class ReaderJobsTest extends StandInCase {
    /**
     * Shared by every test in the class; tests that count events clear its queues first, because
     * earlier tests can leave entries behind.
     */
    static final Rec events = new Rec();

    /** Callbacks that keep tags and GPI events. */
    static class Rec extends Events {
        final BlockingQueue<Tag_Model> tags = new LinkedBlockingQueue<>();
        final BlockingQueue<GPI_Model> gpi = new LinkedBlockingQueue<>();
        public void OutPutTags(Tag_Model tag) { tags.add(tag); }
        public void GPIControlMsg(GPI_Model g) { gpi.add(g); }
    }

    @BeforeAll
    static void listen() throws Exception {
        // JUnit runs the superclass connect first, so this replaces that link with one whose
        // events land in Rec.
        reconnect();
    }

    /** Connects the SDK again with the recording callbacks, after the stand-in saw the old link close. */
    static void reconnect() throws Exception {
        disconnect();
        assertTrue(RFIDReader.CreateTcpConn(key, events));
    }

    static void disconnect() throws Exception {
        RFIDReader.CloseConn(key);
        // Waiting for the reader's session list to empty keeps a new connect or an offline read
        // from racing the old link.
        waitFor(() -> reader.sessions().isEmpty());
    }

    static void waitFor(BooleanSupplier c) throws InterruptedException {
        // Up to 100 checks 20 ms apart, about 2 s, before the final assertion reports a timeout.
        for (int i = 0; i < 100 && !c.getAsBoolean(); i++) Thread.sleep(20);
        assertTrue(c.getAsBoolean());
    }

    static byte[] image(int size, long seed) {
        byte[] b = new byte[size];
        // A fixed seed gives the same image on every run.
        new Random(seed).nextBytes(b);
        return b;
    }

    static long crc32(byte[] b) {
        CRC32 c = new CRC32();
        c.update(b);
        return c.getValue();
    }

    @Test
    void applicationUpdate() {
        byte[] img = image(1000, 1);                       // 256, 256, 256, 232 bytes
        // The empty packet at index 0 comes first and is answered "0|0"; the data packets then
        // start again at index 0.
        assertEquals("0|0", Param_Option.UpdateApplication(key, 0, new byte[0]));
        for (int i = 0; i * 256 < img.length; i++) {
            byte[] pkt = Arrays.copyOfRange(img, i * 256, Math.min(img.length, i * 256 + 256));
            assertEquals(i + "|0", Param_Option.UpdateApplication(key, i, pkt));
        }
        // Only the low 32 bits of the index come back: Long.MAX_VALUE ends in 0xFFFFFFFF, which is
        // 4294967295. After this packet the handler holds the whole image.
        assertEquals("4294967295|0", Param_Option.UpdateApplication(key, Long.MAX_VALUE, new byte[0]));
        Update.Image got = reader.handler(Update.class).application();
        assertArrayEquals(img, got.bytes);
        assertEquals(1000, got.size());
        assertEquals(crc32(img), got.crc32);
    }

    @Test
    void baseBandUpdate() {
        byte[] img = image(600, 2);                        // 256, 256, 88 bytes
        assertEquals("0|0", RFIDReader.UpdateBaseBand(key, 0, new byte[0]));
        for (int i = 0; i * 256 < img.length; i++)
            assertEquals(i + "|0", RFIDReader.UpdateBaseBand(key, i,
                    Arrays.copyOfRange(img, i * 256, Math.min(img.length, i * 256 + 256))));
        // -1 gives the same 4294967295, since all of its 32 low bits are ones.
        assertEquals("4294967295|0", RFIDReader.UpdateBaseBand(key, -1, new byte[0]));
        Update.Image got = reader.handler(Update.class).baseBand();
        assertArrayEquals(img, got.bytes);
        assertEquals(crc32(img), got.crc32);
    }

    @Test
    void gpoDrivesGpiAndEvents() throws Exception {
        events.gpi.clear();
        assertEquals("1,Low&2,Low", cfg.GetReaderGPIState(key));
        // Copied into a HashMap, the type handed to SetReaderGPOState, because Map.of alone is
        // immutable.
        HashMap<eGPO, eGPOState> gpo = new HashMap<>(Map.of(eGPO.GPO2, eGPOState.High));
        // Taken before the set, so the event's timestamp must lie within 2 s of it.
        long now = System.currentTimeMillis() / 1000;
        assertEquals(0, cfg.SetReaderGPOState(key, gpo));
        assertEquals("1,Low&2,High", cfg.GetReaderGPIState(key));
        GPI_Model g = events.gpi.poll(2, TimeUnit.SECONDS);
        assertNotNull(g);
        // as MainClass.GPIControlMsg prints them: port (0-based), level, start 0 / end 1
        assertEquals(1, g.GpiIndex);
        assertEquals(1, g.GpiState);
        assertEquals(0, g.StartOrStop);
        assertEquals(key, g.ReaderName);
        // The first four bytes of ExtraData, read big-endian, hold the event time in Unix seconds.
        assertTrue(Math.abs(ByteBuffer.wrap(g.ExtraData).getInt() - now) <= 2);
        // The pause gives any duplicate event time to arrive before the queue is checked.
        Thread.sleep(200);
        assertTrue(events.gpi.isEmpty(), "one event per change");

        assertEquals("0|OK", RFIDReader.SetReaderGPOState(key, "2,0&1,1"));
        assertEquals("1,1&2,0", Param_Option.GetReaderGPIState(key));
        // GPO2 going low arrives first as port 1, level 0, end; GPO1 going high arrives second as
        // port 0, level 1, start.
        GPI_Model end = events.gpi.poll(2, TimeUnit.SECONDS), start = events.gpi.poll(2, TimeUnit.SECONDS);
        assertEquals("1 0 1", end.GpiIndex + " " + end.GpiState + " " + end.StartOrStop);
        assertEquals("0 1 0", start.GpiIndex + " " + start.GpiState + " " + start.StartOrStop);
        assertEquals("0|OK", RFIDReader.SetReaderGPOState(key, "1,1&4,1"));   // no change on a wire: no event
        // Port 1 falls from high to low, so exactly one event follows, for port index 0.
        assertEquals("0|OK", RFIDReader.SetReaderGPOState(key, "1,0&4,0"));
        assertTrue(Param_Option.SetReaderGPOState(key, "1,300").startsWith("-3|"), "a level out of byte range is no empty frame");
        assertEquals("1,Low&2,Low", cfg.GetReaderGPIState(key));
        assertEquals(0, events.gpi.poll(2, TimeUnit.SECONDS).GpiIndex);
        Thread.sleep(200);
        assertTrue(events.gpi.isEmpty());
    }

    @Test
    void mainClassGpiParameterCommand() throws Exception {
        assertEquals("0|OK", Param_Option.SetReaderGPIParam(key, "0|2||1"));
        assertEquals("2|00|1|0", Param_Option.GetReaderGPIParam(key, "0"));
        // MainClass itself, typed commands 6 then 9, against a second stand-in
        StandInReader other = new StandInReader(0).start();
        other.quiet = true;
        StandInCase.Console console = new StandInCase.Console(() -> MainClass.main(new String[]{"127.0.0.1:" + other.getPort()}));
        try {
            console.type("6\n9\n");
            // The join has no timeout, so the test waits until MainClass returns after the typed
            // input.
            console.main.join();
        } finally {
            // close restores System.in, out and err before the second reader stops.
            console.close();
            other.stop();
        }
        // The command's result is expected on System.err.
        assertTrue(console.err().contains("0|OK"), console.err());
    }

    @Test
    void breakPointCache() throws Exception {
        Cache cache = reader.handler(Cache.class);
        events.tags.clear();
        assertEquals(0, cfg.SetBreakPointUpload(key, true));
        assertEquals("Open", cfg.GetBreakPointUpload(key));

        // online: the tag carries a serial number, the SDK acknowledges it, nothing stays cached
        byte[] sent = cache.read(reader, new byte[]{0x11, 0x22, 0x33, 0x44}, 1);
        Tag_Model t = events.tags.poll(2, TimeUnit.SECONDS);
        assertEquals("11223344", t._EPC);
        assertEquals(1, t._IsContinue);
        assertArrayEquals(Arrays.copyOfRange(sent, sent.length - 4, sent.length), t._SerialNo);
        // The acknowledgement arrives asynchronously, so the serial list is polled until it is
        // empty.
        waitFor(() -> cache.serials().isEmpty());
        assertEquals("Null", cfg.GetBreakPointCacheTag(key));

        // read while the link is down: cached until fetched and acknowledged
        disconnect();
        cache.read(reader, new byte[]{0x0A, 0x0B}, 1);
        cache.read(reader, new byte[]{0x0C, 0x0D}, 2);
        assertEquals(2, cache.serials().size());
        reconnect();
        // Fetching uploads both cached tags in read order; they are then acknowledged and removed.
        assertEquals("Success", cfg.GetBreakPointCacheTag(key));
        Tag_Model a = events.tags.poll(2, TimeUnit.SECONDS), b = events.tags.poll(2, TimeUnit.SECONDS);
        assertEquals("0A0B 1 0C0D 2", a._EPC + " " + a._ANT_NUM + " " + b._EPC + " " + b._ANT_NUM);
        waitFor(() -> cache.serials().isEmpty());
        assertEquals("Null", cfg.GetBreakPointCacheTag(key));

        // clear
        disconnect();
        // ClearBreakPointCache drops this tag without uploading it, so no tag event follows.
        cache.read(reader, new byte[]{0x0E, 0x0F}, 1);
        reconnect();
        assertEquals(1, cache.serials().size());
        assertEquals(0, cfg.ClearBreakPointCache(key));
        assertTrue(cache.serials().isEmpty());
        assertEquals("Null", cfg.GetBreakPointCacheTag(key));
        assertTrue(events.tags.isEmpty());

        // off: no serial, nothing cached
        assertEquals(0, cfg.SetBreakPointUpload(key, false));
        cache.read(reader, new byte[]{0x55, 0x66}, 1);
        // With the upload switch off, the tag arrives with _IsContinue 0 and no serial is kept.
        assertEquals(0, events.tags.poll(2, TimeUnit.SECONDS)._IsContinue);
        assertTrue(cache.serials().isEmpty());
    }

    @Test
    void customCommand() {
        assertEquals("00020101", RFIDReader.SendCustomCommand(key, "01 01 00 00"));
        assertEquals("00", RFIDReader.SendCustomCommand(key, "01 1E 00 01 01"));
        // The second command's effect shows through the buzzer setting.
        assertEquals("1", cfg.GetBuzzerSwitch(key));
        assertEquals("0002ABCD", RFIDReader.SendCustomCommand(key, "01F0 0004 0002ABCD"));
        assertEquals("00", RFIDReader.SendCustomCommand(key, "0109 0002 0200"));
    }

    @Test
    void restoreFactory() {
        // Three settings are changed first so the factory reset has values to undo; afterwards
        // each reads as its default.
        assertEquals("0|OK", cfg.SetBuzzerSwitch(key, "1"));
        assertEquals(0, cfg.SetBreakPointUpload(key, true));
        assertEquals(0, cfg.SetReaderWG(key, com.melvanix.Enumeration.eWiegandSwitch.Open,
                com.melvanix.Enumeration.eWiegandFormat.Wiegand34, com.melvanix.Enumeration.eWiegandDetails.end_of_the_TID_data));
        assertEquals("1", cfg.GetBuzzerSwitch(key));
        assertEquals("Open", cfg.GetBreakPointUpload(key));
        assertEquals(0, cfg.SetReaderRestoreFactory(key));
        assertEquals("0", cfg.GetBuzzerSwitch(key));
        assertEquals("Close", cfg.GetBreakPointUpload(key));
        assertEquals("0|0|0", Param_Option.GetReaderWG(key));
    }
}
