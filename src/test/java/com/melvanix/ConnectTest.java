package com.melvanix;

import org.junit.jupiter.api.Test;
import standin.reader.StandInReader;

import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.jupiter.api.Assertions.*;

class ConnectTest {

    @Test
    void connectAndCloseTwice() throws Exception {
        StandInReader reader = new StandInReader(0).start();
        String key = "127.0.0.1:" + reader.getPort();
        try {
            for (int i = 0; i < 2; i++) {
                assertTrue(RFIDReader.CreateTcpConn(key, new StandInCase.Events()));
                assertTrue(RFIDReader.HP_CONNECT.containsKey(key));
                RFIDReader.CloseConn(key);
                assertFalse(RFIDReader.HP_CONNECT.containsKey(key));
                for (int t = 0; t < 50 && !reader.sessions().isEmpty(); t++) Thread.sleep(20);
                assertTrue(reader.sessions().isEmpty(), "the stand-in saw the close");
            }
        } finally {
            reader.stop();
        }
    }

    @Test
    void refusedConnectReturnsFalse() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        String key = "127.0.0.1:" + port;
        assertFalse(RFIDReader.CreateTcpConn(key, new StandInCase.Events()));
        assertFalse(RFIDReader.HP_CONNECT.containsKey(key));
    }
}
