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

    @Test
    void readerDialsInAndAnswers() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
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
}
