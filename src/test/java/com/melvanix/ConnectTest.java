/*
 * Opens and closes a TCP connection to a StandInReader through RFIDReader, checking both the
 * HP_CONNECT table and the reader's sessions. It also checks that a connect to a port with no
 * listener returns false and leaves no entry behind.
 */
package com.melvanix;

import org.junit.jupiter.api.Test;
import standin.reader.StandInReader;

import static org.junit.jupiter.api.Assertions.*;

class ConnectTest {

    @Test
    void connectAndClose() throws Exception {
        StandInReader reader = new StandInReader(0).start();
        String key = "127.0.0.1:" + reader.getPort();
        try {
            assertTrue(RFIDReader.CreateTcpConn(key, new StandInCase.Events()));
            assertTrue(RFIDReader.HP_CONNECT.containsKey(key));
            RFIDReader.CloseConn(key);
            assertFalse(RFIDReader.HP_CONNECT.containsKey(key));
            // The reader notices the close on its own schedule, so its sessions are polled for up
            // to 50 × 20 ms = 1 s.
            for (int t = 0; t < 50 && !reader.sessions().isEmpty(); t++) Thread.sleep(20);
            assertTrue(reader.sessions().isEmpty(), "the stand-in saw the close");
        } finally {
            reader.stop();
        }
    }

    @Test
    void refusedConnectReturnsFalse() throws Exception {
        String key = "127.0.0.1:" + TcpServerTest.freePort();
        assertFalse(RFIDReader.CreateTcpConn(key, new StandInCase.Events()));
        assertFalse(RFIDReader.HP_CONNECT.containsKey(key));
    }
}
