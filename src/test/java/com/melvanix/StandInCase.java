package com.melvanix;

import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.GPI_Model;
import com.melvanix.Models.Tag_Model;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import standin.reader.StandInReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the stand-in reader on a free loopback port and connects the SDK to it over TCP. */
abstract class StandInCase {
    static StandInReader reader;
    static String key;
    /**
     * An alias of RFIDReader._Config, used by the subclasses.
     */
    static final ReaderConfig cfg = RFIDReader._Config;

    @BeforeAll
    static void connect() throws Exception {
        // Port 0 lets the system choose a free port; getPort gives the one chosen.
        reader = new StandInReader(0).start();
        key = "127.0.0.1:" + reader.getPort();
        assertTrue(RFIDReader.CreateTcpConn(key, new Events()));
    }

    @AfterAll
    static void close() {
        // The SDK link closes before the reader stops.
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
        /**
         * Starts at zero; each read-over adds one permit.
         */
        final Semaphore overs = new Semaphore(0);

        public void OutPutTags(Tag_Model tag) { tags.add(tag); }

        public void OutPutTagsOver() { overs.release(); }

        /** The tags up to the next read-over. */
        List<Tag_Model> untilOver() throws InterruptedException {
            // Waits up to 3 s for one read-over, then drains only the tags queued so far; later
            // ones stay for the next call.
            assertTrue(overs.tryAcquire(3, TimeUnit.SECONDS), "read-over");
            List<Tag_Model> l = new ArrayList<>();
            tags.drainTo(l);
            return l;
        }
    }

    /** A console tool's main on its own thread, with typed input; what it prints is kept and still shown. */
    static final class Console implements AutoCloseable {
        final ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
        final Thread main;
        private final PipedOutputStream typed = new PipedOutputStream();
        /**
         * Field initializers run before the constructor body, so these hold the streams in force
         * before the swap.
         */
        private final InputStream oldIn = System.in;
        private final PrintStream oldOut = System.out, oldErr = System.err;

        Console(Runnable main) throws IOException {
            // Bytes written by type become what the tool reads from System.in.
            System.setIn(new PipedInputStream(typed));
            // Autoflush pushes each println to the buffer at once, so out() and waitFor see it
            // without delay.
            System.setOut(new PrintStream(new Tee(out, oldOut), true, StandardCharsets.UTF_8));
            System.setErr(new PrintStream(new Tee(err, oldErr), true, StandardCharsets.UTF_8));
            this.main = new Thread(main, "console");
            this.main.start();
        }

        void type(String lines) throws IOException {
            typed.write(lines.getBytes(StandardCharsets.US_ASCII));
            typed.flush();
        }

        String out() { return out.toString(StandardCharsets.UTF_8); }

        String err() { return err.toString(StandardCharsets.UTF_8); }

        /** Waits up to 5 s until what the tool printed on System.out passes the test. */
        boolean waitFor(Predicate<String> printed) throws InterruptedException {
            // 100 checks 50 ms apart make up the 5 s.
            for (int i = 0; i < 100; i++) {
                if (printed.test(out())) return true;
                Thread.sleep(50);
            }
            return false;
        }

        @Override
        public void close() {
            // Only the streams are restored; the tool's thread keeps running if it has not ended.
            System.setIn(oldIn);
            System.setOut(oldOut);
            System.setErr(oldErr);
        }
    }

    /** Copies what a tool prints to a buffer and to the console. */
    static final class Tee extends OutputStream {
        final OutputStream a, b;

        Tee(OutputStream a, OutputStream b) { this.a = a; this.b = b; }

        /**
         * synchronized keeps both copies in the same byte order when several threads print at
         * once.
         */
        @Override
        public synchronized void write(int c) throws IOException { a.write(c); b.write(c); }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
