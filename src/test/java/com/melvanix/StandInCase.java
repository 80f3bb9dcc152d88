package com.melvanix;

import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.GPI_Model;
import com.melvanix.Models.Tag_Model;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import standin.reader.StandInReader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the stand-in reader on a free loopback port and connects the SDK to it over TCP. */
abstract class StandInCase {
    static StandInReader reader;
    static String key;
    static final ReaderConfig cfg = RFIDReader._Config;

    @BeforeAll
    static void connect() throws Exception {
        reader = new StandInReader(0).start();
        key = "127.0.0.1:" + reader.getPort();
        assertTrue(RFIDReader.CreateTcpConn(key, new Events()));
    }

    @AfterAll
    static void close() {
        RFIDReader.CloseConn(key);
        reader.stop();
    }

    /** Reader callbacks that ignore everything. */
    static class Events implements IAsynchronousMessage {
        public void WriteDebugMsg(String msg) { }
        public void WriteLog(String msg) { }
        public void PortConnecting(String connID) { }
        public void PortClosing(String connID) { }
        public void OutPutTags(Tag_Model tag) { }
        public void OutPutTagsOver() { }
        public void GPIControlMsg(GPI_Model gpi) { }
        public void OutPutScanData(byte[] data) { }
    }

    /** Keeps the tags and counts the read-overs of a connection. */
    static class Sink extends Events {
        final BlockingQueue<Tag_Model> tags = new LinkedBlockingQueue<>();
        final Semaphore overs = new Semaphore(0);

        public void OutPutTags(Tag_Model tag) { tags.add(tag); }

        public void OutPutTagsOver() { overs.release(); }

        /** The tags up to the next read-over. */
        List<Tag_Model> untilOver() throws InterruptedException {
            assertTrue(overs.tryAcquire(3, TimeUnit.SECONDS), "read-over");
            List<Tag_Model> l = new ArrayList<>();
            tags.drainTo(l);
            return l;
        }
    }
}
