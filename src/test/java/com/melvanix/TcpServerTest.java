package com.melvanix;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.reader.Dialer;
import standin.reader.StandInReader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/** TCP server mode: the stand-in reader in client mode dials in to the SDK's server on 127.0.0.1. */
class TcpServerTest {
    StandInReader reader;
    Dialer dialer;
    final BlockingQueue<String> connecting = new LinkedBlockingQueue<>();
    volatile String versionWhileConnecting;
    final StandInCase.Events events = new StandInCase.Events() {
        @Override
        public void PortConnecting(String connID) {
            versionWhileConnecting = Param_Option.GetReaderBaseBandSoftVersion(connID);
            connecting.add(connID);
        }
    };

    @AfterEach
    void close() {
        RFIDReader.CloseTcpServer();
        if (dialer != null) dialer.stop();
        if (reader != null) reader.stop();
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    @Test
    void readerDialsInAndAnswers() throws Exception {
        int port = freePort();
        reader = new StandInReader(0).start();
        reader.quiet = true;
        // The stand-in dials before the server is up and keeps trying.
        dialer = new Dialer(reader, "127.0.0.1", port).start();
        Thread.sleep(1500);
        assertFalse(RFIDReader.GetServerStartUp());

        assertTrue(RFIDReader.OpenTcpServer("127.0.0.1", String.valueOf(port), events));
        assertTrue(RFIDReader.GetServerStartUp());
        String key = connecting.poll(5, TimeUnit.SECONDS);
        assertNotNull(key, "PortConnecting gave the key");
        assertEquals("V2.1.1", versionWhileConnecting, "the reader answers inside PortConnecting");
        assertTrue(key.matches("127\\.0\\.0\\.1:\\d+"), key);
        assertNotNull(dialer.session());
        assertTrue(RFIDReader.HP_CONNECT.containsKey(key));

        assertEquals("V2.1.1", Param_Option.GetReaderBaseBandSoftVersion(key));
        assertEquals("0|OK", RFIDReader.SetFrequency(key, "5"));
        assertEquals("5", RFIDReader.GetFrequency(key));

        RFIDReader.CloseTcpServer();
        assertFalse(RFIDReader.GetServerStartUp());
        assertFalse(RFIDReader.HP_CONNECT.containsKey(key));
        for (int i = 0; i < 60 && !reader.sessions().isEmpty(); i++) Thread.sleep(50);
        assertTrue(reader.sessions().isEmpty(), "the stand-in saw its connection closed");
        assertNull(dialer.session());
    }

    /** MainClass: 4 opens the server, a reader dials in, 5 closes it; 9 then closes the reader of the first argument. */
    @Test
    void mainClassGoesBackToItsReaderAfterClosingTheServer() throws Exception {
        int port = freePort();
        StandInReader first = new StandInReader(0).start();
        first.quiet = true;
        reader = new StandInReader(0).start();
        reader.quiet = true;
        dialer = new Dialer(reader, "127.0.0.1", port).start();
        String firstKey = "127.0.0.1:" + first.getPort();
        InputStream in = System.in;
        PrintStream err = System.err, out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream(), printed = new ByteArrayOutputStream();
        PipedOutputStream typed = new PipedOutputStream();
        System.setIn(new PipedInputStream(typed));
        System.setErr(new PrintStream(buf, true, StandardCharsets.UTF_8));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        Thread main = new Thread(() -> MainClass.main(new String[]{firstKey, "127.0.0.1:" + port}));
        try {
            main.start();
            typed.write("4\n".getBytes(StandardCharsets.US_ASCII));
            typed.flush();
            // PortConnecting prints the key of the reader that dialled in
            for (int i = 0; i < 100 && !printed.toString(StandardCharsets.UTF_8).replace(firstKey, "").contains("127.0.0.1:"); i++)
                Thread.sleep(50);
            typed.write("5\n9\n".getBytes(StandardCharsets.US_ASCII));
            typed.flush();
            main.join(5000);
        } finally {
            System.setIn(in);
            System.setErr(err);
            System.setOut(out);
            first.stop();
        }
        assertFalse(main.isAlive());
        assertTrue(printed.toString(StandardCharsets.UTF_8).replace(firstKey, "").contains("127.0.0.1:"), "the reader dialled in");
        assertFalse(buf.toString(StandardCharsets.UTF_8).contains("发生异常"), buf.toString(StandardCharsets.UTF_8));
        assertFalse(RFIDReader.HP_CONNECT.containsKey(firstKey), "9 closed the first reader");
    }
}
