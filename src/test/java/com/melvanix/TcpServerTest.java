package com.melvanix;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.reader.Dialer;
import standin.reader.StandInReader;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.*;

/** TCP server mode: the stand-in reader in client mode dials in to the SDK's server on 127.0.0.1. */
class TcpServerTest {
    StandInReader reader;
    Dialer dialer;
    final BlockingQueue<String> connecting = new LinkedBlockingQueue<>();
    /**
     * Written on the callback's thread and read by the test thread, so it is volatile.
     */
    volatile String versionWhileConnecting;
    final StandInCase.Events events = new StandInCase.Events() {
        @Override
        public void PortConnecting(String connID) {
            // The version query runs before the key is queued, so by the time the test takes the
            // key, the version seen inside the callback is already stored.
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

    /**
     * Binds port 0 on loopback to learn a free port number, then releases it so the SDK's server
     * can bind it.
     */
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
        // 1.5 s covers at least one failed dial while no server is listening.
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
        // PortConnecting prints the key of the reader that dialled in
        Predicate<String> dialledIn = s -> s.replace(firstKey, "").contains("127.0.0.1:");
        StandInCase.Console console = new StandInCase.Console(() -> MainClass.main(new String[]{firstKey, "127.0.0.1:" + port}));
        try {
            console.type("4\n");
            console.waitFor(dialledIn);
            console.type("5\n9\n");
            // join waits at most 5 s; the assertion after the finally block checks that main
            // really ended.
            console.main.join(5000);
        } finally {
            console.close();
            first.stop();
        }
        assertFalse(console.main.isAlive());
        assertTrue(dialledIn.test(console.out()), "the reader dialled in");
        assertFalse(console.err().contains("发生异常"), console.err());
        assertFalse(RFIDReader.HP_CONNECT.containsKey(firstKey), "9 closed the first reader");
    }
}
